package com.dranetor.sdk.uri.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.URIParserException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.uri.PagingQueryOptions;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

/**
 * The URIQueryParser class can be used to parse URI's in the RESTful Services
 * URI format, and produce the equivalent CMS SQL search string. How to use...
 * 
 * <pre>
 * IEnterpriseSession session;
 * String URI = &quot;path://InfoObjects/Folder1/Picture[@KindType]/&quot;;
 * IInfoStore infostore =(IInfoStore) session.getService(&quot;InfoStore&quot;);
 * URIQueryParser parser = new URIQueryParser(infostore);
 * CMSQueryHolder query = parser.processURI(URI);
 * 
 * </pre>
 */
public class URIQueryParser implements Serializable {
    static final long serialVersionUID = 6727913590103913922L;
    private static final ILogger LOG = LoggerManager.getLogger(URIQueryParser.class.getName());

    // CMS Query limits

    private int m_queryTop; // -1 no restriction, otherwise it is #
    // of objects to return
    private String m_querySelect; // the select string
    private String m_queryFrom; // the set of objects to pull from
    private StringBuffer m_queryWhere; // where clause
    private String m_queryRelationshipType; // type of relationship
    // (ancestors, parents,
    // etc.)
    private StringBuffer m_queryRelationshipSelection; // the selection
    // of relationships to
    // use for the type
    private StringBuffer m_queryAdditionalWhere; // the where to pass
    // into the
    // relationship
    // function
    private String m_queryLike; // set if first where is the like

    private String m_queryOrderBy; // if orderby specified in URI parms

    private int m_pageSize = -1; // if paging is specified

    private int m_pageNum = -1; // page to return

    // Internal state
    private String m_keyNode; // the last node specified in path
    private boolean m_useLike; // set if like expression is the where
    private boolean m_nameInWhere; // set if name should be in the where
    private boolean m_trailingSlash; // set if last char was a '/'
    private boolean m_usingRelationship; // set if using a relationship
    private boolean m_queryParentsOnly; // set if only the parents requested
    private boolean m_usingRecursion; // set if the ** operator is used
    private boolean m_includeParent; // append a plus to the ** operator, to
    // include the parent of the recursive execution
    private boolean m_usingPath; // set if the URI is a path (used by
    // discovery)
    private String m_errorNode; // used to display node that generated error
    private String m_originalURI; // copy of string used to generated data
    private boolean m_underPackage; // whether a package tag was used
    private boolean m_hadPageSizeParam; // whether a parameter for pagesize
    // was found or not
    private URIParameterHelper m_paramList; // storage of parameters for
    // per-URI processing
    private IInfoStore m_infoStore; // infostore to use for queries
    private Integer m_baseParentID; // base parent ID to begin paging query
    // against

    private PagingQueryOptions m_pagingOptions; // user-specified options for
    // paging

    private boolean m_clean; // set to true if the object has been reset and
    // is prepped for a query

    private int m_queryCount; // number of queries done on an instance

    public static final String ESCAPE_CHARACTER = "\\"; // escape character
    // used when encoding URI expressions
    public static final int TOP_LEVEL_FOLDER_ID = 4;
    public static final int TOP_LEVEL_APP_FOLDER_ID = 43;

    public static final String PROP_URI_SELECT_LIST = "defaultSelectList";
    public static final String PROP_DEF_URI_SELECT_LIST = "static";

    /**
     * The static ivar defines the default select list to use for path URIs that
     * do not explicitly define a select list. The desired value must be entered
     * into the properties file.
     */
    public static String DEFAULT_SELECT_LIST = ConfigurationHelper.getInstance(
            "META-INF/CrystalEnterprise.Services/URIQueryParser.properties")
            .getProperty(PROP_URI_SELECT_LIST, PROP_DEF_URI_SELECT_LIST);

    private static final int DEFAULT_TOP_SIZE = 1000; // page size used
    // for path discovery queries

    /**
     * List of properties contained in the custom index list.
     */
    protected static final HashSet<String> INDEXED_PROPERTIES = new HashSet<String>();
    static {
        INDEXED_PROPERTIES.add("SI_INSTANCE_OBJECT");
        INDEXED_PROPERTIES.add("SI_PLUGIN_OBJECT");
        INDEXED_PROPERTIES.add("SI_TABLE");
        INDEXED_PROPERTIES.add("SI_HIDDEN_OBJECT");
        INDEXED_PROPERTIES.add("SI_RECURRING");

        INDEXED_PROPERTIES.add("SI_NAME");
        INDEXED_PROPERTIES.add("SI_ID");
        INDEXED_PROPERTIES.add("SI_OBTYPE");
        INDEXED_PROPERTIES.add("SI_PARENTID");
        INDEXED_PROPERTIES.add("SI_INDEX_PROPERTY_NAME");

        INDEXED_PROPERTIES.add("SI_OWNERID");
        INDEXED_PROPERTIES.add("SI_SCHEDULE_STATUS");
        INDEXED_PROPERTIES.add("SI_NEXTRUNTIME");
        INDEXED_PROPERTIES.add("SI_UPDATE_TS");
        INDEXED_PROPERTIES.add("SI_INSTANCE");
        INDEXED_PROPERTIES.add("SI_RUNNABLE_OBJECT");

        INDEXED_PROPERTIES.add("SI_KIND");

    }

    // Constructor
    /**
     * Constructor. Creates a new URIQueryParser with the given IInfoStore
     * object. The IInfoStore object is used to perform the queries for parts of
     * the URI that require that the server be queried for more info (eg. path
     * URIs).
     * 
     * @param infoStore
     *            instance used to process queries
     * @throws URIParserException
     *             declared for parser construction errors
     */
    public URIQueryParser(IInfoStore infoStore) throws URIParserException {
        m_infoStore = infoStore;
        resetState();
    }

    /**
     * Constructor. Creates a new URIQueryParser with the given IInfoStore and
     * paging options. The IInfoStore object is used to perform the queries for
     * parts of the URI that require that the server be queried for more info
     * (eg. path URIs).
     * 
     * PagingQueryOptions are optional and can be set to null...in that case,
     * Top N is not maintained by the generated query holders.
     * 
     * @param infoStore
     *            instance used to process queries
     * @param options
     *            of paging query
     * @throws URIParserException
     *             declared for parser construction errors
     */
    public URIQueryParser(IInfoStore infoStore, PagingQueryOptions options) throws URIParserException {
        // The options are stored after the one-argument constructor has reset state. null is
        // accepted.
        this(infoStore);
        m_pagingOptions = options;
    }

    // MISCELLANEOUS METHOD ACCESSORS

    /**
     * Resets the internal state of the URIQueryParser.
     */
    private void resetState() {
        m_queryTop = -1; // -1 no restriction, otherwise it is
        // # of objects to return
        m_querySelect = ""; // the select string
        m_queryFrom = ""; // the set of objects to pull from
        m_queryWhere = new StringBuffer(128); // where clause
        m_queryRelationshipType = ""; // type of relationship
        // (ancestors, parents, etc.)
        m_queryRelationshipSelection = new StringBuffer(256); // the selection
        // of
        // relationships
        // to use
        // for the type
        m_queryAdditionalWhere = new StringBuffer(128); // whatever where
        // to pass into
        // the
        // relationship
        // function
        m_queryLike = ""; // set if first where is the like
        m_queryOrderBy = ""; // if orderby specified in URI parms
        // Internal state
        m_useLike = false; // set if like expression is the first where
        m_nameInWhere = true; // set if name should be in the where
        m_usingRelationship = false; // set if using a relationship
        m_usingRecursion = false; // set if ** used
        m_queryParentsOnly = false; // set if only the parents requested
        m_includeParent = false; // include the parent or not
        m_underPackage = false; // set if rooted at a package tag
        m_usingPath = false; // set if path (used by the discovery)
        m_errorNode = null; // used to display node that generated error
        m_originalURI = ""; // copy of string used to generated data
        m_keyNode = ""; // that the last node specified in path
        m_paramList = null; // the parameter list of the URI

        m_baseParentID = null; // the base parent starting point for
        // discovery

        m_clean = true; // set true at initialization, and whenever
        // parameters are reset
        m_queryCount = 0; // number of queries done on the instance

        m_pageSize = URIPageFactory.NO_PAGING_QUERY_LIMIT; // if paging is
        // specified
        m_pageNum = -1; // page to return
        m_hadPageSizeParam = false; // page size not Set yet
    }

