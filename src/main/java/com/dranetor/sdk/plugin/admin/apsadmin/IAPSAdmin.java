/*
 * Declares the same read-only queries as ICMSAdmin under the older names. The build, database and
 * version getters carry the APS prefix where ICMSAdmin uses CMS. Every method is a getter that may
 * throw SDKException.
 */
package com.dranetor.sdk.plugin.admin.apsadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The admin object of a central management server under its older name.
 */
public interface IAPSAdmin
{
   /**
    * Names of the servers in the same cluster.
    */
   String[] getClusterMembers() throws SDKException;
   /**
    * Counts of jobs in each state: failed, pending, running, succeeded and waiting.
    */
   int getFailedJobs() throws SDKException;
   int getPendingJobs() throws SDKException;
   int getRunningJobs() throws SDKException;
   int getSuccessJobs() throws SDKException;
   int getWaitingJobs() throws SDKException;
   /**
    * Licence counts by type: concurrent, named user and processor.
    */
   int getLicensesConcurrent() throws SDKException;
   int getLicensesNamedUsers() throws SDKException;
   int getLicensesProcessors() throws SDKException;
   /**
    * User counts, split into connected and existing users for concurrent and named-user licences,
    * plus token connections.
    */
   int getUserConnectedConcurrent() throws SDKException;
   int getUserConnectedNamedUsers() throws SDKException;
   int getUserExistingConcurrent() throws SDKException;
   int getUserExistingNamedUsers() throws SDKException;
   int getUserTokenConnections() throws SDKException;
   /**
    * Build, database and version details of the server, each returned as a string.
    */
   String getAPSBuildDate() throws SDKException;
   String getAPSDatabaseName() throws SDKException;
   String getAPSDatabaseServerName() throws SDKException;
   String getAPSDatabaseUserName() throws SDKException;
   String getAPSDataSourceName() throws SDKException;
   String getAPSPrivateBuildNumber() throws SDKException;
   String getAPSProductVersion() throws SDKException;
   String getAPSResourceVersion() throws SDKException;
}
