package com.dranetor.sdk.uri.internal;

/**
 * This is a simple helper class that builds an SQL search statement against CI_INFOOBJECTS from search
 * words and search option flags.
 */
public class SearchHelper
	{
	// Search option flags
	public static final int SEARCH_NAME = 1;
	
	public static final int SEARCH_KEYWORDS = 2;
	
	public static final int SEARCH_DESCRIPTION = 4;
	
	public static final int SEARCH_CASE_SENSITIVE = 8;
	
	public static final int SEARCH_ALL_WORDS = 16;
	
	public static final int SEARCH_WITHOUT_WORDS = 32;
	
	public static final int SEARCH_EXACT = 64;
	
	public static final int SEARCH_INCLUDE_INSTANCES = 128;

	/**
	 * Flags are single bits and may be combined with |; the default searches both name and
	 * keywords, e.g. 1 | 2 = 3.
	 */
	public static final int DEFAULT_SEARCH_OPTIONS = (SEARCH_NAME | SEARCH_KEYWORDS);

    // The columns to select for a search request, read from the configuration file.
    private static String SEARCH_SELECT_LIST;
    
    /** The query execution properties may be driven from a properties file
	 * If the key is not fount in the file then the * is used as the default
	 */
	public static String PROP_SEARCH_SELECT_LIST = "searchSelectList";
    public static String PROP_DEF_SEARCH_SELECT_LIST = "*";

    public String getQuerySelect()
        {
        return querySelect;
        }

    public String getQueryFrom()
        {
        return queryFrom;
        }
        
        public String getQueryWhere()
        {
        return queryWhere;
        }
    
    /**
     * The select list is read once when the class loads, so all instances share it and a change to
     * the file needs a reload of the class.
     */
    static
        {
        // the configuration file for the properties
        final String PROPERTY_FILE = "META-INF/CrystalEnterprise.Services/URIQueryParser.properties";
        
        ConfigurationHelper configurationFile = ConfigurationHelper.getInstance(PROPERTY_FILE);
        SEARCH_SELECT_LIST = configurationFile.getProperty(PROP_SEARCH_SELECT_LIST, PROP_DEF_SEARCH_SELECT_LIST);
        }
    
    // our search options
    private int searchOptions = 0;
    
    // dirty flags to say when a term was already added and a conjunction is needed
	private boolean keywordDirty = false;
	private boolean nameDirty = false;
	private boolean descriptionDirty = false;
	
	// this is the buffer, will be stringed when finishSQL is called
	private StringBuffer searchNameSQL = null;
	private StringBuffer searchKeywordSQL = null;
	private StringBuffer searchDescriptionSQL = null;
	
	// our new fields to stringify if need be
	private String querySelect = "";
	private String queryFrom = "";
	private String queryWhere = "";
	
	/**
	 * Constructor
	 * 
	 * @param searchOptions	Optional set search option flags to set.
	 */
	
    public SearchHelper(int searchOptions) 
	{
        this.searchOptions = searchOptions;
        searchNameSQL = new StringBuffer("");
        searchKeywordSQL = new StringBuffer("");
        searchDescriptionSQL = new StringBuffer("");
        nameDirty = false;
        keywordDirty = false;
        descriptionDirty = false;
    }
	
    
    /**
     * This checks the passed in param against the search options field provided at instatiation, performing a
     * bitwise compare.
     * 
     * @param param A bit field to check.
     * @return True when the specific search option does appear in the search options field provided to the
     *         constructor.
     */
    public boolean checkSearchOptions(int param)
        {
        // Returns true if any bit of param is set, so passing a combined mask tests for at least
        // one of its flags.
        return (this.searchOptions & param) > 0;
        }
	

	/**
	 * This method takes all the set flags and attempts to create an acceptable sql statement.
	 * 
	 * @return The sql search statement, in a format that is ready for use against the DB.
	 */
	protected String finishSQL()
		{
        // a not so static select list for the columns
        String returnSQL = "SELECT " + SEARCH_SELECT_LIST + " FROM CI_INFOOBJECTS WHERE ";
		String whereClause = "";
        
        int nameLength = this.searchNameSQL.length();
        int keywordLength = this.searchKeywordSQL.length();
        
        // append the OR
        if (nameLength > 0 && keywordLength > 0)
            {
            // Each side is parenthesised so the AND or OR joins within one column's terms stay
            // grouped before the two columns are ORed.
            whereClause = "(" + this.searchNameSQL.toString() + ") OR " + "(" + this.searchKeywordSQL.toString() +")";
            }
        // append name clause if the above criteria fails and we have data
        else if (nameLength > 0)
            {
            whereClause = this.searchNameSQL.toString();
            }
        // append keyword clause if the above criteria fails and we have data
        else if (keywordLength > 0)
        	{
        	whereClause = this.searchKeywordSQL.toString();
        	}
        
        // OR the description clause with the above when we have data
        if (this.searchDescriptionSQL.length() > 0)
            {
            whereClause = (whereClause.length() > 0 ? "(" + whereClause + ") OR " : "") + "(" + this.searchDescriptionSQL.toString() + ")";
            }
        
        // without any term (no word, or no column to search) no object matches the words
        if (whereClause.length() == 0)
            {
            whereClause = "SI_ID < 0";
            }
          
        // set the select and where values
        this.querySelect = SEARCH_SELECT_LIST;
        this.queryFrom = "CI_INFOOBJECTS";
        
        // if we have the exclude case, negate the whole clause
        if (this.checkSearchOptions(SEARCH_WITHOUT_WORDS))
        {
            // With no words added this yields "(NOT (SI_ID < 0))", i.e. every object.
            this.queryWhere = "(NOT (" + whereClause + "))";
        }
        else
        {
        	this.queryWhere = "(" + whereClause + ")";
        }
            
        // treat the instanced flag
        if( !this.checkSearchOptions(SEARCH_INCLUDE_INSTANCES) )
            this.queryWhere += " AND (SI_INSTANCE=0)";
        
        returnSQL += this.queryWhere;
        
        return returnSQL;
        }
	
	/**
	 * This method takes the given search word and formats it properly to be used in the final query. It
	 * doesn't add the surrounding 'like' clause; it converts the supplied word into a suitable form for a
	 * LIKE pattern and, unless an exact search is requested, surrounds it with percent symbols.
	 * 
	 * @param word The search word.
	 * @return The formatted search word.
	 */
    protected String formatSearchWord(String word)
		{
		String result = "";
		if (!checkSearchOptions(SEARCH_CASE_SENSITIVE))
		    {
			// Single quotes are doubled before decoding so that decoded %27 sequences, which
			// decodeCharToSQL already doubles, are not doubled twice.
			result = StringHelper.decodeURIToSQLLike( StringHelper.replace( word, "'", "''" ) );			
		    }
		else
		    {
			word = StringHelper.decodeURI( word );
			// Each character can grow to three, as in "a" to "[a]", so the buffer is sized to
			// avoid regrowth.
			StringBuffer tempBuffer = new StringBuffer(word.length() * 3);
		
			// if we need case sensitive searching we need to be sure to escape all alpha characters that will
			// be in the search String
			int size = word.length();
		
			for (int i=0 ; i < size ; i++)
			    {
			    char curChar = word.charAt(i);
			    if (curChar == '\'')
			        tempBuffer.append("''");
			    else
			        {
			        // Wrapping every character in brackets makes it a one-character LIKE set, e.g.
			        // "ab" becomes "[a][b]".
			        tempBuffer.append('[');
			        tempBuffer.append(curChar);
			        tempBuffer.append(']');
			        }
		        }
			result = tempBuffer.toString();
		    }
		
		if (!checkSearchOptions(SEARCH_EXACT))
		    {
			// Without SEARCH_EXACT the term matches anywhere in the value, e.g. "ab" becomes
			// "%ab%".
			result = "%" + result + "%"; 
		    }
		
		return result;
		}
	    
	
	/**
	 * Protected method that handles the appending of a single search criteria item to the query. It checks
	 * and calls all necessary functions to build the search criteria.
	 * 
	 * @param word The formatted search word to add.
	 */
	protected void addSearchWord(String word)
		{
        // A word is added to each column buffer whose flag is set, and to none when no flag is
        // set.
        if (checkSearchOptions(SearchHelper.SEARCH_NAME))
        	{
        	addNameSearch( word );
        	}
        
        if (checkSearchOptions(SearchHelper.SEARCH_KEYWORDS))
        	{
        	addKeywordSearch( word );
        	}
        
        if (checkSearchOptions(SearchHelper.SEARCH_DESCRIPTION))
        	{
        	addDescriptionSearch( word );
        	}
		}
	
	/**
     * Adds a single named search criteria to our term.
     * 
     * @param word	The given search word to use.
     */
    private void addNameSearch( String word )
    	{
    	// The conjunction goes in only before the second and later terms, so the buffer never
    	// starts with AND or OR.
    	if (nameDirty)
        	{
    		addNameConjunction(); // handle the AND or OR
        	}
    	
    	this.searchNameSQL.append( "SI_NAME LIKE '" + word + "'");
    	
    	// we have to set this dirty here since that's the next part of this run.
    	nameDirty = true;
    	}
    
    /**
     * This adds a single keyword search criteria to the argument list if required.
     * 
     * @param word		The text for the keyword.
     */
    private void addKeywordSearch( String word )
    	{
    	if (keywordDirty)
    		{
    		addKeywordConjunction(); // handle the AND or OR
    		}
    	
    	this.searchKeywordSQL.append( "SI_KEYWORD LIKE '" + word + "'");
    	
    	// we have to set this dirty here since that's the next part of this run.
    	keywordDirty = true;
    	}
    
    /**
     * This adds a single description search criteria to the argument list if required.
     * 
     * @param word		The text for the description.
     */
    private void addDescriptionSearch( String word )
    	{
    	if (descriptionDirty)
    		{
    		addDescriptionConjunction(); // handle the AND or OR
    		}
    	
    	this.searchDescriptionSQL.append( "SI_DESCRIPTION LIKE '" + word + "'");
    	
    	// we have to set this dirty here since that's the next part of this run.
    	descriptionDirty = true;
    	}
    
    
    /**
     * Appends the conjunction token to the name criteria. This can be "OR" or "AND" depending on current
     * search options.
     */
    private void addNameConjunction()
    	{
    	// SEARCH_ALL_WORDS makes every term required; otherwise any one term matches.
    	if (checkSearchOptions(SearchHelper.SEARCH_ALL_WORDS) )
	        {
    		this.searchNameSQL.append(" AND ");
	        }
    	else
	        {
    		this.searchNameSQL.append(" OR ");
	        }
    	}
    
    /**
     * Appends the conjunction token to the keyword criteria. This can be "OR" or "AND" depending on current
     * search options.
     */
    private void addKeywordConjunction()
    	{
    	if (checkSearchOptions(SearchHelper.SEARCH_ALL_WORDS))
	        {
    		this.searchKeywordSQL.append(" AND ");
	        }
    	else
	        {
    		this.searchKeywordSQL.append(" OR ");
	        }
    	}
    
    /**
     * Appends the conjunction token to the description criteria. This can be "OR" or "AND" depending on current
     * search options.
     */
    private void addDescriptionConjunction()
    	{
    	if (checkSearchOptions(SearchHelper.SEARCH_ALL_WORDS))
	        {
    		this.searchDescriptionSQL.append(" AND ");
	        }
    	else
	        {
    		this.searchDescriptionSQL.append(" OR ");
	        }
    	}
	}