    /**
     * Returns whether the URI has been detected as using a relationship clause
     * as one of the last steps in the query.
     * 
     * @return true if last step in the query is a relationship
     */
    public boolean isUsingRelationship() {
        return m_usingRelationship;
    }

    /**
     * Returns whether the URI has been detected as using the recursion operator
     * in the query...this requires knowing the base folder (which only gets
     * cached when path URIs are parsed)
     * 
     * @return true if URI uses recursion
     */
    public boolean isUsingRecursion() {
        return m_usingRecursion;
    }

    /**
     * Returns true if we are doing a Recursive operation that Includes the
     * Parent in the query.
     * 
     * @return true if using recursive operator with + sign
     */
    public boolean isIncludeParent() {
        return m_includeParent;
    }

    /**
     * Returns the base parent ID used to start off the path discovery process
     * (or null if non existent)
     * 
     * @return parent ID or null if non existent
     */
    public Integer getBaseParentID() {
        return m_baseParentID;
    }

    /**
     * Returns whether the URI uses a path or not. This is completely dependent
     * on what type of URI is used, and is reset (false) for any non-path URI
     * calls to processURI.
     * 
     * @return true if path URI is used
     */
    public boolean isUsingPath() {
        return m_usingPath;
    }

    /**
     * returns whether a page size parameter was found
     * 
     * @return true if a positive pagesize was specified
     */
    public boolean hadPageSizeParameter() {
        return m_hadPageSizeParam;
    }

    /**
     * Entry point to the URIQueryParser. The String passed in should be a valid
     * RESTful Services URI path. This method formats the URI calls the helper
     * functions to execute the query against the infostore (if a catalog query)
     * and generates the equivalent CMS query. It will return a CMSQueryHolder
     * instance for further use.
     * 
     * @param URI
     *            string to translate into SQL
     * @return CMSQueryHolder to use for fetching query results
     * @throws URIParserException
     *             thrown on any parser error
     */
    public CMSQueryHolder processURI(String URI) throws URIParserException {
        CMSQueryHolder result = null;
        try {
            // A new instance is already clean from the constructor. Every later call resets all
            // state first, so one parser can handle consecutive URIs.
            if (!m_clean) {
                resetState();
            }

            m_clean = false;

            m_originalURI = URI; // save copy of the orginal
            // string for error messages
            int sepIndex = URI.indexOf("://");
            if (sepIndex < 0) {
                LOG.error("URI must be of the form: 'protocol://pathexpression' where protocol is one of query, path, cuid, or search");
                throw new URIParserException.InvalidProtocol(URI);
            }
            // grab the protocol, and the rest of the expression
            String protocol = URI.substring(0, sepIndex);
            String expression = URI.substring(sepIndex + 3);

            if (protocol.equalsIgnoreCase("query")) {
                result = handleQuery(expression);
            } else if (protocol.equalsIgnoreCase("path")) {
                m_usingPath = true;
                // path, cuid and search expressions are encoded with ESCAPE_CHARACTER before
                // parsing. Query expressions are encoded only after their closing brace, inside
                // handleQuery.
                result = handlePath(StringHelper.encodeURI(expression, ESCAPE_CHARACTER));
            } else if (protocol.equalsIgnoreCase("cuid")) {
                result = handleCuidList(StringHelper.encodeURI(expression, ESCAPE_CHARACTER));
            } else if (protocol.equalsIgnoreCase("search")) {
                result = handleSearch(StringHelper.encodeURI(expression, ESCAPE_CHARACTER));
            } else {
                LOG.error("Invalid protocol specified = '" + protocol + "'");
                throw new URIParserException.InvalidProtocol(URI);
            }
            return result;
        } finally {
            // Also runs when parsing throws; result is then still null and is logged as "null",
            // together with the number of infostore queries made so far.
            if (LOG.isInfoEnabled()) {
                String infoLog = "URIQueryParser stats: \n" + "InputURI = " + m_originalURI + "\n"
                        + "Generated SQL = ";
                if (result == null) {
                    infoLog += "null";
                } else {
                    infoLog += result.toString();
                }
                infoLog += "\nGeneration Query Count = " + m_queryCount + "\n";
                LOG.info(infoLog);
            }
        }
    }

    /**
     * Assembles the CMS query from the state information which has been
     * generated. Depends on local ivars to build the CMS query before returning
     * the string to the calling method.
     * 
     * @return SQL query
     */
    private String assembleCMSQuery() {
        StringBuffer buffer = new StringBuffer(128);

        buffer.append("SELECT ");
        // Example: with m_queryTop 1500 this builds "SELECT TOP 1500 <select> FROM CI_INFOOBJECTS
        // WHERE ... ORDER BY ...". A value of -1 or 0 omits TOP, and an empty WHERE or ORDER BY
        // part is left out.
        if (m_queryTop > 0) {
            buffer.append("TOP ");
            buffer.append(m_queryTop);
            buffer.append(" ");
        }
        buffer.append(m_querySelect);
        buffer.append(" FROM ");
        buffer.append(m_queryFrom);
        if (m_queryWhere != null && m_queryWhere.length() > 0) {
            buffer.append(" WHERE ");
            buffer.append(m_queryWhere);

        }
        if (m_queryOrderBy != null && m_queryOrderBy.length() > 0) {
            buffer.append(" ORDER BY ");
            buffer.append(m_queryOrderBy);

        }
        return buffer.toString();
    }

    // Path Handling Methods
    /**
     * Handles paths. This processes the path expression which is sent into the
     * URIQueryParser, builds the CMS query, and returns a CMSQueryHolder
     * instance to use in getting the results. Paths can be used to get both
     * catalog and discovery data.
     * 
     * @param path
     *            expression
     * @return holder for query results
     * @throws URIParserException
     *             thrown on miscellaneous parser errors
     */
    private CMSQueryHolder handlePath(String path) throws URIParserException {
        HashSet<Integer> validParents = new HashSet<Integer>();
        // this temporarily stores parents which are valid that is in the set of
        // all objects of a parent(s) specified right before the last node
        m_trailingSlash = false;

        // A trailing slash means the children are listed, so there is no name filter and no final
        // node is parsed.
        m_nameInWhere = true;
        // assume true--hopefully we'll prove that this is wrong
        if (path.endsWith("/")) {
            m_nameInWhere = false;
            m_trailingSlash = true;
        }
        // the root node must be followed by at least one slash
        int firstSlash = path.indexOf("/");
        // Example: "InfoObjects/Folder1/Picture" gives root "InfoObjects" and remainingPath
        // "/Folder1/Picture", which keeps its leading slash.
        if (firstSlash < 0) {
            LOG.error("A valid path URI must contain at least one node beyond the root node.  But, something like path://InfoObjects/** would be valid, if inefficient");
            throw new URIParserException.InvalidURI(m_originalURI);
        }
        String rootNode = path.substring(0, firstSlash);
        String remainingPath = path.substring(firstSlash);
        // set the top level of objects we perform catalog queries against
        if (rootNode.equalsIgnoreCase("InfoObjects")) {
            m_queryFrom = "CI_INFOOBJECTS";
            validParents.add(new Integer(TOP_LEVEL_FOLDER_ID));
        } else if (rootNode.equalsIgnoreCase("AppObjects")) {
            m_queryFrom = "CI_APPOBJECTS";
            validParents.add(new Integer(TOP_LEVEL_APP_FOLDER_ID));
        } else if (rootNode.equalsIgnoreCase("SystemObjects")) {
            m_queryFrom = "CI_SYSTEMOBJECTS";
            validParents.add(new Integer(TOP_LEVEL_FOLDER_ID));
        } else if (rootNode.equals("*")) {
            m_queryFrom = "CI_INFOOBJECTS, CI_APPOBJECTS, CI_SYSTEMOBJECTS";
            // all three object tables are queried, but only the top level
            // folder is used as the starting parent
            validParents.add(new Integer(TOP_LEVEL_FOLDER_ID));
        } else {
            LOG.error("Currently root element must be one of (InfoObjects, AppObjects, SystemObjects) or * for wild card");
            throw new URIParserException.InvalidRootElement(rootNode);
        }
        handlePathNodes(remainingPath, validParents);

        // set a default select list if a select list is not explicitly
        // defined by the user
        if (m_querySelect.length() == 0) {
            m_querySelect = DEFAULT_SELECT_LIST;
        }
        // Once a relationship is used, the FROM clause covers all three tables, whatever the root
        // node was.
        if (m_usingRelationship) {
            m_queryFrom = "CI_INFOOBJECTS, CI_APPOBJECTS, CI_SYSTEMOBJECTS";
        }
        try {
            return buildCMSQueryHolder();
        } catch (SDKException.InvalidCMSQuery e) {
            throw new URIParserException.InvalidURI(path, e);
        }
    }

