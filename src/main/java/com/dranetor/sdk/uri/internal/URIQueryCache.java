package com.dranetor.sdk.uri.internal;

import com.dranetor.sdk.exception.URIParserException;

import java.io.Serializable;
import java.util.HashMap;

/**
 *  Use : A Cache to hold the query holders attached to an URI.<br>
 *  Singleton : <span class="c-yes">Yes</span><br>
 *  Note : The methods are synchronized.
 */

public class URIQueryCache  implements Serializable
{
    static final long serialVersionUID = 537523586031238902L;
    /**
     * Static Invocation
     * @return the singleton cache object
     */
    public static synchronized URIQueryCache getCache( )
    {
        if( currentCache == null )
           currentCache = new URIQueryCache( );

        return currentCache;
    }
    private URIQueryCache( )
    {
    }
    /**
     *  Returns a CMSQueryHolder object that is corresponding to the URI
     * @param uri  : the uri
     * @return The CMSQueryHolder Object
     * @throws URIParserException
     * @exception com.dranetor.sdk.exception.URIParserException
     */
    public    synchronized CMSQueryHolder  findQuery( String uri)
        throws URIParserException
    {
        if( queryCache == null )
            queryCache =  new HashMap<String,CMSQueryHolder>();
        // The key drops everything from the first '?', so URIs that differ only in their query
        // share one cache entry.
        uri = getURIKey( uri );

        // Verify if the query exists in the Cache
        if( !queryCache.containsKey( uri ) )
            return null;

        return queryCache.get( uri );
    }
    /**
     *   Adds a Query Holder to the cache
     * @param uri : The URI Object
     * @param query :The Query Holder Object Holding the Query
     * @throws URIParserException
     * @exception com.dranetor.sdk.exception.URIParserException
     */
    public    synchronized void  putQuery( String uri, CMSQueryHolder query )
        throws URIParserException
    {
        if( queryCache == null )
            queryCache =  new HashMap<String,CMSQueryHolder>();
        uri = getURIKey( uri  );

        // Storing a null query is allowed, and findQuery returns null for it just as it does for a
        // missing URI.
        queryCache.put( uri, query );
    }
    /**
     * Empties the cache.
     */
    public    synchronized void cleanUp( )
    {
        if( queryCache != null )
            queryCache.clear( );
        // Setting the map to null after clearing it forces the next call to create a fresh map
        // lazily.
        queryCache = null;
    }
    private synchronized String getURIKey( String uri )
        throws URIParserException
    {
        if( queryCache == null )
            queryCache =  new HashMap<String,CMSQueryHolder>();

        if( uri == null || uri.length() == 0 )
        {
          // Null and empty URIs are rejected before the key is built, so neither is ever cached.
          throw new URIParserException.InvalidURI( uri );
        }

        // Encoding happens before the split on '?', so the split runs on the encoded text.
        uri = StringHelper.encodeURI( uri, "\\" );
        int optionsPosition = uri.indexOf( '?' );

        if( optionsPosition >= 0 ) // Search operation
            uri = uri.substring( 0, optionsPosition );

        return uri ;
    }
    // Members - Singleton Ref
    private HashMap<String,CMSQueryHolder>  queryCache = null;
    /**
     * This field is public and mutable, so code outside the class can replace or null the instance
     * without holding the getCache lock.
     */
    public static URIQueryCache currentCache = null;
}
