package com.torvevia.sdk.plugin.admin.docprocessingserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of the Document Processing Proc Server Admin Object 
 */
public interface IDocProcessingProcAdmin
{	    
    /**
     * Commits all updated data to the server
     *  
     * @throws SDKException
     */
    public abstract void commit() throws SDKException;

    /**
     * Gets the directory that is used by this server.
     * @throws SDKException
     */
    public abstract String getDirectoryUpdate() throws SDKException;

    /**
     * Sets the directory that is used by this server.
     * @throws SDKException
     */
    public abstract void setDirectoryUpdate(String directory) throws SDKException;

    /**
     * Gets the maximum number of simultaneous threads allowed.
     * @throws SDKException
     */
    public abstract int getMaxThreadsUpdate() throws SDKException;

    /**
     * Sets the maximum number of simultaneous threads allowed.
     * @throws SDKException
     */
    public abstract void setMaxThreadsUpdate(int maxThreads) throws SDKException;

    /**
     * Gets the maximum amount of time (in minutes) that a processing thread 
     * should wait idly without being reused.
     * @throws SDKException
     */
    public abstract int getMaxIdleTimeUpdate() throws SDKException;

    /**
     * Sets the maximum amount of time (in minutes) that a processing thread 
     * should wait idly without being reused.
     * @throws SDKException
     */
    public abstract void setMaxIdleTimeUpdate(int maxIdleTime) throws SDKException;

    /**
     * Gets a Boolean that indicates if a refresh always hits the database.
     * @throws SDKException
     */
    public abstract boolean isRefreshAlwaysHitsDBUpdate() throws SDKException;

    /**
     * Sets a Boolean that indicates if a refresh always hits the database.
     * @throws SDKException
     */
    public abstract void setRefreshAlwaysHitsDBUpdate(boolean refreshAlwaysHitsDB)
            throws SDKException;

    /**
     * Gets the interval of time (in seconds) after which an object must be refreshed.
     * @throws SDKException
     */
    public abstract int getRefreshUpdate() throws SDKException;

    /**
     * Sets the interval of time (in seconds) after which an object must be refreshed.
     * @throws SDKException
     */
    public abstract void setRefreshUpdate(int refresh) throws SDKException;

    /**
     * Gets the maximum amount of time (in seconds) that a processing thread 
     * should wait idly without being reused.
     * @throws SDKException
     */
    public abstract int getMaxProcessingTimeUpdate() throws SDKException;

    /**
     * Sets the maximum amount of time (in seconds) that a processing thread 
     * should wait idly without being reused.
     * @throws SDKException
     */
    public abstract void setMaxProcessingTimeUpdate(int maxProcessingTime)
            throws SDKException;

    /**
     * Gets the maximum allowable number of prestarted children.
     * @throws SDKException
     */
    public abstract int getMaxNumPrestartedChildrenUpdate() throws SDKException;

    /**
     * Sets the maximum allowable number of prestarted children.
     * @throws SDKException
     */
    public abstract void setMaxNumPrestartedChildrenUpdate(int maxNumPrestartedChildren)
            throws SDKException;

    /**
     * Gets the maximum number of jobs that a child process can handle during 
     * its lifetime.
     * @throws SDKException
     */
    public abstract int getMaxLifetimeJobsPerChildUpdate() throws SDKException;

    /**
     * Sets the maximum number of jobs that a child process can handle during 
     * its lifetime.
     * @throws SDKException
     */
    public abstract void setMaxLifetimeJobsPerChildUpdate(int maxLifetimeJobsPerChild)
            throws SDKException;

    /**
     * Gets a value that indicates if the data can be shared.
     * @throws SDKException
     */
    public abstract boolean isShareDataUpdate() throws SDKException;

    /**
     * Sets a value that indicates if the data can be shared.
     * @throws SDKException
     */
    public abstract void setShareDataUpdate(boolean shareData) throws SDKException;

    /**
     * Gets the name of the directory for storing temporary files.
     * @throws SDKException
     */
    public abstract String getDirectory() throws SDKException;

    /**
     * Gets the maximum number of processing threads associated with this server
     * @throws SDKException
     */
    public abstract int getMaxThreads() throws SDKException;

    /**
     * Gets the maximum time in seconds that a processing thread should wait 
     * idly without being reused.
     * @throws SDKException
     */
    public abstract int getMaxIdleTime() throws SDKException;

    /**
     * Gets the flag which indicates if a reload always hits the database. 
     * @throws SDKException
     */
    public abstract boolean isRefreshAlwaysHitsDB() throws SDKException;

    /**
     * Gets the time interval (in seconds) after which objects will be refreshed 
     * from the database.
     * @throws SDKException
     */
    public abstract int getRefresh() throws SDKException;

    /**
     * Gets the maximum amount of time (in seconds) that a processing thread 
     * should wait idly without being reused.
     * @throws SDKException
     */
    public abstract int getMaxProcessingTime() throws SDKException;

    /**
     * Gets the maximum number of prestarted children that can exist.
     * @throws SDKException
     */
    public abstract int getMaxNumPrestartedChildren() throws SDKException;

    /**
     * Gets the maximum number of jobs per child.
     * @throws SDKException
     */
    public abstract int getMaxLifetimeJobsPerChild() throws SDKException;

    /**
     * Gets a value that indicates if the data can be shared
     * @throws SDKException
     */
    public abstract boolean isShareData() throws SDKException;

    /**
     * Gets the current number of open client connections.
     * @throws SDKException
     */
    public abstract int getConnections() throws SDKException;

    /**
     * Gets the number of current requests waiting in queue.
     * @throws SDKException
     */
    public abstract int getQueuedRequests() throws SDKException;

    /**
     * Gets the current number of active processing threads.
     * @throws SDKException
     */
    public abstract int getThreads() throws SDKException;

    /**
     * Gets the total number of requests this server has serviced.
     * @throws SDKException
     */
    public abstract int getTotalRequests() throws SDKException;

    /**
     * Gets the total number of bytes transferred.
     * @throws SDKException
     */
    public abstract int getBytesTransferred() throws SDKException;

    /**
     * Gets the type of the Document Processing Server.
     * @throws SDKException
     */
    public abstract String getObjectTypeName() throws SDKException;

    /**
     * Gets the name of the DLL.
     * @throws SDKException
     */
    public abstract String getObjectDLLName() throws SDKException;

    /**
     * Gets the total number of failed requests.
     * @throws SDKException
     */
    public abstract int getFailedRequests() throws SDKException;

    /**
     * Gets the maximum number of child processes for this server.
     * @throws SDKException
     */
    public abstract int getMaxChildProcesses() throws SDKException;

}
