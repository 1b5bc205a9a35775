package com.dranetor.sdk.plugin.admin.cachepageserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Provides an interface methods to access Cache Server Admin Interface properties.
 * 
 */
public interface IPageServerAdmin
{
    /**
     * Gets directory path for page server, this is where saved reports are stored.
     * 
     * @return the directory path for page server, used to store reports.
     * @throws SDKException
     */
    public String getDirectoryUpdate() throws SDKException;

    /**
     * Sets the directory path where the page server tools use to store reports. This value can only be set if the page server is not currently running.
     * 
     * @param dir the directory path of the page server
     * @throws SDKException
     */
    public void setDirectoryUpdate( String dir ) throws SDKException;

    /**
     * Gets the maximum number of concurrent threads that the Page Server can use.
     * 
     * @return the maximum number of cocurrent threads.
     * @throws SDKException
     */
    public int getMaxThreadsUpdate() throws SDKException;

    /**
     * Sets the maximum number of concurrent threads that the Page Server ot cache server can use. This value can only be set if the page server is not currently running.
     * 
     * @param maxThreads the maximum number of thread can start.
     * @throws SDKException
     */
    public void setMaxThreadsUpdate( int maxThreads ) throws SDKException;

    /**
     * Gets the maximum idle time that the Cache server can use.
     * 
     * @return the maximum idle time.
     * @throws SDKException
     */
    public int getMaxIdleTimeUpdate() throws SDKException;

    /**
     * Sets the maximum amount of time to wait for a request on an idle connection. This value can only be set if the page server is not currently running.
     * 
     * @param maxIdleTime the maximum idle time value set.
     * @throws SDKException
     */
    public void setMaxIdleTimeUpdate( int maxIdleTime ) throws SDKException;

    /**
     * Gets the number of database records to read at a time.
     * 
     * @return the number of database records
     * @throws SDKException
     */
    public int getDBRecordNumUpdate() throws SDKException;

    /**
     * Sets the number of database records to read at a time. This value can only be set if the page server is not currently running.
     * 
     * @param dbRecordNum the number of database records to set
     * @throws SDKException
     */
    public void setDBRecordNumUpdate( int dbRecordNum ) throws SDKException;

    /**
     * The value that determines if the page server queries the database for every refresh iteration.
     * 
     * @return boolean value of refresh always hits connection for database
     * @throws SDKException
     */
    public boolean isRefreshAlwaysHitsDBUpdate() throws SDKException;

    /**
     * Sets the value that determines if the page server queries the database for every refresh iteration. This value can only be set if the page server is not currently running.
     * 
     * @param alwaysHitsDb reload the report on every refresh iteration
     * @throws SDKException
     */
    public void setRefreshAlwaysHitsDBUpdate( boolean alwaysHitsDb ) throws SDKException;

    /**
     * Gets the amount of time between refreshes of report data when report is not executed.
     * 
     * @return the refresh time
     * @throws SDKException
     */
    public int getRefreshUpdate() throws SDKException;

    /**
     * Sets the refresh rate of a report. This value can only be set if not currently running.
     * 
     * @param refresh the refresh rate of a report
     * @throws SDKException
     */
    public void setRefreshUpdate( int refresh ) throws SDKException;

    /**
     * Returns the amount of time the Page Server waits for a file to print before abandoning process.
     * 
     * @return the amount of processing time
     * @throws SDKException
     */
    public int getMaxProcessingTimeUpdate() throws SDKException;

    /**
     * Sets the amount of time the Page Server waits for a file to print before abandoning process.
     * 
     * @param maxProcessingTime maximum time required to process files.
     * @throws SDKException
     */
    public void setMaxProcessingTimeUpdate( int maxProcessingTime ) throws SDKException;

    /**
     * Returns the value that defines if the pageserver retrieves a new connection or not for each request.
     * 
     * @return the value that defines if the pageserver retrieves a new connection or not for each request.
     * @throws SDKException
     */
    public boolean isAutomaticDBDisconnectUpdate() throws SDKException;

    /**
     * Sets the value that defines if the pageserver retrieves a new connection or not for each request.
     * 
     * @param automaticDbDisconnect
     * @throws SDKException
     */
    public void setAutomaticDBDisconnectUpdate( boolean automaticDbDisconnect ) throws SDKException;

    /**
     * Commits any changes made to the page server.
     * 
     * @throws SDKException
     */
    public void commit() throws SDKException;

    /**
     * Gets directory path for cache server, this is where saved reports are stored.
     * 
     * @return the directory path for cache server, used to store reports.
     * @throws SDKException
     */
    public String getDirectory() throws SDKException;

    /**
     * Returns the maximum number of concurrent threads allowed on a page server.
     * 
     * @return the maximum number of concurrent threads allowed on a page server.
     */
    public int getMaxThreads() throws SDKException;

    /**
     * Returns the Max idle time for a page server.
     * 
     * @return the max idle time for a page server.
     */
    public int getMaxIdleTime() throws SDKException;

    /**
     * Returns the total number of connections on a page server.
     * 
     * @return the total number of connections on a page server
     */
    public int getConnections() throws SDKException;

    /**
     * Returns the total number of queued requests for a pages server.
     * 
     * @return the total number of queued requests for a pages server.
     */
    public int getQueuedRequests() throws SDKException;

    /**
     * Returns the current number of active threads for a page server.
     * 
     * @return the current number of active threads for a page server.
     */
    public int getThreads() throws SDKException;

    /**
     * Returns the total number of requests that have occurred since a page server was started.
     * 
     * @return the total number of requests that have occurred since a page server was started.
     */
    public int getTotalRequests() throws SDKException;

    /**
     * Returns the number of bytes transferred by a page server.
     * 
     * @return the number of bytes transferred by a page server.
     */
    public int getBytesTransferred() throws SDKException;

    /**
     * Returns the page server load for a page server.
     * 
     * @return the page server load for a page server.
     */
    public String getServerLoad() throws SDKException;

    /**
     * Returns the number of database records to read at a time, used by page server.
     * 
     * @return the number of database records to read at a time, used by page server.
     */
    public int getDBRecordNum() throws SDKException;

    /**
     * Returns the value that determines if the page server queries the database for every refresh iteration.
     * 
     * @return the value that determines if the page server queries the database for every refresh iteration.
     */
    public boolean isRefreshAlwaysHitsDB() throws SDKException;

    /**
     * Returns the amount of time between refreshes of reports data when report is not executed.
     * 
     * @return the amount of time between refreshes of reports data when report is not executed.
     */
    public int getRefresh() throws SDKException;

    /**
     * Returns the amount of time page server waits for a request to complete before proceeding.
     * 
     * @return the amount of time page server waits for a request to complete before proceeding.
     */
    public int getMaxProcessingTime() throws SDKException;

    /**
     * Retruns the value that defines if the page server retrieves a new database connection for each refresh request.
     * 
     * @return the value that defines if the page server retrieves a new database connection for each refresh request.
     */
    public boolean isAutomaticDBDisconnect() throws SDKException;
}
