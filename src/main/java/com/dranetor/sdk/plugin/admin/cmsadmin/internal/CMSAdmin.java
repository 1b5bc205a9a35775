package com.dranetor.sdk.plugin.admin.cmsadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.apsadmin.IAPSAdmin;
import com.dranetor.sdk.plugin.admin.cmsadmin.ICMSAdmin;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Implementation of internal interface to communicate with CMS
 */
class CMSAdmin extends AbstractServerAdmin implements ICMSAdmin, IAPSAdmin {
   /**
    * Cluster members arrive as one string joined by this separator, for example "hostA;hostB"
    * gives two members.
    */
   private static final String s_clusterMemberSeparator = ";";

   /**
    * Initialises the object.
    * 
    * @param name The internal name of the CMS.
    * @param enterprise The IEnterprise object from which this CMSAdmin was requested.
    * @param uri The URI within the enterprise object that refers to this CMSAdmin object.
    * @param serverObject The IInfoObject that represents this APS server.
    * @param internalIStore the Raw Enterprise Infostore of the CMS that contains this CMSAdmin
    *           object.
    * @throws SDKException
    */
   public void initialize(String name, Object enterprise, String uri, IInfoObject serverObject,
      IInternalInfoStore internalIStore) throws SDKException {
      // The base class must be initialised first so that the service admin set up next has the
      // server object and info store to work with.
      super.initialize(name, enterprise, uri, serverObject, internalIStore);
      // This class answers both the CMS and the APS admin interfaces, so it binds to the APS admin
      // service rather than a CMS-named one.
      this.initServiceAdmin("APSAdmin");
   }

