package com.dranetor.sdk.uri.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.URIParserException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

/**
 *  Use : To contain and process information from the parsing of the
 *  parameters.<br>
 *  Singleton : <span class="c-no">No</span><br>
 */
public class URIParameterHelper implements Serializable
{
    static final long serialVersionUID = 3345784880669154643L;
    private static final ILogger LOG =
        LoggerManager.getLogger(URIParameterHelper.class.getName());
    private HashMap<String,String> paramMap = null;
    private StringBuffer paramList = null;
    private int searchOptions = 0;

    // -/-/-/-/ CONSTANTS /-/-/-/-
    /** The constant for the order by clause in the URI. */
    public static final String PARAMETER_ORDER_BY = "OrderBy";
    /** The constant for the page number clause in the URI. */
    public static final String PARAMETER_PAGE = "Page";
    /** The constant for the page size clause in the URI. */
    public static final String PARAMETER_PAGESIZE = "PageSize";

    private static final String _NAME= "SearchName";
    private static final String _KEYWORDS= "SearchKeywords";
    private static final String _DESCRIPTION= "SearchDescription";
    private static final String _CASE= "CaseSensitive";
    private static final String _ALL= "MatchAllWords";
    private static final String _WITHOUT= "FindWithoutWords";
    private static final String _EXACT= "MatchExact";
    private static final String _INSTANCES = "IncludeInstances";

    // -/-/-/-/-/-/-/-/-/-/-/-/-/-/-
    /**
     * Constructor for the URIParameterHelper
     *  @param paramList a String which contains the full list of the query
     */
    public URIParameterHelper( String paramList )
           throws URIParserException
    {
        // The buffer keeps the query text exactly as given, while lookups go through paramMap,
        // whose keys are lower-cased.
        this.paramList = new StringBuffer( paramList );

        this.paramMap = parseParameters( paramList );

        searchOptions = 0;
        // This must run after paramMap is built, because every option bit is read from it.
        processSearchParameters( );
    }

    /**
     * @return the complete List of parameters (URI fragment only) as a
     *  StringBuffer
     */
    public StringBuffer getParameters( )
    {
        return this.paramList;
    }
    /** @param key the key to look for in the parameters.
     * @return the value associated with the supplied key, or null if the key
     * is not present.
     */
    public Object getParameter( String key )
    {
        // Keys are stored lower-cased with the English locale, so lookups ignore case. A null key
        // throws NullPointerException.
        return paramMap.get(key.toLowerCase(Locale.ENGLISH));
    }

    /**
     * @param key the key to look for in the parameters.
     * @return true if the parameter exists, false otherwise.
     */
    public boolean containsKey( String key )
    {
        return paramMap.containsKey(key.toLowerCase(Locale.ENGLISH));
    }

    /**
     * @return the search options value
     */
    public int getSearchOptions( )
    {
        return searchOptions;
    }

    private  void checkValue( String param, int value )
        throws URIParserException

    {
        // NOTE : when a parameter is absent, only the name and keywords
        // options (bits 1 and 2) are turned on by default.

        if( !paramMap.containsKey(param.toLowerCase(Locale.ENGLISH)) )
        {// keep only the default-on bits of 'value'
            // An absent parameter adds only bits 1 and 2, so SearchName and SearchKeywords default
            // to on and the other options default to off.
            this.searchOptions |= (value & 3);
            return;
        }

        String paramValue = paramMap.get(param.toLowerCase(Locale.ENGLISH));

        // Only "true" or "false" in any case is accepted. Any other value, including an empty one,
        // throws.
        if( paramValue.toLowerCase(Locale.ENGLISH).equals("true") )
        {// '|' (Bitwise Inclusive OR) used to turn on the search option.
            this.searchOptions |= value;
        }
        else if( paramValue.toLowerCase(Locale.ENGLISH).equals("false")  )
        {// clear the bit of 'value'
            // Clearing a bit matters only for bits set earlier. searchOptions starts at 0, so
            // "false" leaves the result as if the bit were never set.
            this.searchOptions &= ~(value);
        }
        else
        {
            LOG.error("Invalid search expression: search options must " +
                        "either be true or false!");

            throw new URIParserException.MalformedSearchExpression(param+"="+paramValue);
        }
    }

    /**
     * Look through the list of keys and process the known one's
     */
    protected void processSearchParameters( )
        throws URIParserException

    {
        // The reset makes the method idempotent. Calling it again recomputes from the map instead
        // of adding to old bits.
        this.searchOptions = 0;

        if( paramMap == null )
        {
            if (LOG.isWarnEnabled())
            {
            	LOG.warn("The URI Query Parser parameter map was null while"
            			+ " attempting to processSearchParameters. Using"
            			+ " default search parameters instead...");
            }         
            return;
        }

        // Each option owns one bit. For example, SearchName=false and CaseSensitive=true with
        // nothing else give 2|8 = 10.
        checkValue( _NAME, SearchHelper.SEARCH_NAME );
        checkValue( _KEYWORDS, SearchHelper.SEARCH_KEYWORDS );
        checkValue( _DESCRIPTION, SearchHelper.SEARCH_DESCRIPTION );
        checkValue( _CASE, SearchHelper.SEARCH_CASE_SENSITIVE );
        checkValue( _ALL, SearchHelper.SEARCH_ALL_WORDS );
        checkValue( _WITHOUT, SearchHelper.SEARCH_WITHOUT_WORDS );
        checkValue( _EXACT, SearchHelper.SEARCH_EXACT );
        checkValue( _INSTANCES, SearchHelper.SEARCH_INCLUDE_INSTANCES );
    }
    /**
     * Parses a string to fetch the parameter keys and values
     *  @param paramList the complete string including the '?' char
     */
    private HashMap<String, String> parseParameters( String paramList )
    {
        HashMap<String, String> map = new HashMap<String, String>();
        String key = null;
        String value = null;
        // With no '?', indexOf returns -1, so begin is 0 and the loop never runs, which leaves the
        // map empty.
        int begin = paramList.indexOf("?")+1;
        int end = 0;
        int max = paramList.length();
        // 'begin' becomes -1 once the last value has been read.
        while( begin > 0 && begin < max)
        {
            // A pair with no '=' takes the text up to the next '&' as its key and an empty value.
            end = paramList.indexOf( "=", begin );
            int amp = paramList.indexOf( "&", begin );
            if( end < 0 || ( amp >= 0 && amp < end ) )
            {
                key = paramList.substring( begin, amp < 0 ? max : amp );
                // end sits just before the '&' (or the string end), so the value below is empty
                end = ( amp < 0 ? max : amp ) - 1;
            }
            else
            {
                key = paramList.substring( begin, end );
            }
            begin = end + 1;
            end = paramList.indexOf("&", begin);
            if( end < 0 )
            {
                // last value runs to the end of the string
                value = paramList.substring(begin);
                // Setting begin to -1 is what stops the loop after the last value.
                begin = -1;
            }
            else if( begin < end )
            {
                value = paramList.substring(begin, end);
                begin = end + 1;
            }
            else // begin == end
            {
                value = "";
                // For "a=&b=1", key "a" gets an empty value and parsing moves on to "b".
                begin = end + 1;
            }
            if ( LOG.isWarnEnabled() && map.containsKey(key.toLowerCase(Locale.ENGLISH)) ) {
            	LOG.warn("URI contains duplicate key '" + key + "', taking last value");
            }
            // Keys are stored lower-cased, so "Page" and "page" collide and the later value wins.
            map.put( key.toLowerCase(Locale.ENGLISH), value );
        }
        return map;
    }
}