    /**
     * Tries to find valid parents corresponding to a wildcard node of a path
     * URI. E.g "path://InfoObjects/Universes/Universes/Folder 0/*". The method
     * queries against the tables specified through m_queryFrom
     * 
     * @param node
     *            Node
     * @param ancestorIDs
     *            Ancestor IDs
     * @param parentIDs
     *            Parent IDs
     * @return valid parents, or null if the node is invalid or nothing matched
     * @throws URIParserException
     *             thrown if the infostore query fails
     */
    private HashSet<Integer> findValidWildCardParents(String node, HashSet<Integer> ancestorIDs,
            HashSet<Integer> parentIDs) throws URIParserException {
        // The wildcard node must be a single path segment; findValidParentsRecursive cuts it out
        // at the surrounding slashes.
        if (node.indexOf('/') >= 0) {
            LOG.warn("Improper use of function...node should contain no slashes in findValidWIldCardParents");

            if (m_errorNode == null) {
                m_errorNode = node;
            }
            return null;
        }
        // '*' is turned into the SQL wildcard '%' before decoding, so "Rep*" matches names that
        // start with "Rep".
        String wild = node.replace('*', '%');
        wild = StringHelper.decodeURIToSQLLike(wild);
        StringBuffer treeSQL = new StringBuffer(128); // the SQL for the query
        treeSQL.append(" SI_ID, SI_PARENTID, SI_NAME");
        treeSQL.append(" FROM ");
        treeSQL.append(m_queryFrom);
        // a lone '*' needs no name filter, so the WHERE may only be
        // introduced by the ancestor/parent restriction
        boolean hasWhere = false;
        // A node of just "*" matches any name, so no LIKE filter is added. A longer node such as
        // "Rep*" becomes SI_NAME LIKE on the converted pattern.
        if (node.length() > 1) {
            if (!hasWhere) {
                treeSQL.append(" WHERE ");
                hasWhere = true;
            }
            treeSQL.append("SI_NAME LIKE '");
            treeSQL.append(wild);
            treeSQL.append("' AND ");
        }

        // Ancestor IDs take priority because they match at any depth below the given objects, as
        // needed after "**". Parent IDs match only direct children.
        if (ancestorIDs != null && ancestorIDs.size() > 0) {
            if (!hasWhere) {
                treeSQL.append(" WHERE ");
                hasWhere = true;
            }
            treeSQL.append("SI_ANCESTOR IN ");
            getInList(treeSQL, ancestorIDs);
        } else if (parentIDs != null && parentIDs.size() > 0) {

            if (!hasWhere) {
                treeSQL.append(" WHERE ");
                hasWhere = true;
            }

            treeSQL.append("SI_PARENTID IN ");
            getInList(treeSQL, parentIDs);
        }
        // make sure that the final query is with an ORDER BY ID. Don't remove this line
        treeSQL.append(" ORDER BY SI_ID");

        // page through the results DEFAULT_TOP_SIZE objects at a time, so
        // that matches beyond the first page are not lost, e.g. for
        // path://InfoObjects/Universes/Universes/Folder 0/*
        IInfoObjects treeObjects = null; // the returned query holder

        // The ranged windows split the result consistently only because the SQL ends with ORDER BY
        // SI_ID. Without a fixed order, consecutive pages could repeat or skip objects.
        int page = 1;
        HashSet<Integer> validParents = new HashSet<Integer>();
        do {
            m_queryCount++;
            // Windows are 1-based and inclusive: page 1 sends "SELECT TOP 1-1000 ...", page 2
            // "SELECT TOP 1001-2000 ...". The loop stops on the first page with fewer than
            // DEFAULT_TOP_SIZE rows, so a match count that is an exact multiple of the page size
            // costs one more, empty query.
            int startingObjIndex = ((page - 1) * DEFAULT_TOP_SIZE) + 1;
            int endObjIndex = (page) * DEFAULT_TOP_SIZE;
            try {
                treeObjects = m_infoStore.query("SELECT TOP " + startingObjIndex + "-" + endObjIndex + treeSQL);
            } catch (SDKException sdke) {
                throw new URIParserException.CESDKException(sdke);
            }
            for (int j = 0; j < treeObjects.size(); j++) {
                IInfoObject curObject = (IInfoObject) treeObjects.get(j);
                validParents.add(new Integer(curObject.getID()));
            }
            page += 1;
        } while (treeObjects.size() >= DEFAULT_TOP_SIZE);

        if (validParents.size() == 0) {
            if (m_errorNode == null) {
                m_errorNode = node;
            }
            return null;
        }
        return validParents;
    }

    /**
     * This method is similar to findValidParents, but with not much difference
     * 1) It is distinctly used when the path may contain a * (wildcard)
     * 2) It will continue recursively until the remaining path has no *
     * 
     * An example: for the path "Foldertest/*&#47;folder1234" the part before
     * the wildcard node is resolved first, then the wildcard node, then the
     * rest of the path recursively.
     * 
     * @param path
     *            path to resolve, without leading or trailing slash
     * @param ancestorIDs
     *            IDs of ancestors
     * @param parentIDs
     *            Parents IDs
     * @return valid Parents
     * @throws URIParserException
     *             thrown if there is an invalid node
     */
    private HashSet<Integer> findValidParentsRecursive(String path, HashSet<Integer> ancestorIDs,
            HashSet<Integer> parentIDs) throws URIParserException {
        if (ancestorIDs == null && parentIDs == null) {
            LOG.warn("WARNING: Attemping to find valid parents, but ancestor and parent lists given were null...Returning empty list.");

            // Returning null is how every resolver here reports failure; handlePathNodes turns it
            // into InvalidPathNode. Only the first failing node is recorded, so the error names
            // the node where resolution first broke.
            if (m_errorNode == null) {
                m_errorNode = path;
            }
            return null;
        }
        // grab the first index of a "*" operator
        int firstWildIndex = path.indexOf('*');
        if (firstWildIndex >= 0) {
            // path must have "*"
            // get the last index of the slash prior to the star operator
            int slashBeforeWild = path.lastIndexOf('/', firstWildIndex);

            // grab the first index of a slash that encounters the * operator
            // after
            int slashAfterWild = path.indexOf('/', firstWildIndex);

            int wildBeginIndex = (slashBeforeWild < 0) ? 0 : slashBeforeWild + 1;
            int wildEndIndex = (slashAfterWild < 0) ? path.length() - 1 : slashAfterWild - 1;
            String wildCardNode = path.substring(wildBeginIndex, wildEndIndex + 1);
            HashSet<Integer> preWildParents = null;
            if (slashBeforeWild >= 0) {
                String prePath = path.substring(0, slashBeforeWild);
                preWildParents = findValidParents(prePath, ancestorIDs, parentIDs);
            }
            HashSet<Integer> postWildParents = null;
            // A null preWildParents means the wildcard is in the first node, so it is matched
            // against the caller's ancestor or parent sets. Otherwise only objects directly under
            // the resolved prefix are candidates.
            if (preWildParents == null) {
                postWildParents = findValidWildCardParents(wildCardNode, ancestorIDs, parentIDs);
            } else {
                postWildParents = findValidWildCardParents(wildCardNode, null, preWildParents);
            }
            if (slashAfterWild < 0) {
                return postWildParents;
            }
            String postPath = path.substring(slashAfterWild + 1);
            // The remainder may hold further wildcards, hence the recursion. If the wildcard
            // matched nothing, postWildParents is null and the next call takes the early null
            // return above.
            return findValidParentsRecursive(postPath, null, postWildParents);
        }
        return findValidParents(path, ancestorIDs, parentIDs);
    }