   /**
    * @return a string array of the hostnames for each member in the cluster.
    * @exception SDKException
    */
   public String[] getClusterMembers() throws SDKException {
      // The metric is fetched by its property name, so the numeric ID is converted to a name
      // before the lookup.
      String clustermembers = getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_CLUSTER_MEMBERS));
      // A missing metric is reported as an exception rather than an empty array, so callers can
      // tell "not reported" from "no members".
      if (clustermembers == null) {
         throw new SDKException.PropertyNotFound("SI_MONITOR_CLUSTER_MEMBERS");
      }

      // StringTokenizer skips empty tokens, so "hostA;;hostB" or a trailing separator still yields
      // two members, and an empty string yields an empty array.
      StringTokenizer st = new StringTokenizer(clustermembers, s_clusterMemberSeparator);
      ArrayList members = new ArrayList();
      while (st.hasMoreTokens()) {
         members.add(st.nextToken());
      }
      // The typed array passed in is sized exactly, so toArray fills it and the cast to String[]
      // holds.
      String[] retArray = (String[])members.toArray(new String[members.size()]);
      return retArray;
   }

   /**
    * @return the number of jobs that have failed.
    */
   public int getFailedJobs() throws SDKException {
      // Every count below is read the same way: a property ID is turned into its metric name and
      // read as an int from the server's metrics.
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_JOB_COUNT_FAILED_JOBS));
   }

   /**
    * @return the number of jobs that are currently pending.
    */
   public int getPendingJobs() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_JOB_COUNT_PENDING_JOBS));
   }

   /**
    * @return the number of jobs that are currently running.
    */
   public int getRunningJobs() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_JOB_COUNT_RUNNING_JOBS));
   }

   /**
    * @return the number of jobs that have successfully completed.
    */
   public int getSuccessJobs() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_JOB_COUNT_SUCCESS_JOBS));
   }

   /**
    * @return the number of jobs that are currently waiting
    */
   public int getWaitingJobs() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_JOB_COUNT_WAITING_JOBS));
   }

   /**
    * @return the number of concurrent licenses
    */
   public int getLicensesConcurrent() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_LICENSES_CONCURRENT));
   }

   /**
    * @return the number of named user licenses
    */
   public int getLicensesNamedUsers() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_LICENSES_NAMED_USERS));
   }

   /**
    * @return the number of processor licenses
    */
   public int getLicensesProcessors() throws SDKException {
      return this.getIntMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_LICENSES_PROCESSORS));
   }

   /**
    * @return a string with the date the CMS was built
    */
   public String getCMSBuildDate() throws SDKException {
      // String metrics below are returned as read, and may be null if the server does not report
      // them.
      return this.getStringMetric(PropertyIDs.idToName(PropertyIDs.SI_MONITOR_STATIC_APSBUILD_DATE));
   }

   /**
    * @return a string with the name of the CMS's database name
    */
   public String getCMSDatabaseName() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSDATABASE_NAME));
   }

   /**
    * @return a string with the name of the CMS's database server
    */
   public String getCMSDatabaseServerName() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSDATABASE_SERVER_NAME));
   }

   /**
    * @return a string with the username the CMS using to authenticate with the database
    */
   public String getCMSDatabaseUserName() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSDATABASE_USER_NAME));
   }

   /**
    * @return a string with the name of the CMS's system data source name
    */
   public String getCMSDataSourceName() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSDATA_SOURCE_NAME));
   }

   /**
    * @return a string with the private build number of the CMS
    */
   public String getCMSPrivateBuildNumber() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSPRIVATE_BUILD_NUMBER));
   }

   /**
    * @return a string with the product version of the CMS
    */
   public String getCMSProductVersion() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSPRODUCT_VERSION));
   }

   /**
    * @return a string with the resource version of the CMS
    */
   public String getCMSResourceVersion() throws SDKException {
      return this.getStringMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_STATIC_APSRESOURCE_VERSION));
   }

   /**
    * @return the number of concurrent user sessions
    */
   public int getUserConnectedConcurrent() throws SDKException {
      // User session counts are read as ints in the same way as the job and license counts above.
      return this.getIntMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_USER_COUNT_CONNECTED_CONCURRENT));
   }

   /**
    * @return the number of connected named user sessions
    */
   public int getUserConnectedNamedUsers() throws SDKException {
      return this.getIntMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_USER_COUNT_CONNECTED_NAMED_USERS));
   }

   /**
    * @return the number of existing concurrent user sessions
    */
   public int getUserExistingConcurrent() throws SDKException {
      return this.getIntMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_USER_COUNT_EXISTING_CONCURRENT));
   }

   /**
    * @return the number of existing named user sessions
    */
   public int getUserExistingNamedUsers() throws SDKException {
      return this.getIntMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_USER_COUNT_EXISTING_NAMED_USERS));
   }

   /**
    * @return the number of client user session tokens
    */
   public int getUserTokenConnections() throws SDKException {
      return this.getIntMetric(PropertyIDs
         .idToName(PropertyIDs.SI_MONITOR_USER_COUNT_TOKEN_CONNECTIONS));
   }

   /******************************************************************************
    * The APS* methods below return the same values as their CMS* counterparts above.
    ******************************************************************************/

   /**
    * @return a string with the date the APS was built
    */
   public String getAPSBuildDate() throws SDKException {
      // Each APS getter delegates to its CMS counterpart, so changing a CMS getter changes the APS
      // value too.
      return this.getCMSBuildDate();
   }

   /**
    * @return a string with the name of the APS's database name
    */
   public String getAPSDatabaseName() throws SDKException {
      return this.getCMSDatabaseName();
   }

   /**
    * @return a string with the name of the APS's database server
    */
   public String getAPSDatabaseServerName() throws SDKException {
      return this.getCMSDatabaseServerName();
   }

   /**
    * @return a string with the username the APS is using to authenticate with the database
    */
   public String getAPSDatabaseUserName() throws SDKException {
      return this.getCMSDatabaseUserName();
   }

   /**
    * @return a string with the name of the APS's system data source name
    */
   public String getAPSDataSourceName() throws SDKException {
      return this.getCMSDataSourceName();
   }

   /**
    * @return a string with the private build number of the APS
    */
   public String getAPSPrivateBuildNumber() throws SDKException {
      return this.getCMSPrivateBuildNumber();
   }

   /**
    * @return a string with the product version of the APS
    */
   public String getAPSProductVersion() throws SDKException {
      return this.getCMSProductVersion();
   }

   /**
    * @return a string with the resource version of the APS
    */
   public String getAPSResourceVersion() throws SDKException {
      return this.getCMSResourceVersion();
   }
}
