/*
 * Declares read-only queries of a central management server: cluster members, job and licence
 * counts, user counts, and build, database and version details. Every method is a getter that may
 * throw SDKException.
 */
package com.dranetor.sdk.plugin.admin.cmsadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The admin object of a central management server: its jobs, licences, users and database.
 */
public interface ICMSAdmin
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
    * Build, database and version details, each returned as a string.
    */
   String getCMSBuildDate() throws SDKException;
   String getCMSDatabaseName() throws SDKException;
   String getCMSDatabaseServerName() throws SDKException;
   String getCMSDatabaseUserName() throws SDKException;
   String getCMSDataSourceName() throws SDKException;
   String getCMSPrivateBuildNumber() throws SDKException;
   String getCMSProductVersion() throws SDKException;
   String getCMSResourceVersion() throws SDKException;
   /**
    * Connected and existing users for concurrent and named-user licences, plus token connections.
    */
   int getUserConnectedConcurrent() throws SDKException;
   int getUserConnectedNamedUsers() throws SDKException;
   int getUserExistingConcurrent() throws SDKException;
   int getUserExistingNamedUsers() throws SDKException;
   int getUserTokenConnections() throws SDKException;
}
