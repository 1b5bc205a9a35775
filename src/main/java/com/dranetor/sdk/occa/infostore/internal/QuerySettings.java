/*
 * Builds query text from a table name, a field list and optional WHERE, ORDER BY, TOP and EVERY
 * parts, then runs it through an info store. The constructors only store these parts; the text is
 * assembled by buildQuery each time executeQuery is called, so both executeQuery forms send the
 * same string. The static helpers produce the pieces callers pass in: ToFields picks a field list
 * from a number, generateWhereClause turns a SearchPattern into ANDed conditions, and
 * getOrderClause turns a SortType into a comma-separated sort list.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.SearchPattern;
import com.dranetor.sdk.occa.infostore.SortType;

import java.util.Iterator;

/**
 * Used to build and run queries, including their WHERE and ORDER BY clauses.
 */
public class QuerySettings {
    private String m_orderBy;
    private String m_whereClause;
    private String m_fields;
    private String m_table;
    /**
     * A value of zero or less leaves the TOP part out; the shorter constructors pass -1.
     */
    private int m_topN;
    /**
     * Same rule as m_topN, for the EVERY part.
     */
    private int m_everyN;

    /** 
     * Returns ID, CUID, name, parent ID, parent CUID, kind and instance flag.
     */
    public static final String defaultProperties = "SI_ID, SI_CUID, SI_NAME, SI_PARENTID, SI_PARENT_CUID, SI_KIND, SI_INSTANCE";

    /** Returns additional metadata about object */
    public static final String standardProperties = "SI_CUID, SI_PARENT_CUID, SI_OWNER, SI_DESCRIPTION";

    /**
     * Appended only by ToFields case 4.
     */
    public static final String scheduleProperties = "SI_SCHEDULEINFO";

    /**
     * Returns all properties
     *
     */
    public static final String allProperties = "*";

    private static final boolean SHOW_QUERY = false;

    private IInternalInfoStore m_infoStore;

    /**
     * The shorter constructors pass null for the missing clauses, which buildQuery omits.
     */
    public QuerySettings(IInternalInfoStore infoStore, String table, String fields) {
        this(infoStore, table, fields, null, null, -1, -1);
    }

    public QuerySettings(
        IInternalInfoStore infoStore,
        String table,
        String fields,
        String whereClause) {
        this(infoStore, table, fields, whereClause, null, -1, -1);
    }

    public QuerySettings(
        IInternalInfoStore infoStore,
        String table,
        String fields,
        String whereClause,
        String orderBy) {
        this(infoStore, table, fields, whereClause, orderBy, -1, -1);
    }

    public QuerySettings(
        IInternalInfoStore infoStore,
        String table,
        String fields,
        String whereClause,
        String orderBy,
        int topN) {
        this(infoStore, table, fields, whereClause, orderBy, topN, -1);
    }

    public QuerySettings(
        IInternalInfoStore infoStore,
        String table,
        String fields,
        String whereClause,
        String orderBy,
        int topN,
        int everyN) {
        m_infoStore = infoStore;
        m_table = table;
        m_fields = fields;
        m_whereClause = whereClause;
        m_orderBy = orderBy;
        m_topN = topN;
        m_everyN = everyN;
    }

    /**
     * Unlike the no-argument form, fills the caller's collection and returns that same object. The
     * cast throws ClassCastException if the store is not an InternalInfoStore.
     */
    public IInfoObjects executeQuery(AbstractInfoObjects objects) throws SDKException {
        String query = buildQuery();
        InternalInfoStore istore = (InternalInfoStore)m_infoStore;
        istore.queryHelper(query, objects);
        return objects;
    }

    public IInfoObjects executeQuery() throws SDKException {
        String query = buildQuery();
        return m_infoStore.query(query);
    }

    /**
     * Parts appear in the fixed order SELECT, TOP, EVERY, fields, FROM, WHERE, ORDER BY; null or
     * empty clauses are skipped. Example: topN 10, fields "SI_ID", table "T", where "SI_ID = 4"
     * gives "SELECT  TOP 10 SI_ID FROM T WHERE SI_ID = 4".
     */
    private String buildQuery() {
        StringBuffer query = new StringBuffer();
        query.append("SELECT ");

        if (m_topN > 0) {
            query.append(" TOP ");
            query.append(m_topN);
            query.append(" ");
        }

        if (m_everyN > 0) {
            query.append(" EVERY ");
            query.append(m_everyN);
            query.append(" ");
        }

        query.append(m_fields);
        query.append(" FROM ");
        query.append(m_table);

        if (m_whereClause != null && m_whereClause.length() > 0) {
            query.append(" WHERE ");
            query.append(m_whereClause);
        }

        if (m_orderBy != null && m_orderBy.length() > 0) {
            query.append(" ORDER BY ");
            query.append(m_orderBy);
        }
        return query.toString();

    }

    /**
     * Case 1 and any number not listed (for example 3) fall to the default list; 2 adds the
     * standard properties and 4 adds standard plus schedule properties, each joined with commas; 7
     * selects every property.
     */
    public static String ToFields(int propertySet) {
        String fields;

        switch (propertySet) {
            case 1 :
            default :
                fields =
                    QuerySettings.defaultProperties;
                break;
            case 2 :
                fields =
                    QuerySettings.defaultProperties
                        + ","
                        + QuerySettings.standardProperties;
                break;
            case 4 :
                fields =
                    QuerySettings.defaultProperties
                        + ","
                        + QuerySettings.standardProperties
                        + ","
                        + QuerySettings.scheduleProperties;
                break;
            case 7 :
                fields = QuerySettings.allProperties;
                    break;
        }
        return fields;
    }

