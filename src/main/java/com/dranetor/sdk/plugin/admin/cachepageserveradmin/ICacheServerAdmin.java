package com.dranetor.sdk.plugin.admin.cachepageserveradmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Provides an interface methods to access Cache Page Server properties.
 * 
 */
public interface ICacheServerAdmin extends IPageServerAdmin
{
    /**
     * Gets least recently used threshold size of cache server.
     * 
     * @return the cache size of cache server.
     * @throws SDKException
     */
    public int getCacheSizeUpdate() throws SDKException;

    /**
     * Sets the size of the cache used by the cache server. This value can only be set if not currently running.
     * 
     * @param cacheSize the cache size of cache server.
     * @throws SDKException
     */
    public void setCacheSizeUpdate( int cacheSize ) throws SDKException;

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
     * gets a boolean value that determines if each refresh iteration hits the database.
     * 
     * @return boolean cache refresh always hits database
     * @throws SDKException
     */
    public boolean isDbAlwaysHitOnRefreshUpdate() throws SDKException;

    /**
     * Sets the value that determines if each refresh iteration hits the database. This value can only be set if not currently running.
     * 
     * @param alwaysHitsDb database always hits report
     * @throws SDKException
     */
    public void setDbAlwaysHitOnRefreshUpdate( boolean alwaysHitsDb ) throws SDKException;

    /**
     * Returns the current set cache size for a cache server.
     * 
     * @return the current set cache size for cache server.
     */
    public int getCacheSize() throws SDKException;

    /**
     * Returns the current refresh rate for a report.
     * 
     * @return the current refresh rate for a report.
     */
    public int getRefresh() throws SDKException;

    /**
     * Returns the current set value that determines if each refresh iteration hits the database.
     * 
     * @return the current set value that determines if each refresh iteration hits the database.
     */
    public boolean isDbAlwaysHitOnRefresh() throws SDKException;

    /**
     * This has no Update form and no setter, so it reports server state rather than configuration.
     * It is a long, unlike the int counters.
     */
    public long getDriveSpaceUsed() throws SDKException;

    /**
     * A rate returned as a double. There is no setter or Update form, so it cannot be changed
     * through this interface.
     */
    public double getHitRate() throws SDKException;

    /**
     * Each element pairs a server name with that server's connection count. Callers should handle
     * a zero-length array.
     */
    public IPageServerConnection[] getPageServerConnection() throws SDKException;
}
