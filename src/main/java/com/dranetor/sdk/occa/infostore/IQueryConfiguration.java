package com.dranetor.sdk.occa.infostore;

/**
 * Cache settings for a query. The properties are boxed types, so a null value can mean "not set".
 */
public interface IQueryConfiguration {

    /**
     * Cache timeout for the query results; null means no value has been set here.
     */
    Integer getCacheTimeout();

    /**
     * Sets the cache timeout; null leaves it unset.
     */
    void setCacheTimeout(Integer cacheTimeout);

    /**
     * Tells whether the cache timeout restarts on each access; see the setter below.
     */
    Boolean isTimeoutResetOnQuery();

    /**
     * If this query property is false (default value), the remote cache server will not reset timeout once the request is
     * finished. This means if default cacheTimout is 30 minutes, and this data is in the cache. It will be cleared from
     * cache after 30 minutes regardless of when it was accessed. If remote cache resetTimeOnQuery is true, the result
     * set will exist in the cache for 30 minutes beyond the last time that it is accessed. Setting resetTimeOnQuery to
     * true is more efficient when multiple queries are executed against the data within the cache.
     * 
     * @param resetTimeOnQuery
     */
    void setTimeoutResetOnQuery(Boolean resetTimeOnQuery);

    /**
     * Tells whether the retrieval timer restarts on each query. This is a different setting from
     * isTimeoutResetOnQuery despite the similar name.
     */
    Boolean isTimerResetOnQuery();

    /**
     * If this query property is false, the timer for retrieving the results will be reset on each query. This means if
     * the queries take longer than cacheTimeout, the data will never be cached. If set to true it will set timer on
     * initial execution and complete that query regardless of how long it takes.
     * 
     * @param timerResetOnQuery
     */
    void setTimerResetOnQuery(Boolean timerResetOnQuery);

    /**
     * Indicates if existing cache data should be cleared. The cache bit is set for each CMS connection and retained for
     * the life of the connection. The cache may be cleared any time following a query that would have otherwise
     * resulted in a cache hit. Only the query referenced by the id is cleared.
     * @return
     */
    boolean isClearingCache();

    /**
     * This will prevent the cached data from being used on each query. Use this parameter to force a query to submit to
     * the database instead of retrieving from cache.
     * 
     * @param clearCache
     */
    void setClearCache(boolean clearCache);
}
