package com.torvevia.sdk.plugin.admin.docprocessingserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of the Document Processing Cache Server Admin Object 
 */
public interface IDocProcessingCacheAdmin
{	    
    /**
     * Commits all updated data to the server
     *  
     * @throws SDKException
     */
    public abstract void commit() throws SDKException;

    /**
     * Gets the path of the directory used by the server.
     * @throws SDKException
     */
    public abstract String getDirectoryUpdate() throws SDKException;

    /**
     * Sets the directory used by the server.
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
     * Gets the maximum amount of time (in minutes) that a processing 
     * thread should wait idly without being reused.
     * @throws SDKException
     */
    public abstract int getMaxIdleTimeUpdate() throws SDKException;

    /**
     * Sets the maximum amount of time (in minutes) that a processing 
     * thread should wait idly without being reused.
     * @throws SDKException
     */
    public abstract void setMaxIdleTimeUpdate(int maxIdleTime) throws SDKException;

    /**
     * Gets the maximum size of the cache (measured in KB).
     * @throws SDKException
     */
    public abstract int getCacheSizeUpdate() throws SDKException;

    /**
     * Sets the maximum size of the cache (measured in KB).
     * @throws SDKException
     */
    public abstract void setCacheSizeUpdate(int cacheSize) throws SDKException;

    /**
     * Gets a value that indicates if the releoad always hits the database.
     * @throws SDKException
     */
    public abstract boolean isRefreshAlwaysHitsDBUpdate() throws SDKException;

    /**
     * Sets a value that indicates if the releoad always hits the database.
     * @throws SDKException
     */
    public abstract void setRefreshAlwaysHitsDBUpdate(boolean refreshAlwaysHitsDB)
            throws SDKException;

    /**
     * Gets the interval (in seconds) after which an object will need to be Refreshed.
     * @throws SDKException
     */
    public abstract int getRefreshUpdate() throws SDKException;

    /**
     * Sets the interval (in seconds) after which an object will need to be Refreshed.
     * @throws SDKException
     */
    public abstract void setRefreshUpdate(int refresh) throws SDKException;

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
     * Gets the maximum size of the cache (measured in KB).
     * @throws SDKException
     */
    public abstract int getCacheSize() throws SDKException;

    /**
     * Gets a value that indicates if the reload always hits the database.
     * @throws SDKException
     */
    public abstract boolean isRefreshAlwaysHitsDB() throws SDKException;

    /**
     * Gets the interval in seconds after which objects will be refreshed from 
     * the database.
     * @throws SDKException
     */
    public abstract int getRefresh() throws SDKException;

    /**
     * Gets a value that indicates if this object can share data.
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
     * Gets the total number of bytes transferred
     * @throws SDKException
     */
    public abstract int getBytesTransferred() throws SDKException;

    /**
     * Gets the amount of drive space used by the server.
     * @throws SDKException
     */
    public abstract long getDriveSpaceUsed() throws SDKException;

    /**
     * Gets the number of items in the cache compared to the number
     * of items requested.
     * @throws SDKException
     */
    public abstract double getHitRate() throws SDKException;

    /**
     * Gets the Document Processing Proc server connection
     */
    public abstract IDocProcessingProcServerConnection[] getDocProcessingProcServerConnection()
            throws SDKException;

    /**
     * Gets the type of Document Processing Server.
     * @throws SDKException
     */
    public abstract String getObjectTypeName() throws SDKException;

    /**
     * Gets the name of the object DLL.
     * @throws SDKException
     */
    public abstract String getObjectDLLName() throws SDKException;

}