    /**
     * Given a list of nodes in path and a set of ancestors, find the set of
     * parents that correspond to the deepest level (right before the last node
     * if the key node is not requested).
     * 
     * @param path
     *            of node
     * @param ancestorIDs
     *            IDs of the ancestors
     * @param parentIDs
     *            IDs of the parents
     * @return valid parents
     * @throws URIParserException
     *             thrown if invalid node is found
     */
    private HashSet<Integer> findValidParents(String path, HashSet<Integer> ancestorIDs, HashSet<Integer> parentIDs)
            throws URIParserException {
        // String.split drops trailing empty strings, so a path made only of slashes yields no
        // nodes at all and is rejected below. An inner "//" still yields an empty node, which is
        // skipped later.
        String[] nodes = path.split("/"); // get an array of the nodes, and
        // start at the topmost known parent
        int numNodes = nodes.length;
        if (numNodes == 0) {
            throw new IllegalArgumentException();
        }
        StringBuffer treeSQL = new StringBuffer(128); // the SQL for the query

        // grab the tree in one fell swoop
        treeSQL.append(" SI_ID, SI_PARENTID, SI_NAME FROM ");
        treeSQL.append(m_queryFrom);
        // One query fetches every object whose name equals any of the nodes, at any level. The
        // parent chain is checked afterwards in memory by findValidNodes.
        treeSQL.append(" WHERE SI_NAME IN (");

        for (int i = 0; i < numNodes; i++) {
            // Decoding assures that the name comparison will be done in the
            // decoded name space, instead of the encoded name space.
            nodes[i] = StringHelper.decodeURIToSQL(nodes[i]);

            // skip the empty nodes that split() produces for '//'
            if (nodes[i].length() > 0) {
                treeSQL.append("'");
                treeSQL.append(nodes[i]);
                treeSQL.append("'");

                if (i < numNodes - 1) {
                    treeSQL.append(",");
                }
            }
        }
        treeSQL.append(") ");

        if (ancestorIDs != null && ancestorIDs.size() > 0) {
            treeSQL.append(" AND SI_ANCESTOR IN ");
            getInList(treeSQL, ancestorIDs);
        } else if (parentIDs != null && parentIDs.size() > 0) {

            treeSQL.append(" AND SI_ANCESTOR IN ");
            getInList(treeSQL, parentIDs);
        }
        // make sure that the final query is with an ORDER BY ID. Don't remove
        // this line
        treeSQL.append(" ORDER BY SI_ID");

        m_queryCount++; // increase the query count here
        int page = 1;
        // page through the results DEFAULT_TOP_SIZE objects at a time, so
        // that matches beyond the first page are not lost
        IInfoObjects treeObjects = m_infoStore.newInfoObjectCollection(); // the
        // returned
        // query
        // holder

        IInfoObjects curObjects = null;
        do {
            m_queryCount++;
            // convert to down to the actual indexes of the objects that we are
            // retrieving to
            int startingObjIndex = ((page - 1) * DEFAULT_TOP_SIZE) + 1;
            // Same 1-based inclusive windows as the wildcard lookup. Each page is added to
            // treeObjects, so all levels can be filtered in memory afterwards.
            int endObjIndex = (page) * DEFAULT_TOP_SIZE;
            try {
                curObjects = m_infoStore.query("SELECT TOP " + startingObjIndex + "-" + endObjIndex + treeSQL);
                treeObjects.addAll(curObjects);
            } catch (SDKException sdke) {
                throw new URIParserException.CESDKException(sdke);
            }
            page += 1;

        } while (curObjects.size() >= DEFAULT_TOP_SIZE);

        // walk the nodes in order, keeping only objects whose parent was
        // valid at the previous level
        HashSet<Integer> validParents = null;
        if (parentIDs != null) {
            // start from the given parents
            validParents = parentIDs;
        }
        // Each level keeps only objects whose parent is in the previous level's result. For "A/B",
        // a B counts only if it sits directly under a matched A. When no parents were given, the
        // first level accepts any object with the right name. A level with no match records the
        // node and returns null.
        for (int i = 0; i < numNodes; i++) {
            String curNode = nodes[i];
            if (curNode.length() != 0) {

                validParents = findValidNodes(curNode, treeObjects, validParents);

                if (validParents == null || validParents.size() <= 0) {

                    if (m_errorNode == null) {
                        m_errorNode = curNode;
                    }
                    return null;
                }
            }
        }
        // keep the base parent handy in case of Discovery expressions
        if (m_baseParentID == null && !validParents.isEmpty()) {
            // case where we have multiple parents (ergo we keep it
            // at the root)
            if (validParents.size() > 1) {
                m_baseParentID = new Integer(TOP_LEVEL_FOLDER_ID);
            } else {
                m_baseParentID = validParents.iterator().next();
            }
        }
        return validParents;
    }

    /**
     * Find valid nodes corresponding to the given params.
     * 
     * @param node
     *            Node
     * @param treeObjects
     *            obtained objects from the query
     * @param validParents
     *            current list of valid nodes (or null if first one)
     * @return New Valid Nodes
     */
    private HashSet<Integer> findValidNodes(String node, IInfoObjects treeObjects, HashSet<Integer> validParents) {
        HashSet<Integer> validNodes = new HashSet<Integer>();
        int numObjects = treeObjects.size();
        for (int j = 0; j < numObjects; j++) {
            IInfoObject curObject = (IInfoObject) treeObjects.get(j);
            // Quotes in the title are doubled before comparing, so a title containing ' matches a
            // node string that already carries the SQL form ''. The name match ignores case, and a
            // null validParents accepts any parent.
            String curTitle = StringHelper.replace(curObject.getTitle(), "'", "''");
            // If parents is null, this is the first iteration and all
            // objects with a matching name are valid.
            if (curTitle.equalsIgnoreCase(node)
                    && (validParents == null || validParents.contains(new Integer(getRealParentID(curObject
                            .getParentID(), curObject.getID()))))) {
                validNodes.add(new Integer(curObject.getID()));
            }
        }
        return validNodes;
    }

    /**
     * Objects at the top of the tree report a parent ID of 0; map them to a
     * real parent: TOP_LEVEL_FOLDER_ID for the favorites folder, otherwise the root folder.
     * 
     * @param parentID
     *            parent ID reported by the object
     * @param objectID
     *            ID of the object
     * @return Valid ID
     */
    private static int getRealParentID(int parentID, int objectID) {
        return (parentID == 0) ? ((objectID == SecurityIDs.SEC_ID_FAVORITE_FOLDER) ? TOP_LEVEL_FOLDER_ID
                : SecurityIDs.SEC_ID_ROOT_FOLDER) : parentID;
    }

    /**
     * Takes a HashSet of values, and sets those values into a StringBuffer
     * prepending with a ( and terminating with ) as if to execute an IN
     * operator.
     * 
     * @param result
     *            buffer to append the list to
     * @param values
     *            set of values to insert into StringBuffer
     */
    private void getInList(StringBuffer result, HashSet<Integer> values) {
        // Example: the set {4, 12} appends "(4,12)" in HashSet iteration order. An empty set
        // appends "()".
        result.append("(");
        Iterator<Integer> iter = values.iterator();
        while (iter.hasNext()) {
            result.append(iter.next().intValue());
            if (iter.hasNext()) {
                result.append(",");
            }
        }
        result.append(")");
    }

