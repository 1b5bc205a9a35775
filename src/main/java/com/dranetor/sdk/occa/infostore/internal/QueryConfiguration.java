package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IQueryConfiguration;

import java.io.Serializable;

/**
 * QueryConfiguration class determines the query output.
 * Following configurations can be re-defined in the query:
 * <ul>
 *
 *  <li>TIMEOUT - n_seconds</li>
 *  <li>RESETTIMERONQUERY - true|false</li>
 *  <li>RESETTIMEOUTONQUERY - true|false</li>
 *  <li>NOCACHE - true|false</li>
 * </ul>
 */
public class QueryConfiguration implements IQueryConfiguration, Serializable
{
    /**
     * The logger name is a fixed string that does not follow this class's package.
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.cmsquery.QueryConfiguration");
    private static final long serialVersionUID = -1840091521713761909L;

    private Integer m_cacheTimeout;
    private Boolean m_resetTimerOnQuery;
    private Boolean m_resetTimeoutOnQuery;
    private boolean m_noCache = false;

    private boolean m_cacheTimeoutDirty;
    private boolean m_resetTimerOnQueryDirty;
    private boolean m_resetTimeoutOnQueryDirty;

    private static final String CACHE_NO_CACHE = "NOCACHE";
    private static final String CACHE_TIMEOUT = "TIMEOUT";
    private static final String CACHE_RESET_TIMER = "RESETTIMERONQUERY";
    private static final String CACHE_RESET_TIMEOUT = "RESETTIMEOUTONQUERY";


    /**
     * Clears the dirty flags and NOCACHE but keeps the stored values, which toString then omits
     * until they are set again.
     */
    public void clean()
    {
        m_cacheTimeoutDirty = false;
        m_resetTimerOnQueryDirty = false;
        m_resetTimeoutOnQueryDirty = false;
        m_noCache = false;
    }
    /**
     * Returns the cache timeout, or null if none has been set.
     */
    @Override
    public Integer getCacheTimeout()
    {
        return m_cacheTimeout;
    }

    /**
     * Sets the cache timeout.
     */
    @Override
    public void setCacheTimeout( Integer timeout )
    {
        m_cacheTimeout = timeout;
        m_cacheTimeoutDirty = true;
    }

    /**
     * Returns whether existing cachefiles' timeout should be reset by
     * a query against the given objects, or null if not set.
     */
    @Override
    public Boolean isTimeoutResetOnQuery()
    {
        return m_resetTimeoutOnQuery;
    }

    /**
     * Sets whether existing cachefiles' timeout should be reset by
     * a query against the given objects.
     */
    @Override
    public void setTimeoutResetOnQuery ( Boolean timeoutOnQuery )
    {
        m_resetTimeoutOnQuery = timeoutOnQuery;
        m_resetTimeoutOnQueryDirty = true;
    }

    /**
     * Returns whether existing cachefiles' timer value should be reset on
     * any query against the given objects, or null if not set.
     */
    @Override
    public Boolean isTimerResetOnQuery()
    {
        return m_resetTimerOnQuery;
    }

    /**
     * Sets whether existing cachefiles' timer value should be reset on
     * any query against the given objects.
     */
    @Override
    public void setTimerResetOnQuery( Boolean timerOnQuery )
    {
        m_resetTimerOnQuery = timerOnQuery;
        m_resetTimerOnQueryDirty = true;
    }

    /**
     * Writes out the set options of the query configuration as a space-separated string in the form
     * <b>NOCACHE=true RESETTIMERONQUERY=boolean RESETTIMEOUTONQUERY=boolean TIMEOUT=integer</b>
     */
    @Override
    public String toString()
    {
        // The output uses the same keys that load accepts, so it can be read back with load.
        StringBuffer buffer = new StringBuffer(25);

        if( m_noCache) {
            if( buffer.length() > 0)
                buffer.append(" ");
            buffer.append(CACHE_NO_CACHE);
            buffer.append("=true");
        }

        // Only values set since the last clean() are written, so a value held from earlier but not
        // set again is left out.
        if( m_resetTimerOnQuery != null && m_resetTimerOnQueryDirty)
        {
            if( buffer.length() > 0)
                buffer.append(" ");
            buffer.append(CACHE_RESET_TIMER);
            buffer.append('=');
            buffer.append(m_resetTimerOnQuery);
        }

        if( m_resetTimeoutOnQuery != null && m_resetTimeoutOnQueryDirty)
        {
            if( buffer.length() > 0)
                buffer.append(" ");
            buffer.append(CACHE_RESET_TIMEOUT);
            buffer.append('=');
            buffer.append(m_resetTimeoutOnQuery);
        }

        if(m_cacheTimeout != null && m_cacheTimeoutDirty)
        {
            if( buffer.length() > 0)
                buffer.append(" ");
            buffer.append(CACHE_TIMEOUT);
            buffer.append('=');
            buffer.append(m_cacheTimeout);
        }

        return buffer.toString();
    }

    /**
     *
     * Parse the serialized QueryConfiguration String
     *
     * @param configString the configuration string.
     * @throws SDKException.CMSQueryParseException if given configuration is invalid
     */
    public void load(String configString)
            throws SDKException.CMSQueryParseException
    {

        //Split the string on whitespace or on "=" with optional surrounding whitespace,
        //so that both "TIMEOUT = 5" and "TIMEOUT=5" are accepted

        String values[] = configString.split("(\\s*=\\s*)|\\s+");
        clean();
        for ( int i = 0; i < values.length; i++)
        {
            if(values[i].length() == 0)
                continue;
            if(values[i].equalsIgnoreCase(CACHE_RESET_TIMEOUT))
               setTimeoutResetOnQuery( new Boolean(values[++i])  );
            else if(values[i].equalsIgnoreCase(CACHE_RESET_TIMER))
                setTimerResetOnQuery( new Boolean(values[++i])  );
            else if(values[i].equalsIgnoreCase(CACHE_TIMEOUT))
                setCacheTimeout( new Integer(values[++i])  );
            else if(values[i].equalsIgnoreCase(CACHE_NO_CACHE))
            {
                i++;
                setClearCache(Boolean.parseBoolean(values[i]));
            }
            else
            {
                if(LOG.isErrorEnabled())
                {
                    LOG.error(values[i] + " is not a recognized CMS query configuration option");
                }
                throw new SDKException.CMSQueryParseException(values[i]);
            }
        }
    }

    /**
     * Whether the cache is to be cleared before the query executes.
     * @return whether the query's cache is to be cleared
     */
    @Override
    public boolean isClearingCache()
    {
        return m_noCache;
    }

    /**
     * Set whether the cache should be cleared before the query executes.
     * @param clear whether the query's cache is to be cleared
     */
    @Override
    public void setClearCache(boolean clear)
    {
        m_noCache = clear;
    }
}