    /**
     * Constructs a WHERE clause to place in a query from the object members.
     */
    public static String generateWhereClause(SearchPattern searchPattern) {
        // Returns "" for a null pattern and also when no member is set, so buildQuery then adds no
        // WHERE part.
        if (searchPattern == null) {
            return "";
        }

        StringBuffer whereClause = new StringBuffer(128);
        String temp = null;

        temp = searchPattern.getName();
        // Text members count as set only when non-null and non-empty. Each condition is preceded
        // by " AND " once the buffer already holds one, giving the order name, owner, kind, parent
        // CUID, CUID, parent ID, ID.
        if (temp != null && temp.length() > 0) {
            // a previous condition has already been added to whereClause string
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_NAME");
             // Name and owner switch to LIKE when the value holds a wildcard: name "Sales%" gives
             // "( SI_NAME LIKE 'Sales%' )", name "Sales" gives "( SI_NAME='Sales' )".
             if (hasLikeSyntax(temp)){
                whereClause.append(" LIKE '");
             } else {
                whereClause.append("='");           
             }
            whereClause.append(quoteLiteral(temp));
            whereClause.append("' )");
        }

        temp = searchPattern.getOwner();
        if (temp != null && temp.length() > 0) {
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_OWNER");
            if (hasLikeSyntax(temp)){
                whereClause.append(" LIKE '");
            } else {
                whereClause.append("='");           
            }
            whereClause.append(quoteLiteral(temp));
            whereClause.append("' )");
        }
        
        temp = searchPattern.getObjectKind();
        if (temp != null && temp.length() > 0) {
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_KIND = '");
            whereClause.append(quoteLiteral(temp));
            whereClause.append("' )");
        }

        temp = searchPattern.getParentCUID();
        if (temp != null && temp.length() > 0) {
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_PARENT_CUID = '");
            whereClause.append(quoteLiteral(temp));
            whereClause.append("' )");
        }

        temp = searchPattern.getCUID();
        if (temp != null && temp.length() > 0) {
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_CUID = '");
            whereClause.append(quoteLiteral(temp));
            whereClause.append("' )");
        }

        int num = searchPattern.getParentID();
        // Numeric members count as set at zero or above, so a negative value leaves the condition
        // out. Example: name "Sales%" with ID 12 ends "( SI_NAME LIKE 'Sales%' ) AND ( SI_ID =
        // 12)".
        if (num >= 0) {
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_PARENTID = ");
            whereClause.append(num);
            whereClause.append(")");
        }

        num = searchPattern.getID();
        if (num >= 0) {
            if (whereClause.length() > 0){
                whereClause.append(" AND ");
            }
            whereClause.append("( SI_ID = ");
            whereClause.append(num);
            whereClause.append(")");
        }

        return whereClause.toString();
    }
    
    /**
     * Doubles single quotes so the value stays inside a quoted literal.
     */
    private static String quoteLiteral(String value) {
        // Example: "it's" becomes "it''s".
        return value.replace("'", "''");
    }

    /**
     * @param input
     * @return true if the search string contins LIKE syntax
     */
    private static boolean hasLikeSyntax(String input){
    	// Characters with special meaning used by LIKE clause:
    	// % matches any string with 0 or more characters
    	// ? matches any single character
    	// [] matches any single character within the specified range or set
    	// ^ negates the range or set
    	
    	char c;
    	// Returns on the first wildcard found; an empty string returns false.
    	for (int i=0; i < input.length(); i ++){
    		c = input.charAt(i);
    		if( c == '%' || c=='?' || c=='[' || c ==']' || c=='^'){
    			return true;
    		}
    	}
    	
    	return false;
    }

    /**
     * Constructs an ORDER BY clause from the SortType.
     *
     * @return ORDER BY clause without "ORDER BY" keywords
     */
    public static String getOrderClause(SortType sorts) {
        // Null and empty sort lists both yield "", which buildQuery treats as no ORDER BY.
        String sortClause = "";

        if (sorts == null) {
            return sortClause;
        }

        if (sorts.size() == 0) {
            return sortClause;
        }

        Iterator iter = sorts.iterator();

        while (iter.hasNext()) {
            // Each element is cast to SortDimension, so any other element type throws
            // ClassCastException.
            SortDimension sd = (SortDimension)iter.next();

            // A comma goes before every dimension but the first, so two sorts give "NAME1
            // ASC,NAME2 DESC".
            if (sortClause.length() > 0) {
                sortClause = sortClause + ","; 
            }
            sortClause = sortClause + toSortClause(sd);
        }

        return sortClause;
    }

    private static String toSortClause(SortDimension sort) {
        // The property ID is mapped to its name through CePropertyID; direction 0 gives ASC and
        // any other value gives DESC.
        return CePropertyID.idToName(new Integer(sort.getPropertyId())) + 
            ((sort.getDirection() == 0 ? " ASC" : " DESC"));
    }

}