    /**
     * Handle Path Nodes. Given a path string, processes the corresponding path
     * nodes for the URI query.
     * 
     * @param remainingPath
     *            URI path
     * @param validParents
     *            parents pulled from infostore
     * @throws URIParserException
     *             thrown on all URI parser errors
     */
    private void handlePathNodes(String remainingPath, HashSet<Integer> validParents) throws URIParserException {
        String finalNode = null;
        // remainingPath always starts with '/' when it comes from handlePath. Only a cuid list
        // followed directly by a name reaches the else branch, which has no slash.
        int lastSlash = remainingPath.lastIndexOf("/");
        if (lastSlash >= 0) {

            // Example: "/Folder1/Picture@SI_ID" gives finalNode "Picture@SI_ID" and remainingPath
            // "/Folder1/", which keeps its trailing slash for the checks below. With a trailing
            // slash the whole path is a parent path and no final node is parsed.
            if (!m_trailingSlash) {
                finalNode = remainingPath.substring(lastSlash + 1);
                // strip off the last element in the path. At this point, the
                // last element in the path is finalNode

                remainingPath = remainingPath.substring(0, lastSlash + 1);
            }

            // ** can not be combined with +
            if (remainingPath.indexOf("**+") >= 0) {
                LOG.error("Invalid URI: The ** operator can not be used in conjunction with +");
                throw new URIParserException.InvalidURI(m_originalURI);
            }

            if (remainingPath.endsWith("**/")) {
                // uses recursion for sure
                m_usingRecursion = true;

            }
            // a trailing + includes the parent itself
            else if (remainingPath.endsWith("+/")) {
                // "/A+/" becomes "/A/", and A itself is kept in the result besides its children.
                remainingPath = remainingPath.substring(0, remainingPath.length() - 2) + "/";
                m_includeParent = true;
            }

            // split the parts of the path with the recursive operator in the
            // mid path
            String[] recursionBlocks = remainingPath.split("\\*\\*");
            int numBlocks = recursionBlocks.length;
            for (int i = 0; i < numBlocks; i++) {
                String currentBlock = recursionBlocks[i];
                if (!currentBlock.startsWith("/")) {
                    LOG.error("Invalid URI: The ** operator must appear by itself when mid path");
                    throw new URIParserException.InvalidURI(m_originalURI);
                }
                if ((i < numBlocks - 1) && !currentBlock.endsWith("/")) {
                    LOG.error("Invalid URI: The ** operator must be preceded by the / operator");
                    throw new URIParserException.InvalidURI(m_originalURI);
                }

                currentBlock = stripSlash(currentBlock);
                if (currentBlock.length() == 0) {
                    continue;
                }
                // The first block is resolved level by level under the root's parents. Every later
                // block follows a "**", so the previous result is passed as ancestors and the
                // block may sit at any depth beneath it.
                if (i == 0) {
                    validParents = findValidParentsRecursive(currentBlock, null, validParents);

                } else {
                    validParents = findValidParentsRecursive(currentBlock, validParents, null);
                }
                if (validParents == null || validParents.size() == 0) {
                    LOG.error("Invalid URI path node: " + m_errorNode);
                    throw new URIParserException.InvalidPathNode(m_errorNode);
                }
            }
        } else {
            finalNode = remainingPath;
        }

        if (finalNode != null) {
            // finalNode holds no slash, so the check below rejects any "**" that does not start
            // the node. After "**" only '[', '@' or '?' may follow, e.g. "**[SI_KIND='Folder']".
            int lastRecursiveIndex = finalNode.indexOf("**");

            if (lastRecursiveIndex >= 0) {

                m_usingRecursion = true;

                if ((lastRecursiveIndex > 0) && (finalNode.charAt(lastRecursiveIndex - 1) != '/')) {
                    LOG.error("Invalid URI: The ** operator must follow a forward slash.");
                    throw new URIParserException.InvalidURI(m_originalURI);
                }
                // More stuff after the index
                if (finalNode.length() > lastRecursiveIndex + 2) {
                    if (finalNode.charAt(lastRecursiveIndex + 2) != '[' && finalNode.charAt(lastRecursiveIndex + 2) != '@'
                            && finalNode.charAt(lastRecursiveIndex + 2) != '?') {
                        LOG.error("Invalid URI: Try '.../**/" + finalNode.substring(lastRecursiveIndex + 2)
                                + "' instead.");
                        throw new URIParserException.InvalidURI(m_originalURI);
                    }
                }
                if (finalNode.length() == lastRecursiveIndex + 2) {
                    // if the last index for the recursive operator exists
                    // but nothing succeeds it (i.e ends the uri, we'll
                    // treat it as a variant of the forward slash
                    m_trailingSlash = true;
                } else {
                    // last node equals the operators following the recursive
                    // operator with the recursive operator stripped out
                    finalNode = finalNode.substring(lastRecursiveIndex + 2);
                }
            }
        }

        if (!m_trailingSlash) {
            // hand off the last node to the handleNode method for parsing
            handleNode(finalNode);
        }

        boolean needAnd = false; // auto prepend an AND if something else
        // exists in the where clause
        if (m_queryAdditionalWhere.length() > 0) {
            needAnd = true;
        }
        // Recursion filters on SI_ANCESTOR, so objects at any depth below validParents qualify.
        // With parents {4} this appends "SI_ANCESTOR IN (4)", or "(SI_ANCESTOR IN (4) OR SI_ID IN
        // (4))" when + asked for the parents too.
        if (m_usingRecursion) {
            // not just parent IDs, since the recursion operator allows for
            // querying across nodes (with ANCESTOR) with a specified base node.
            if (needAnd) {
                m_queryAdditionalWhere.append(" AND ");
            }
            if (m_includeParent) {
                m_queryAdditionalWhere.append("(SI_ANCESTOR IN ");
                getInList(m_queryAdditionalWhere, validParents);
                m_queryAdditionalWhere.append(" OR SI_ID IN ");
                getInList(m_queryAdditionalWhere, validParents);
                m_queryAdditionalWhere.append(")");

            } else {
                m_queryAdditionalWhere.append("SI_ANCESTOR IN ");
                getInList(m_queryAdditionalWhere, validParents);

            }
            needAnd = true;
        } else {

            if (needAnd) {
                m_queryAdditionalWhere.append(" AND ");
            }
            needAnd = true;

            if (m_underPackage || m_includeParent) {
                m_queryAdditionalWhere.append("(SI_PARENTID IN ");
                getInList(m_queryAdditionalWhere, validParents);
                m_queryAdditionalWhere.append(" OR SI_ID IN ");
                getInList(m_queryAdditionalWhere, validParents);
                m_queryAdditionalWhere.append(")");
            } else {
                // When the node names a relationship, or a cuid list is followed directly by a
                // node, the listed objects are the subject. They are matched by SI_ID instead of
                // as parents.
                if (m_usingRelationship || m_queryParentsOnly) {
                    m_queryAdditionalWhere.append("SI_ID IN ");
                } else {
                    m_queryAdditionalWhere.append("SI_PARENTID IN ");
                }
                getInList(m_queryAdditionalWhere, validParents);
            }
        }

        // append to the where clause the " AND where_condition " to the end of
        // the query, if there are any
        if (m_useLike) {
            // name filter from a wildcard node

            if (m_queryWhere.length() > 0) {
                m_queryWhere.append(" AND ");
            }
            m_queryWhere.append("SI_NAME LIKE '");
            m_queryWhere.append(m_queryLike);
            m_queryWhere.append("'");
            // assemble example: SI_NAME LIKE 'r.t%'
        } else if (m_nameInWhere && m_keyNode.length() > 0) {
            // getting an object tied to a name
            if (needAnd) {
                m_queryAdditionalWhere.append(" AND ");
            }
            // The key node is decoded to SQL form only here. A wildcard key node has already been
            // handled by the LIKE branch, and a key node emptied by its operators adds no name
            // filter.
            m_queryAdditionalWhere.append("SI_NAME='");

            m_queryAdditionalWhere.append(StringHelper.decodeURIToSQL(m_keyNode));
            m_queryAdditionalWhere.append("'");
            needAnd = true;

            // assemble example: SI_PARENTID IN (4) AND SI_NAME='KeyNode'
        }
        // handle if the query is a relationship or not
        StringBuffer newQueryWhere = new StringBuffer(m_queryWhere.capacity() + m_queryAdditionalWhere.capacity());
        // The parent and name restrictions are passed into the relationship function as its second
        // argument. The [] and LIKE filters held in m_queryWhere stay in the outer query.
        if (m_usingRelationship) {
            // assemble example: Children("selection", "additional where")
            // AND where
            newQueryWhere.append(m_queryRelationshipType);
            newQueryWhere.append("(\"");

            newQueryWhere.append(m_queryRelationshipSelection);
            newQueryWhere.append("\", \"");
            newQueryWhere.append(m_queryAdditionalWhere);
            newQueryWhere.append("\")");

            if (m_queryWhere.length() > 0) {
                newQueryWhere.append(" AND ");
                newQueryWhere.append(m_queryWhere);
            }
        } else {

            // needAnd is true on every path by now, so the else branch runs only when m_queryWhere
            // is empty.
            if (needAnd && m_queryWhere.length() > 0) {

                newQueryWhere.append(m_queryAdditionalWhere);

                newQueryWhere.append(" AND ");
                newQueryWhere.append(m_queryWhere);

            } else {
                newQueryWhere.append(m_queryAdditionalWhere);
                newQueryWhere.append(m_queryWhere);

            }
        }
        m_queryWhere = newQueryWhere;
    }

    /**
     * Strip off the preceding and trailing /.
     * 
     * @param path
     *            path to strip slash
     * @return final path
     */
    private String stripSlash(String path) {
        if (path.equals("/")) {
            return "";
        }
        int begin = 0;
        int end = path.length();

        if (path.startsWith("/")) {
            begin++;
        }
        if (path.endsWith("/")) {
            end--;
        }

        path = path.substring(begin, end);
        return path;
    }

    /**
     * Parse the last node of a path. The node may carry parameters (?...),
     * an attribute list (@...), a condition ([...]) and wildcards (*), which
     * are processed in that order; the remaining text becomes the key node.
     * 
     * @param node
     *            to parse
     * @throws URIParserException
     *             thrown to caller
     */
    private void handleNode(String node) throws URIParserException {
        // each node can contain multiple operators, meaning we should process
        // the node in order, and strip as necessary
        int attIndex = node.indexOf("@");

        // These indexes are taken on the unmodified node and only decide which handlers run. Each
        // handler looks up its own operator again in the already stripped string. The order is
        // parameters, attributes, condition, wildcard, and what is left becomes m_keyNode. For
        // example, "Rep*@SI_ID?PageSize=10" is reduced to "Rep*@SI_ID", then "Rep*", which the
        // wildcard step turns into a LIKE filter.
        int condIndex = node.indexOf("[");
        int wildIndex = node.indexOf("*");
        int parameterIndex = node.indexOf("?");
        if (parameterIndex >= 0) {
            node = handleParameters(node);
        }
        if (attIndex >= 0) {
            node = handleAttribute(node);
        }
        if (condIndex >= 0) {
            node = handleCondition(node);
        }
        if (wildIndex >= 0) {
            handleWild(node);
        }

        m_keyNode = node;
    }

    /**
     * Note that the operator index should never be negative...if it is, we
     * simply won't work
     * 
     * @param startPos
     *            position to find operator
     * @param node
     *            string to search for operator
     * @return index of the last character before the next operator
     */
    static int findOperatorEndIndex(int startPos, String node) {
        char[] operators = { '[', '@', '?', '/' };
        int numOps = operators.length;
        int nextPos = node.length();
        int tempPos = -1;

        for (int i = 0; i < numOps; i++) {
            tempPos = node.indexOf(operators[i], startPos);
            // An operator found exactly at startPos is the one that opens the segment, so only a
            // later operator can end it. For "@SI_ID,SI_NAME[x]" with startPos 0, the '[' at index
            // 14 ends the segment and 13 is returned. With no later operator the result is
            // node.length() - 1.
            if (tempPos > startPos && tempPos < nextPos) {
                nextPos = tempPos;
            }
        }
        return nextPos - 1;
    }

    /**
     * Strip the selection operator.
     * 
     * @param node
     *            to operate on
     * @param startIndex
     *            to strip from
     * @param endIndex
     *            to strip from
     * @return stripped node
     */
    private String stripOperator(String node, int startIndex, int endIndex) {
        // Removes the inclusive range startIndex..endIndex and joins what is left on both sides.
        // For "Pic@SI_ID" with 3..8 the result is "Pic". A range that starts at 0 and reaches the
        // end yields "".
        if (startIndex > 0) {
            if (endIndex >= node.length() - 1) {
                return node.substring(0, startIndex);
            }
            return node.substring(0, startIndex) + node.substring(endIndex + 1);
        }
        if (endIndex >= node.length() - 1) {
            return "";
        }
        return node.substring(endIndex + 1);
    }

    /**
     * Parses the parameter list, just saving the parameters for later
     * processing...in case someone needed to...
     * 
     * @param parameterList
     *            string
     * @return parameter list
     * @throws URIParserException
     *             thrown to caller
     */
    private String handleParameters(String parameterList) throws URIParserException {
        // The last '?' starts the list, which runs up to the next '[', '@' or '/' after it, or to
        // the end.
        int beginPR = parameterList.lastIndexOf('?');

        if (beginPR < 0) {
            return parameterList; // return the string if no parameters
        }
        int endPR = findOperatorEndIndex(beginPR, parameterList);
        if ((m_paramList != null) && LOG.isWarnEnabled()) {
            LOG.warn("WARNING: handleParameters called twice (a param list was parsed twice, or the same URIQP was used without reset getting called...) - this instance may be in an inconsistent state!");
            // we call it anyway, because even
            // though this is bad form, it will still work
        }
        m_paramList = new URIParameterHelper(parameterList.substring(beginPR, endPR + 1));

        // A node made only of parameters lists the children of the parents with no name filter.
        // For a cuid list without a slash the listed objects stay the subject, so that case is
        // left alone.
        if ((beginPR == 0) && !m_queryParentsOnly) {
            m_nameInWhere = false;
            m_trailingSlash = true;

        }
        if (m_paramList.containsKey("OrderBy")) {
            if ((m_queryOrderBy != null) && (m_queryOrderBy.length() > 0)) {
                LOG.warn("While parsing parameters, ORDER BY got overwritten.  Previous Value was '" + m_queryOrderBy
                        + "'");
            }
            m_queryOrderBy = (String) m_paramList.getParameter("OrderBy".toLowerCase(Locale.ENGLISH));
        }
        // A non-numeric PageSize is an error, but zero or a negative value is ignored and leaves
        // paging unchanged.
        if (m_paramList.containsKey("PageSize")) {
            try {
                String strpagesize = (String) m_paramList.getParameter("PageSize");
                Integer pagesize = Integer.valueOf(strpagesize);

                int psize = pagesize.intValue();
                if (psize > 0) {
                    m_pageSize = psize;
                    m_hadPageSizeParam = true;
                }
            } catch (Exception e) {
                LOG.error("Invalid URI: Paging parameters only partially specified with pagesize!", e);

                throw new URIParserException.InvalidURI(m_originalURI);
            }
        }
        // Any integer is stored here; buildCMSQueryHolder applies only values above zero.
        if (m_paramList.containsKey("Page")) {
            try {
                String strPageNum = ((String) m_paramList.getParameter("Page"));
                Integer pageNum = Integer.valueOf(strPageNum);
                m_pageNum = pageNum.intValue();
            } catch (Exception e) {
                LOG.error("Invalid URI: Page parameter is not a valid integer", e);

                throw new URIParserException.InvalidURI(m_originalURI);
            }
        }

        return stripOperator(parameterList, beginPR, endPR);
    }

    /**
     * Parse an attribute list (URI path @ selection operator) of a path. The
     * attributes are stored in the select list, the method throws back the
     * string with the attribute set stripped off of it, leaving the part of
     * the URI to continue processing.
     * 
     * @param attribute
     *            string to parse
     * @return string with the attributes stripped off
     */
    private String handleAttribute(String attribute) {
        int attIndex = attribute.indexOf("@");
        if (attIndex < 0) {
            return attribute;
        }
        int attEndIndex = findOperatorEndIndex(attIndex, attribute);

        // search for other operators so we don't go past them (and possible the
        // string)
        String attributeList = attribute.substring(attIndex + 1, attEndIndex + 1);
        // The select list is replaced, not merged. "Picture@SI_ID,SI_NAME" selects "SI_ID,SI_NAME"
        // and returns "Picture". With '@' first there is no name, so the children of the parents
        // are listed.
        m_querySelect = attributeList;

        if (attIndex == 0) {
            // no name before the attribute list
            m_nameInWhere = false;
            m_trailingSlash = true;
        } else {
            m_nameInWhere = true;
        }

        return stripOperator(attribute, attIndex, attEndIndex);
    }

    /**
     * Handle conversion of wildcards to SQL wildcard '%' and include instances
     * of existing SQL wildcard. Method has the side affect of setting m_useLike
     * to true if the SQL wildcard is actually used.
     * 
     * @param wild
     *            characters to parse into SQL
     */
    private void handleWild(String wild) {
        // "Rep*" sets a LIKE pattern with '%' in place of '*'. A lone "*" adds no name filter,
        // leaving the parent or ancestor restriction alone to select objects.
        if (wild.length() > 1) {
            m_useLike = true;
            String decoded = StringHelper.decodeURIToSQLLike(wild.replace('*', '%'));
            m_queryLike = decoded;

        } else {
            // just a wildcard...just delete it as the where will get
            // taken care of by the parents or ancestors setting
            m_nameInWhere = false;
        }
    }

    /**
     * Parse a condition list [] of a path. This amounts to usage of the
     * selection operator with a resulting behavior which needs to be parsed
     * within the URIQueryParser. The conditions are stored in the where list,
     * the method throws back the rest of the path string, leaving the part of
     * the URI to continue processing. The conditions can be added to the select
     * list, however, if they follow SQL for a boolean expression.
     * 
     * @param condition
     *            string to parse
     * @return remainder of URI path
     * @throws URIParserException
     *             Exception in parsing
     */
    private String handleCondition(String condition) throws URIParserException {
        String conditionExp;
        int condIndex = condition.indexOf("[");
        int condIndexEnd = condition.indexOf("]");

        if (condIndex < 0 && condIndexEnd < 0) {
            return condition;
        } else if (condIndexEnd < condIndex) {
            LOG.error("Malformed Conditional Expression:" + condition);
            throw new URIParserException.MalformedConditional(condition);
        }
        // get the condition expression
        conditionExp = condition.substring(condIndex + 1, condIndexEnd);
        conditionExp = StringHelper.decodeURI(conditionExp);

        // figure out what to do with it
        if (condIndex == 0) {
            m_nameInWhere = false;
            m_trailingSlash = true;
            if (m_queryWhere.length() > 0) {
                m_queryWhere.append(" AND ");
            }
            m_queryWhere.append("(");
            m_queryWhere.append(conditionExp);
            m_queryWhere.append(")");
        } else {
            m_usingRelationship = true;
            String useConditionExp = conditionExp;
            // The two group properties are compared ignoring case and replaced by their
            // relationship forms. Any other expression is used as given.
            if (conditionExp.toUpperCase(Locale.ENGLISH).equals("SI_USERGROUPS")) {
                useConditionExp = "SI_REL_USERGROUPS";
            } else if (conditionExp.toUpperCase(Locale.ENGLISH).equals("SI_GROUP_MEMBERS")) {
                useConditionExp = "SI_REL_GROUP_MEMBERS";
            }

            if (condition.startsWith("ancestors")) {
                m_queryRelationshipType = "Ancestors";
                m_queryRelationshipSelection.append("SI_RELATION_PARENTS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_PARENTS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");
            } else if (condition.startsWith("descendants")) {
                m_queryRelationshipType = "Descendants";
                m_queryRelationshipSelection.append("SI_RELATION_CHILDREN_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");
            } else if (condition.startsWith("connected components")) {
                m_queryRelationshipType = "ConnectedComponents";
                m_queryRelationshipSelection.append("SI_RELATION_CHILDREN_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_PARENTS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_PARENTS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");
            } else if (condition.startsWith("parents")) {
                m_queryRelationshipType = "Parents";
                m_queryRelationshipSelection.append("SI_RELATION_PARENTS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_PARENTS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");
            } else if (condition.startsWith("children")) {
                m_queryRelationshipType = "Children";
                m_queryRelationshipSelection.append("SI_RELATION_CHILDREN_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);

                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");

            } else if (condition.startsWith("members")) {
                m_queryRelationshipType = "Members";
                m_queryRelationshipSelection.append("SI_RELATION_CHILDREN_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_MEMBERS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");
            } else if (condition.startsWith("groups")) {
                m_queryRelationshipType = "Groups";
                m_queryRelationshipSelection.append("SI_RELATION_CHILDREN_GROUPS_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("' OR SI_RELATION_CHILDREN_GROUPS_ATTRIBUTE_PROPERTY='");
                m_queryRelationshipSelection.append(useConditionExp);
                m_queryRelationshipSelection.append("'");
            } else {
                // A prefix that is not a relationship keyword, e.g. "Report[SI_KIND='Folder']",
                // keeps the name as key node and adds the expression as an ordinary filter.
                m_usingRelationship = false;
                m_nameInWhere = true;
                if (m_queryWhere.length() > 0) {
                    m_queryWhere.append(" AND ");
                }
                m_queryWhere.append("(");
                m_queryWhere.append(useConditionExp);
                m_queryWhere.append(")");
            }
        }
        // For a relationship, the keyword before '[' is dropped together with the brackets, so it
        // never becomes a name filter. Only the text after ']' goes on to further processing.
        if (m_usingRelationship) {
            // cuts off remaining string at the conditional index end
            if (condIndexEnd < (condition.length() - 1)) {
                return condition.substring(condIndexEnd + 1);
            }
            return "";
        }
        return stripOperator(condition, condIndex, condIndexEnd);

    }

    // CUID Handling Method

    /**
     * Handle a request to retrieve data by specified ids or CUIDs, e.g.
     * <ul>
     * cuid://&lt;2393,1232,2929,783,2229&gt;
     * </ul>
     * returns the specified objects. The list may be followed by a path:
     * <ul>
     * cuid://&lt;2393,1232,2929,783,2229&gt;/Folder 0
     * </ul>
     * in which case the listed objects are used as the parents for processing
     * the path nodes.
     * 
     * @param expression
     *            to parse
     * @return CMS Query holder
     * @throws URIParserException
     *             Exception in parsing
     */
    private CMSQueryHolder handleCuidList(String expression) throws URIParserException {
        int startIndex = expression.indexOf('<');
        int endIndex = expression.indexOf('>');
        String idExpression;
        if ((startIndex < 0) || (endIndex < 0) || endIndex < startIndex) {
            LOG.error("Malformed cuid protocol call, expression must begin with cuid://<...>");
            throw new URIParserException.MalformedCuidExpression(expression);
        }
        HashSet<Integer> validParents = new HashSet<Integer>();
        String remainingPath = ""; // store any post-list path

        if (expression.length() > endIndex + 1) {
            // preserve the expression if we have
            // additional stuff
            remainingPath = expression.substring(endIndex + 1);
        }
        idExpression = expression.substring(startIndex + 1, endIndex);
        String[] ids = idExpression.split(",");
        int idCount = ids.length;

        if (m_querySelect.length() == 0) {
            m_querySelect = DEFAULT_SELECT_LIST;
        }

        m_queryFrom = "CI_INFOOBJECTS, CI_APPOBJECTS, CI_SYSTEMOBJECTS";
        // Determine if the list is a list of cuids or ids
        boolean usingCUIDs = true;

        // we cache the where list so that we avoid populating it in
        // the case that we can't process the select statement
        StringBuffer whereClause = new StringBuffer();
        // the first entry decides: if it is an integer it's an ID list,
        // otherwise a cuid list
        try {
            // The first entry decides the list type, and a later entry of the other kind throws.
            // "<12, 34>" gives "(SI_ID IN (12,34))" and "<AbC, dEf>" gives "(SI_CUID IN
            // ('AbC','dEf'))". An empty list "<>" is treated as a single empty CUID.
            Integer.parseInt(ids[0].trim());
            usingCUIDs = false;
            whereClause.append("(SI_ID IN (");
        } catch (NumberFormatException nfe) {
            usingCUIDs = true;
            whereClause.append("(SI_CUID IN (");
        }

        for (int i = 0; i < idCount; i++) {
            String curID = ids[i].trim();
            // determine if we're dealing instead with supposed IDs or CUIDs
            if (i != 0) {
                whereClause.append(",");
            }
            try {
                Integer intID = new Integer(Integer.parseInt(curID));
                if (usingCUIDs) {
                    LOG.error("Found an ID in a list of CUIDs: " + curID);
                    throw new URIParserException.FoundIDInCuidList(curID);
                }
                validParents.add(intID);
                whereClause.append(curID);
            } catch (NumberFormatException nfe) {
                // list of IDs didn't turn out to be integers
                if (!usingCUIDs) {
                    LOG.error("Found a CUID in a list of IDs: " + curID);
                    throw new URIParserException.FoundCuidInIDList(curID);
                }
                whereClause.append("'");
                whereClause.append(curID);
                whereClause.append("'");
            }
        }
        whereClause.append("))");

        // NEXT: If path follows the selection, get those parents
        if (remainingPath.length() > 0) {

            if (usingCUIDs) {

                // CUIDs must first be turned into IDs to serve as parents. TOP idCount allows one
                // row per listed CUID. Numeric IDs were already added to validParents above.
                String tempSQL = "SELECT TOP " + idCount + " "
                        + "SI_ID FROM CI_INFOOBJECTS,CI_SYSTEMOBJECTS,CI_APPOBJECTS" + " WHERE " + whereClause;
                // obtain the infostore and execute the query
                m_queryCount++; // increase the query count here
                IInfoObjects curObjects = null;
                try {
                    curObjects = m_infoStore.query(tempSQL);
                } catch (SDKException sdke) {
                    throw new URIParserException.CESDKException(sdke);
                }
                if (curObjects != null) {
                    int numObjects = curObjects.size();
                    for (int i = 0; i < numObjects; i++) {
                        IInfoObject curObject = (IInfoObject) curObjects.get(i);
                        validParents.add(new Integer(curObject.getID()));
                    }
                }
            }
            // make sure that the path follows one of these
            if (validParents.size() <= 0) {
                LOG.error("Invalid URI path node - could not find objects matching the following cuids: "
                        + idExpression);
                throw new URIParserException.InvalidPathNode(idExpression);
            }
            // reset the query members which are intended to be modified in
            // handlePathNodes
            // and recompute the where clause
            m_queryWhere = new StringBuffer(128);
            m_trailingSlash = false;

            // Text directly after '>' with no slash, e.g. "<12>@SI_NAME", applies to the listed
            // objects themselves rather than to their children.
            if (!remainingPath.startsWith("/")) {
                m_queryParentsOnly = true;
            }

            handlePathNodes(remainingPath, validParents);
        } else {
            // Set the parameter set in case extra function calls are made with
            // this
            m_queryWhere = whereClause;

            // sets the query Top, for large initial lists
            if (idCount > DEFAULT_TOP_SIZE) {
                m_queryTop = idCount;
            }
        }
        try {
            return buildCMSQueryHolder();
        } catch (SDKException.InvalidCMSQuery e) {
            throw new URIParserException.MalformedCuidExpression(expression, e);
        }
    }

    // QUERY Handling Methods

    /**
     * Handles the Query expression for a URIQueryParser. Essentially, this
     * method beefs up the SQL Query that we are interested in as a starting
     * point, checks to see if there are any additional URIParameter's
     * associated with expression, and builds a CMSQueryHolder object for the
     * caller.
     * 
     * @param expression
     *            to parse
     * @return CMS Query holder
     * @throws URIParserException
     *             Exception in parsing
     */
    private CMSQueryHolder handleQuery(String expression) throws URIParserException {
        String sql;
        int iQueryStart = expression.indexOf('{');
        int iQueryEnd = expression.lastIndexOf('}');

        // The expression must start with '{' and contain a later '}'. Unlike the other protocols
        // it is not encoded in processURI, so the SQL between the braces is used as written.
        if (iQueryStart != 0 || iQueryEnd < 0 || iQueryStart > iQueryEnd) {
            LOG.error("ERROR: Malformed query protocol: " + expression);
            throw new URIParserException.MalformedQueryExpression(expression);
        }

        // find the last } that isn't escaped; anything after it is encoded
        // so that a following ? can be parsed as a parameter list
        int endQueryIndex = iQueryEnd;
        // Walks back past any '}' preceded by a backslash. Only the text after the accepted brace
        // is encoded, so a "?PageSize=10" tail can be parsed as parameters without touching the
        // SQL.
        while (endQueryIndex > 0) {

            char charBeforeBrace = expression.charAt(endQueryIndex - 1);
            if (charBeforeBrace == '\\') {
                // the character before the brace is escaping it...next please
                endQueryIndex = expression.lastIndexOf('}', endQueryIndex - 1);
                continue;
            }
            if (expression.length() > endQueryIndex + 1) {
                // this is not elegant at all, but not likely to cause that
                // much of a bottleneck
                StringBuffer temp = new StringBuffer(expression.length() * 2);
                temp.append(expression.substring(0, endQueryIndex + 1));
                temp.append(StringHelper.encodeURI(expression.substring(endQueryIndex + 1), ESCAPE_CHARACTER));
                expression = temp.toString();
            }
            break;
        }

        // parameters are expected after the closing }

        if (expression.indexOf("?", endQueryIndex) >= 0) {
            // The search for '?' starts at the closing brace, so a '?' that appears only inside
            // the SQL does not start parameter parsing.
            expression = handleParameters(expression);
        }

        sql = (expression.substring(iQueryStart + 1, endQueryIndex));
        try {
            return buildCMSQueryHolder(sql);
        } catch (SDKException.InvalidCMSQuery e) {
            throw new URIParserException.InvalidSQLQuery(expression, e);
        }
    }

    // SEARCH Handling Methods

    /**
     * Handles the search protocol's expression. This helper method parses up
     * the search expression so that the query statement can be generated for
     * the CMSQueryHolder. The options are grabbed, quoted words are parsed out
     * as being one search word, and url wildcards and CMS wildcards are
     * replaced, etc.
     * 
     * @param expression
     *            to parse
     * @return CMS Query holder
     * @throws URIParserException
     *             Exception in parsing
     */
    private CMSQueryHolder handleSearch(String expression) throws URIParserException {
        // what search options can occur
        int optionsIndex = expression.indexOf("?");
        int startSearch = expression.indexOf('{');
        int endSearch = expression.indexOf('}');
        int searchOptions = 0;

        if (startSearch != 0 || endSearch <= 0) {
            LOG.error("Malformed search protocol call, expression must be search://{...}?OPTION1=X&OPTION2=Y");
            throw new URIParserException.MalformedSearchExpression(expression);
        }

        // set the options, if parameters are included after the search
        // string; otherwise use the default options
        if (optionsIndex >= 0 && optionsIndex > endSearch) {
            expression = handleParameters(expression);
            searchOptions = m_paramList.getSearchOptions();
        } else {
            searchOptions = SearchHelper.DEFAULT_SEARCH_OPTIONS;
        }
        String searchString = expression.substring(startSearch + 1, endSearch);
        // splits on single quote, this ensures that only phrases
        // enclosed in single quotes will be treated separately
        String splitOn = "'";
        // The -1 limit keeps trailing empty parts, so the count reflects every quote. "a 'b c' d"
        // yields ["a ", "b c", " d"], an odd count, and the odd indexes are the quoted phrases. "a
        // 'b" yields two parts and is rejected.
        String[] quoteSplit = searchString.split(splitOn, -1);
        int numQS = quoteSplit.length;
        if ((numQS % 2) != 1) { // an even count means a quote was left open
            LOG.error("Malformed search expression: Unterminated quote found.");
            throw new URIParserException.MalformedSearchExpression(searchString);
        } else {
            SearchHelper search = null;
            search = new SearchHelper(searchOptions);
            for (int i = 0; i < numQS; i++) {
                if ((i % 2) == 1) {
                    String nextWord = quoteSplit[i].trim();
                    // inherently a length check
                    if (nextWord.length() > 0) {
                        search.addSearchWord(search.formatSearchWord(nextWord));
                    }
                } else {
                    // Outside quotes, each whitespace-separated word is a separate search word.
                    // Empty pieces, such as one produced by leading spaces, are skipped.
                    String[] searchWords = quoteSplit[i].split("(\\s+)");
                    int numSW = searchWords.length;
                    for (int j = 0; j < numSW; j++) {
                        String nextWord = searchWords[j].trim();

                        if (nextWord.length() > 0) {
                            search.addSearchWord(search.formatSearchWord(nextWord));
                        }
                    }
                }
            }
            // tie off the SQL expression and pull out members
            search.finishSQL();
            m_querySelect = search.getQuerySelect();
            m_queryFrom = search.getQueryFrom();
            // m_queryWhere is empty after a reset, so normally no AND is prepended.
            if (m_queryWhere.length() > 0) {
                m_queryWhere.append(" AND ");
            }

            m_queryWhere.append("(");
            m_queryWhere.append(search.getQueryWhere());
            m_queryWhere.append(")");
        }
        try {
            return buildCMSQueryHolder();
        } catch (SDKException.InvalidCMSQuery e) {
            throw new URIParserException.MalformedSearchExpression(expression, e);
        }
    }

    // Query Execution Methods

    /**
     * Builds the CMS query included in the class ivars into a CMSQueryHolder
     * instance to return.
     * 
     * @return CMSQueryHolder for fetching results
     * @throws SDKException.InvalidCMSQuery
     *             thrown on CMS query errors
     */
    private CMSQueryHolder buildCMSQueryHolder() throws SDKException.InvalidCMSQuery {
        return buildCMSQueryHolder(assembleCMSQuery());
    }

    /**
     * Given a CMS query, builds the resulting CMSQueryHolder object for the
     * caller.
     * 
     * @param cmsQuery
     *            query
     * @return CMSQueryHolder holder info
     * @throws SDKException.InvalidCMSQuery
     *             Exception in Invalid query
     */
    private CMSQueryHolder buildCMSQueryHolder(String cmsQuery) throws SDKException.InvalidCMSQuery {
        // Top N is maintained only when paging options were given and request it. A null
        // m_pagingOptions means false.
        CMSQueryHolder query = new CMSQueryHolder(m_infoStore, cmsQuery, m_pageSize, m_pagingOptions == null ? false
                : m_pagingOptions.isMaintainTopN());

        // use the requested page if one was given; otherwise fall back to
        // page 1 when the holder has no valid page yet
        if (m_pageNum > 0 || query.getCurrentPageNumber() <= 0) {
            query.setCurrentPageNumber(m_pageNum > 0 ? m_pageNum : 1);
        }
        return query;
    }
}
