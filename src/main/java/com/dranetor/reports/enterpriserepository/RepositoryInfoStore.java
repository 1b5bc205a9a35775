package com.dranetor.reports.enterpriserepository;

import com.dranetor.reports.common.asserts.CrystalAssert;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IFiles;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.IRemoteFile;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.properties.IProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class provides the methods to access the CMS infostore (infoobjects and
 * application objects).
 * <p>
 * Make sure the data member {@link #infoStore infoStore} is set before using this
 * class.
 * </p>
 */
final class RepositoryInfoStore
{
	// public
    public static final String INFO_OBJECTS_DB = "CI_INFOOBJECTS";
    public static final String APPLICATION_OBJECTS_DB = "CI_APPOBJECTS";
    public static final String SYSTEM_OBJECTS_DB = "CI_SYSTEMOBJECTS";

    
    /** logger */
    private static final Logger logger = Logger.getLogger(RepositoryInfoStore.class.getName());
    
    /** invalid file size */
    public static int INVALID_FILE_SIZE = -1;
    
    /** The maximum expected size for an attribute/value pair in a query */
    private static final int ATTRIBUTE_VALUE_PAIR_SIZE = 32;
    
    /**
     * This is used only as a per-value capacity hint when building WHERE clauses.
     */
    private static final int CONDITION_VALUE_PAIR_SIZE = 32;
    
    /** The attributes that will always be returned in the query results */
    private static final HashSet<Integer> basicQueryAttributes = new HashSet<Integer>();
    /** Populate the set of basic attributes that should be returned in the query */
    static {
        basicQueryAttributes.add(CePropertyID.SI_CUID);
        basicQueryAttributes.add(CePropertyID.SI_ID);
        basicQueryAttributes.add(CePropertyID.SI_NAME);
        basicQueryAttributes.add(CePropertyID.SI_PARENTID);
        basicQueryAttributes.add(CePropertyID.SI_PROGID);
        basicQueryAttributes.add(CePropertyID.SI_PARENT_CUID);
        basicQueryAttributes.add(CePropertyID.SI_UPDATE_TS);
        basicQueryAttributes.add(CePropertyID.SI_DESCRIPTION);
        
        basicQueryAttributes.add(RepositoryMetaDataAttribute.SI_VERSIONS);
        basicQueryAttributes.add(RepositoryMetaDataAttribute.SI_METADATA_AUTHOR);
        basicQueryAttributes.add(CePropertyID.SI_CONTENT_LOCALE);
    }
    
    /** The string of the basic attributes to be returned in the query */
    private static final String basicQueryAttributesString;
    /** Convert the basic attributes to a String */
    static {
        StringBuilder queryString = new StringBuilder();
        // This runs after the static block above has filled basicQueryAttributes, so the two
        // blocks must stay in this textual order. With the flag set to false, no separator is
        // placed before the first name. The result is a plain list such as "SI_CUID, SI_ID,
        // SI_NAME". Set iteration decides the order of the names.
        makeQueryAttributes(queryString, basicQueryAttributes, false);
        basicQueryAttributesString = queryString.toString();
    }
    
    /** infostore obj */
    private IInfoStore infoStore = null;
     
    /**
	 * Constructor
	 */
	RepositoryInfoStore(IInfoStore infoStore)
	{
	    // Every query and file method calls infoStore directly, so a non-null store is assumed
	    // from construction on.
	    CrystalAssert.ASSERT(infoStore != null);
	    
	    this.infoStore = infoStore;
	}
	
	/**
	 * Set the infoStore object.
	 * @param infoStore IInfoStore
	 */
	void setInfoStore(IInfoStore infoStore)
	{
	    // Replacing the store takes effect for all later calls on this instance.
	    CrystalAssert.ASSERT(infoStore != null);
	    
	    this.infoStore = infoStore;
	}
	
	/**
     * Find the IInfoObject for a referenced CUID.
     * 
     * @param cuid the CUID from the parsed URI of the referenced object
     * @return IInfoObject corresponding to the CUID
     * @throws EnterpriseException Failure to find the IInfoObject corresponding to the
     *         CUID
     */
	IInfoObject findObjectByCUID(String database, String cuid) throws EnterpriseException
    {
	    // This uses only the basic attribute set, because null means no extra attributes.
	    return retrieveObjectByCUID(database, cuid, null);
    }
	
	/**
     * Find the IInfoObject for a given CUID.
     * 
     * @param cuid the CUID from the parsed URI of the given object
     * @return IInfoObject corresponding to the CUID or null if not found
     * @throws EnterpriseException Failure to find the IInfoObject corresponding to the
     *         CUID
     */
	IInfoObject retrieveObjectByCUID(String database, String cuid, 
            Set<Integer> attributes) throws EnterpriseException
    {
        // An empty or null CUID is rejected before any query is built. Without this check an empty
        // value would still yield "SI_CUID = ''".
        if (cuid == null || cuid.length() == 0)
        {
            logger.error("Invalid Argument - cuid is null or is empty");
            throw new IllegalArgumentException();
        }

        String query = makeCompleteQuery(database, attributes, CePropertyID.SI_CUID, cuid);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000038", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query.toString());
            // No match gives null rather than an exception. Callers must check for null.
            if (infoObjects == null || infoObjects.getResultSize() <= 0) {
                return null;
            } else {
                // It is expected that there will be only one result.
                IInfoObject infoObject = (IInfoObject) infoObjects.get(0);
                return infoObject;
            }
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000039", "",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }
	
	/**
     * Find the IInfoObject for an array of CUIDs.
     * 
     * @param cuids The array of CUIDs
     * @return IInfoObject corresponding to the CUID or null if not found
     * @throws EnterpriseException Failure to find the IInfoObject corresponding to the
     *         CUID
     */
    HashMap<String, IInfoObject> findObjectByCUID(String database, String[] cuids)
            throws EnterpriseException
    {
        return retrieveObjectByCUID(database, cuids, null);
    }
    
    /**
     * Find the IInfoObject for an array of CUIDs.
     * 
     * @param cuids The array of CUIDs
     * @return IInfoObject corresponding to the CUID or null if not found
     * @throws EnterpriseException Failure to find the IInfoObject corresponding to the
     *         CUID
     */
    HashMap<String, IInfoObject> retrieveObjectByCUID(String database, String[] cuids, 
            Set<Integer> attributes) throws EnterpriseException
    {
        // The array itself must be non-empty. Individual null entries are allowed and are skipped
        // both in the query and in the map.
        if (cuids == null || cuids.length == 0)
        {
            logger.error("Invalid Argument - cuids is null or contains no element");
            throw new IllegalArgumentException();
        }

        String query = makeCompleteQuery(database, attributes, CePropertyID.SI_CUID, cuids);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000040", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query.toString());
            // When nothing matches at all, the whole result is null rather than a map of nulls.
            // Callers must handle both cases.
            if (infoObjects == null || infoObjects.getResultSize() <= 0) {
                return null;
            } else {
                // Every requested non-null CUID becomes a key that starts out as null. Once at
                // least one object is found, the map therefore lists requested CUIDs that have no
                // match with a null value. Duplicate CUIDs in the array collapse into one key.
                HashMap<String, IInfoObject> cuidToInfoObject = new HashMap<String, IInfoObject>(cuids.length);
                
                for (String cuid: cuids)
                {
                    if (cuid == null) continue;
                    cuidToInfoObject.put(cuid, null);
                }

                // Keep the first result found for each requested CUID.
                for (Object object : infoObjects) {
                    IInfoObject infoObject = (IInfoObject) object;

                    String infoObjectCUID = infoObject.getCUID();
                    // Objects whose CUID was not requested are ignored. The get() == null test
                    // keeps the first object seen for each CUID.
                    if (infoObjectCUID != null &&
                            cuidToInfoObject.containsKey(infoObjectCUID) &&
                            cuidToInfoObject.get(infoObjectCUID) == null) 
                    {

                        cuidToInfoObject.put(infoObjectCUID, infoObject);
                    }
                }
                return cuidToInfoObject;
            }
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000041", "",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }
    
    /**
     * Find the IInfoObject for an given name.
     * 
     * @param name The name
     * @param otherConditions The other conditions for the query
     * @return IInfoObjects
     *         corresponding to the criteria or null if none found
     * @throws EnterpriseException Failure to find the IInfoObjects corresponding to the
     *         CUID
     */
    List<IInfoObject> findObjectByName(String database, String name, 
            Map<Integer, String> otherConditions) throws EnterpriseException
    {
        return retrieveObjectByName(database, name, otherConditions, null);
    }
    
    /**
     * Find the IInfoObject for an given name.
     * 
     * @param name The name
     * @param otherConditions The other conditions for the query
     * @param attributes The set of attributes to be returned
     * @return IInfoObjects
     *         corresponding to the criteria or null if none found
     * @throws EnterpriseException Failure to find the IInfoObjects corresponding to the
     *         CUID
     */
    List<IInfoObject> retrieveObjectByName(String database, String name, 
            Map<Integer, String> otherConditions, Set<Integer> attributes) 
            throws EnterpriseException
    {
        if (name == null || name.length() == 0)
        {
            logger.error("Invalid Argument - name is null or is empty");
            throw new IllegalArgumentException();
        }
        
        // A null map is replaced by a fresh one. A map passed by the caller is written into, and
        // it keeps the SI_NAME entry after this call. Any SI_NAME the caller put there is
        // overwritten by name.
        if (otherConditions == null) 
        {
            otherConditions = new HashMap<Integer, String>();
        }
        // The name is ANDed with every other condition that has a non-null value.
        otherConditions.put(CePropertyID.SI_NAME, name);
        
        String query = makeCompleteQuery(database, attributes, otherConditions);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000042", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query.toString());
            if (infoObjects == null || infoObjects.getResultSize() <= 0)
            {
                return null;
            }
            else
            {
                // The objects are copied into a plain list in result order.
                List<IInfoObject> infoObjList = 
                    new ArrayList<IInfoObject>(infoObjects.size());

                for (Object object : infoObjects) {
                    IInfoObject infoObject = (IInfoObject) object;
                    infoObjList.add(infoObject);
                }

                return infoObjList;
            }
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000043", "",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }
    
    /**
     * Find the IInfoObjects for an array of names.
     * 
     * @param names The array of names
     * @param otherConditions The other conditions for the query
     *            strings
     * @return IInfoObjects for the joined names or null if not found
     * @throws EnterpriseException Failure to find the IInfoObjects for the CUIDs
     */
    Map<String, List<IInfoObject>> findObjectByName(String database, String[] names, 
            Map<Integer, String> otherConditions) throws EnterpriseException
    {
        return retrieveObjectByName(database, names, otherConditions, null);
    }
    
    /**
     * Find the IInfoObjects for an array of names.
     * 
     * @param names The array of names
     * @param otherConditions The other conditions for the query
     *            strings
     * @param attributes The set of attributes to be returned
     * @return IInfoObjects for the joined names or null if not found
     * @throws EnterpriseException Failure to find the IInfoObjects for the CUIDs
     */
    Map<String, List<IInfoObject>> retrieveObjectByName(String database, String[] names, 
            Map<Integer, String> otherConditions, Set attributes) 
    throws EnterpriseException
    {
        if (names == null || names.length == 0)
        {
            logger.error("Invalid Argument - names is null or is empty");
            throw new IllegalArgumentException();
        }
        
        // Each name gets its own copy of otherConditions, so the caller's map is never modified
        // here. The groups are ORed. For example, names {"a","b"} with {SI_PARENTID=5} give
        // "(SI_PARENTID = '5' AND SI_NAME = 'a') OR (SI_PARENTID = '5' AND SI_NAME = 'b')", though
        // the order inside each group follows map iteration.
        int size = names.length;
        if (otherConditions == null) {
            otherConditions = new HashMap<Integer, String>();
        }
        List<Map<Integer, String>> conditions = new ArrayList<Map<Integer, String>>(size);
        for (int index = 0; index < size; index++) {
            Map<Integer, String> nameConditions = new HashMap<Integer, String>(otherConditions);
            // A null name leaves SI_NAME without a value, and that entry is then skipped in the
            // query. That group matches on the other conditions alone.
            nameConditions.put(CePropertyID.SI_NAME, names[index]);
            conditions.add(nameConditions);
        }
        
        String query = makeCompleteQuery(database, attributes, conditions);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000044", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query.toString());
            if (infoObjects == null || infoObjects.getResultSize() <= 0) {
                return null;
            } else {

                Map<String, List<IInfoObject>> nameToInfoObjectListMap = 
                    new HashMap<String, List<IInfoObject>>();

                for (Object object : infoObjects) {
                    IInfoObject infoObject = (IInfoObject) object;
                    // Results are grouped by title. Objects with a blank title are dropped, and
                    // several objects with the same title end up in one list.
                    String name = infoObject.getTitle();
                    if (name == null || name.trim().length() == 0) continue;
                    List<IInfoObject> infoObjList = nameToInfoObjectListMap.get(name);
                    if (infoObjList == null) {
                        // Each new list is sized to the full result count. This is an upper bound,
                        // so appends never need to resize.
                        infoObjList = new ArrayList<IInfoObject>(infoObjects.size());
                    }
                    infoObjList.add(infoObject);
                    nameToInfoObjectListMap.put(name, infoObjList);
                }

                return nameToInfoObjectListMap;
            }
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000045", "",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }

    /**
     * Find the IInfoObject for a given list of attribute-value mapping.
     * 
     * @param conditions The list of attribute-value mappings
     * @return List<IInfoObject> corresponding to the criteria or null if none found
     * @throws EnterpriseException Failure to find the IInfoObject corresponding to the
     *         criteria
     */
    List<IInfoObject> findObjectByConditions(String database, List<Map<Integer, String>> conditions) 
    throws EnterpriseException
    {
        // At least one group is required. The groups are ORed and the entries within each map are
        // ANDed, as built by the list overload.
        if (conditions == null || conditions.size() == 0)
        {
            logger.error("Invalid Argument - conditions is null or contains no element");
            throw new IllegalArgumentException();
        }
        
        
        String query = makeCompleteQuery(database, null, conditions);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000046", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query.toString());
            if (infoObjects == null || infoObjects.getResultSize() <= 0)
            {
                return null;
            }
            else
            {
                List<IInfoObject> infoObjList = 
                    new ArrayList<IInfoObject>(infoObjects.size());

                for (Object object : infoObjects) {
                    IInfoObject infoObject = (IInfoObject) object;
                    infoObjList.add(infoObject);
                }

                return infoObjList;
            }
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000047", "",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }

    
    /**
     * Find the IInfoObject for a relation
     * 
     * @param relationType The relation type
     * @param relationConditions The specified info for the relation
     * @param sourceConditions The specified info for the source (src) object
     * @param otherConditions The specified info for the object pointed to by the relation (dest)
     * @return IInfoObject corresponding to the criteria or null if none found
     * @throws EnterpriseException Failure to find the IInfoObject corresponding to the
     *         relation
     */
    List<IInfoObject> findObjectByRelation(String database, RelationType relationType,
            Map<Integer, String> relationConditions, Map<Integer, String> sourceConditions,
            Map<Integer, String> otherConditions) throws EnterpriseException
    {
        // These checks match the ones in the relation query builder. Rejecting bad input here
        // turns it into an IllegalArgumentException instead of a NoQueryGenerated error.
        if (relationType == null || 
                relationConditions == null || 
                relationConditions.size() == 0 ||
                sourceConditions == null || 
                sourceConditions.size() == 0)
        {
            logger.error("Invalid Argument");
            throw new IllegalArgumentException();
        }
        
        String query = makeCompleteQuery(database, null, relationType, relationConditions,
                sourceConditions, otherConditions);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000048", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query.toString());
            if (infoObjects == null || infoObjects.getResultSize() <= 0)
            {
                return null;
            }
            else
            {
                List<IInfoObject> infoObjList = 
                    new ArrayList<IInfoObject>(infoObjects.size());

                for (Object object : infoObjects) {
                    IInfoObject infoObject = (IInfoObject) object;
                    infoObjList.add(infoObject);
                }

                return infoObjList;
            }
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000049", "",
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }

    /**
     * Create the complete query statement by the following process.
     * 
     * query :=  SELECT [attributes] FROM databaseName [ WHERE conditionKey = 'conditionValue' ];
     * 
     * Attributes: attribute [, [attributes]]
     * 
     * Conditions:   filter [[binary-operator] Expressions]
     * binary-operator: AND || OR
     * filter :=     conditionKey = 'conditionValue'
     * 
     * @param databaseName The name of the database
     * @param attributes The attribute set
     * @param conditionKey The attribute used in query criteria
     * @param conditionValue The value to query against
     * @return String - The query string or null if something goes wrong
     */
    private static String makeCompleteQuery(String databaseName, 
            Set<Integer> attributes, 
            Integer conditionKey,
            String conditionValue)
    {
        if (databaseName == null)
        {
            return null;
        }
        
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        
        query.append(basicQueryAttributesString);
        query.append(" ");
        
        // Add the required attributes
        makeQueryAttributes(query, attributes, true);
        
        query.append(" FROM ");
        query.append(databaseName);
        
        // Without both a key and a value the query has no WHERE clause. Public callers always pass
        // SI_CUID together with a non-empty value.
        if (conditionKey != null && conditionValue != null) {
            query.append(" WHERE ");
            query.append(CePropertyID.idToName(conditionKey));
            query.append(" = '");
            query.append(escapeQueryValue(conditionValue));
            query.append("'");
            return query.toString();
        } else {
            return query.toString();
        }
    }
    
    /**
     * Create the complete query statement.
     * <p>
     * query :=  SELECT [attributes] FROM databaseName [ WHERE conditionKey = 'conditionValue1' [OR conditionKey = 'conditionValue2'] ];
     * 
     * Attributes: attribute [, [attributes]]
     * 
     * Conditions:   filter [[binary-operator] Expressions]
     * binary-operator: AND || OR
     * filter :=     conditionKey = 'conditionValueN'
     * </p>
     * 
     * @param databaseName The name of the database
     * @param attributes The attribute set
     * @param conditionKey The attribute used in query criteria
     * @param conditionValues The values to query against
     * @return String - The query string or null if something goes wrong
     */
    private static String makeCompleteQuery(String databaseName, 
            Set<Integer> attributes, 
            Integer conditionKey,
            String[] conditionValues)
    {
        if (databaseName == null)
        {
            return null;
        }
        
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        
        query.append(basicQueryAttributesString);
        query.append(" ");
        
        // Add the required attributes
        makeQueryAttributes(query, attributes, true);
        
        query.append(" FROM ");
        query.append(databaseName);
        
        // Non-null values are ORed on the same key. For example, {"a","b"} gives "WHERE SI_CUID =
        // 'a' OR SI_CUID = 'b'". Null elements are skipped, and an array of nulls leaves the query
        // without a WHERE.
        if (conditionKey != null && 
                conditionValues != null && 
                conditionValues.length != 0) {
            // This is a capacity hint only. It is about 32 characters per value, with the same
            // arithmetic as for attributes.
            query.ensureCapacity(query.capacity() + 
                    CONDITION_VALUE_PAIR_SIZE * conditionValues.length);
            
            boolean hasPreviousCondition = false;
            for (String conditionValue : conditionValues) 
            {
                if (conditionValue != null) 
                {
                    if (hasPreviousCondition)
                    {
                        query.append(" OR ");
                    } 
                    else 
                    {
                        query.append(" WHERE ");
                        hasPreviousCondition = true;
                    }
                    
                    query.append(CePropertyID.idToName(conditionKey));
                    query.append(" = '");
                    query.append(escapeQueryValue(conditionValue));
                    query.append("'");
                }
            }
            
            return query.toString();
        } else {
            return query.toString();
        }
    }
    
    /**
     * Create the complete query statement.
     * <p>
     * query :=  SELECT [attributes] FROM databaseName [ WHERE conditionKey1 = 'conditionValue1' [AND conditionKey2 = 'conditionValue2'] ];
     * 
     * Attributes: attribute [, [attributes]]
     * 
     * Conditions:   filter [[binary-operator] Expressions]
     * binary-operator: AND
     * filter :=     conditionKey2 = 'conditionValue2'
     * </p>
     * 
     * @param databaseName The name of the database
     * @param attributes The attribute set
     * @param conditions The values to query against
     * @return String The query string or null if something goes wrong
     */
    private static String makeCompleteQuery(String databaseName, 
            Set<Integer> attributes, 
            Map<Integer, String> conditions)
    {
        if (databaseName == null)
        {
            return null;
        }
        
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        
        query.append(basicQueryAttributesString);
        query.append(" ");
        
        // Add the required attributes
        makeQueryAttributes(query, attributes, true);
        
        query.append(" FROM ");
        query.append(databaseName);
        
        // All non-null entries are ANDed together in map iteration order. A null value drops that
        // entry. If every value is null, no WHERE is written and the query matches the whole
        // table.
        if (conditions != null && 
                conditions.size() != 0) {
            query.ensureCapacity(query.capacity() + 
                    CONDITION_VALUE_PAIR_SIZE * conditions.size());
            
            boolean hasPreviousCondition = false;
            
            Iterator<Map.Entry<Integer, String>> iterator = conditions.entrySet().iterator();
            Map.Entry<Integer, String> entry = null;
            while (iterator.hasNext()) 
            {
                entry = iterator.next();
                
                Integer conditionKey = entry.getKey();
                String conditionValue = entry.getValue();
                
                if (conditionValue != null) 
                {
                    if (hasPreviousCondition)
                    {
                        query.append(" AND ");
                    } 
                    else 
                    {
                        query.append(" WHERE ");
                        hasPreviousCondition = true;
                    }
                    
                    query.append(CePropertyID.idToName(conditionKey));
                    query.append(" = '");
                    query.append(escapeQueryValue(conditionValue));
                    query.append("'");
                }
            }
            
            return query.toString();
        } else {
            return query.toString();
        }
    }

    /**
     * Create the complete query statement from a list of conditions.
     * <p>
     * query :=  SELECT [attributes] FROM databaseName [ WHERE conditionKey1 = 'conditionValue1' [OR conditionKey2 = 'conditionValue2'] ];
     * 
     * Attributes: attribute [, [attributes]]
     * 
     * Conditions:   filter [binary-operator filter] [ [binary-operator] Expressions]
     * binary-operator: AND || OR
     * filter :=     conditionKey2 = 'conditionValue2'
     * </p>
     * 
     * @param databaseName The name of the database
     * @param attributes The attribute set
     * @param conditions The conditions to query against
     * @return String The query string or null if something goes wrong
     */
    private static String makeCompleteQuery(String databaseName,
            Set<Integer> attributes,
            List<Map<Integer, String>> conditions)
    {
        // A null database is the only input that makes this return null. Callers turn that null
        // into a NoQueryGenerated exception.
        if (databaseName == null)
        {
            return null;
        }
        
        // Start building the base query
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        
        query.append(basicQueryAttributesString);
        query.append(" ");
        
        // Add the required attributes
        makeQueryAttributes(query, attributes, true);
        
        query.append(" FROM ");
        query.append(databaseName);
        
        // If the list of conditions is available then start adding them in.
        if (conditions != null &&
                conditions.size() != 0) 
        {
            // The shape is each map becomes one parenthesised AND group, and the groups are joined
            // by OR. For example, [{A=1,B=2},{C=3}] gives "WHERE (A = '1' AND B = '2') OR (C =
            // '3')".
            boolean hasPreviousORCondition = false;
            
            for (Map<Integer, String> andConditions: conditions) 
            {
                // For each map in the list...
                
                if (andConditions != null &&
                        andConditions.size() > 0) 
                {
                    // This is reset for every map. It tells whether this group has opened yet, and
                    // it drives both the " OR (" separator and the closing ")".
                    boolean hasPreviousANDCondition = false;
                    
                    // Use the set of entries to iterate one time over the values in each
                    // map
                    Iterator<Map.Entry<Integer, String>> iterator =
                        andConditions.entrySet().iterator();
                    
                    while (iterator.hasNext()) 
                    {
                        Map.Entry<Integer, String> entry = iterator.next();

                        Integer conditionKey = entry.getKey();
                        String conditionValue = entry.getValue();

                        // Conditions without a value are skipped.
                        if (conditionValue == null) continue;

                        // Start the WHERE clause if this is the first condition.
                        // Else, if we are starting a new list of ORs then insert OR and
                        // start another list.
                        if (!hasPreviousORCondition) 
                        {
                            // Only the first value written in the whole query opens the WHERE
                            // clause. Null or empty maps and null values never open a group, so
                            // they leave no empty "()" behind.
                            query.append(" WHERE (");
                            hasPreviousORCondition = true;
                        } 
                        else if (hasPreviousORCondition && !hasPreviousANDCondition)
                        {
                            // This joins the already closed previous group and opens the next
                            // one. It happens only on the first non-null value of a later map, so
                            // a map whose values are all null adds nothing.
                            query.append(" OR (");
                        }

                        // If this is not the first AND condition then separate this
                        // one from the last one with 'AND'.
                        if (hasPreviousANDCondition) {
                            query.append(" AND ");
                        } else {
                            hasPreviousANDCondition = true;
                        }

                        // Append the actual condition to the query.
                        query.append(CePropertyID.idToName(conditionKey));
                        query.append(" = '");
                        query.append(escapeQueryValue(conditionValue));
                        query.append("'");
                    }

                    // A group is closed only if it was opened. For a map whose values are all
                    // null, the parentheses stay balanced.
                    if (hasPreviousANDCondition) {
                        query.append(")");
                    }
                }
            }
            
            // If nothing was written, as when the list is empty or every value is null, the query
            // has no WHERE and selects every object in the table.
            return query.toString();
        } else {
            return query.toString();
        }
    }
    
    /**
     * Create the complete relation query statement.
     * 
     * @param databaseName The name of the database
     * @param relationType The defined relation
     * @param relationConditions The conditions for the relation
     * @param sourceConditions The conditions for the source (src) object
     * @param otherConditions The conditions for the destination object
     * @return The query string or null if an argument is invalid
     */
    private static String makeCompleteQuery(String databaseName, 
            Set<Integer> attributes, 
        RelationType relationType,
        Map<Integer, String> relationConditions,
        Map<Integer, String> sourceConditions,
        Map<Integer, String> otherConditions) 
    {
        // Relation and source conditions are required because each one fills a quoted argument of
        // the relation call. An empty argument would make the call malformed. Destination
        // conditions are optional.
        if (databaseName == null || 
                relationType == null || 
                relationConditions == null || 
                relationConditions.size() == 0 ||
                sourceConditions == null || 
                sourceConditions.size() == 0)
        {
            return null;
        }
        
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        
        query.append(basicQueryAttributesString);
        query.append(" ");
        
        // Add the required attributes
        makeQueryAttributes(query, attributes, true);
        
        query.append(" FROM ");
        query.append(databaseName);
        // WHERE is always written here, because the relation call always follows. When there are
        // no destination conditions the clause consists of that call alone.
        query.append(" WHERE ");
        
        // This first records whether any destination condition was written. That decides whether
        // an AND is needed before the relation call.
        boolean hasPreviousCondition = false;
        if ((otherConditions != null) && 
                (otherConditions.size() != 0))
        {
            hasPreviousCondition = false;
            
            // Use the set of entries to iterate one time over the values
            Iterator<Map.Entry<Integer, String>> iterator = otherConditions.entrySet().iterator();
            
            while (iterator.hasNext()) 
            {
                Map.Entry<Integer, String> entry = iterator.next();
                
                Integer conditionKey = entry.getKey();
                String conditionValue = entry.getValue();
                
                if (conditionValue != null) 
                {
                    if (hasPreviousCondition)
                    {
                        query.append(" AND ");
                    } 
                    else 
                    {
                        hasPreviousCondition = true;
                    }
                    
                    query.append(CePropertyID.idToName(conditionKey));
                    query.append(" = '");
                    query.append(escapeQueryValue(conditionValue));
                    query.append("'");
                }
            }
        }
        
        // The destination filters and the relation call are joined with AND. For example, "WHERE
        // SI_NAME = 'x' AND <relation>(\"...\", \"...\", 2)".
        if (hasPreviousCondition) {
            query.append(" AND ");
        }
        
        // The relation keyword is followed by the opening of its first double-quoted argument,
        // which holds the relation conditions.
        query.append(relationType.getRelationType().toString());
        query.append("(\"");
        
        // This is reset so that the relation argument starts without a leading AND.
        hasPreviousCondition = false;
        
        // Use the set of entries to iterate one time over the values
        Iterator<Map.Entry<Integer, String>> iterator = relationConditions.entrySet().iterator();
        
        while (iterator.hasNext()) 
        {
            Map.Entry<Integer, String> entry = iterator.next();
            
            Integer conditionKey = entry.getKey();
            String conditionValue = entry.getValue();
            
            if (conditionValue != null) 
            {
                if (hasPreviousCondition)
                {
                    query.append(" AND ");
                } 
                else 
                {
                    hasPreviousCondition = true;
                }
                
                query.append(CePropertyID.idToName(conditionKey));
                query.append(" = '");
                query.append(escapeQueryValue(conditionValue));
                query.append("'");
            }
        }
        
        // This closes the relation argument and opens the source argument. The output looks like
        // <relation>("rel conds", "src conds").
        query.append("\", \"");
        
        // This is reset again for the source argument.
        hasPreviousCondition = false;
        
        // Use the set of entries to iterate one time over the values
        iterator = sourceConditions.entrySet().iterator();
        
        while (iterator.hasNext()) 
        {
            Map.Entry<Integer, String> entry = iterator.next();
            
            Integer conditionKey = entry.getKey();
            String conditionValue = entry.getValue();
            
            if (conditionValue != null) 
            {
                if (hasPreviousCondition)
                {
                    query.append(" AND ");
                } 
                else 
                {
                    hasPreviousCondition = true;
                }
                
                query.append(CePropertyID.idToName(conditionKey));
                query.append(" = '");
                query.append(escapeQueryValue(conditionValue));
                query.append("'");
            }
        }
        
        query.append("\"");
        
        // The level argument is added only when the relation type requires it. Otherwise the call
        // ends after the two quoted arguments.
        if (!relationType.isLevelOptional())
        {
            query.append(", ");
            query.append(relationType.getRelaitonLevel());
        }
        
        query.append(")");
        
        return query.toString();
    }
    
    /**
     * Escape a value for use inside a single-quoted query string literal.
     * 
     * @param value The value to be placed in the query
     * @return The value with embedded single quotes doubled
     */
    private static String escapeQueryValue(String value)
    {
        // Quotes are doubled so that a value cannot close the surrounding '...' literal. For
        // example, O'Neil becomes O''Neil. The value must not be null, and every caller checks for
        // null before calling.
        return value.replace("'", "''");
    }
    
    /**
     * Make a String off attribute relations that can be used a in a query.
     * <p>
     * The attributes will be in the form:
     * <pre>
     * attributeName, attributeName, attributeName
     * </pre>
     * </p>
     * 
     * @param queryString StringBuilder object storing it
     * @param attributes The relations to use
     * @param checkBasicAttribute If true then do not add basic attributes since they 
     *        are predetermined
     */
    private static void makeQueryAttributes(
            StringBuilder queryString, 
            Set<Integer> attributes, 
            boolean checkBasicAttribute) 
    {
        // A null or empty set appends nothing at all. When the basic prefix is already present,
        // the query then reads "SELECT <basic list>  FROM ...". This is why callers can pass null
        // attributes.
        if (attributes == null || attributes.size() == 0) 
        {
           return; 
        }
        
        // This only reserves buffer space ahead of time and does not affect the text produced. For
        // example, 3 attributes reserve about 96 extra characters.
        queryString.ensureCapacity(queryString.capacity() + 
                (ATTRIBUTE_VALUE_PAIR_SIZE * attributes.size()));
        boolean hasPreviousAttribute = false;
        
        for (Integer repositoryAttribute : attributes) 
        {
            // Fail gracefully on a null attribute
            if (repositoryAttribute == null) continue;
            
            // if it is in the basic attributes then do not add it again
            if (checkBasicAttribute && 
                    basicQueryAttributes.contains(repositoryAttribute)) continue;
            
            // With checkBasicAttribute true, a leading ", " is written before the first added name
            // because the basic list already sits in front. If every requested attribute is basic
            // or null, nothing is appended, so no stray comma appears. For example, {SI_ID,
            // SI_RUID} yields ", SI_RUID" after the basic list.
            if (hasPreviousAttribute) {
                queryString.append(", ");
            } else {
                hasPreviousAttribute = true;
                if (checkBasicAttribute) {
                    queryString.append(", ");
                }
            }
            
            // The name is resolved through CePropertyID.idToName. For the
            // RepositoryMetaDataAttribute ids in the basic set, this lookup has to know those ids
            // too.
            queryString.append(CePropertyID.idToName(repositoryAttribute));
        }
    }
    
    /**
     * Get the size of the file at the index requested from the IInfoObject that is
     * provided.
     * 
     * @param infoObject The IInfoObject that houses the index
     * @param index The index of the file to be used
     * @return long The size of the file
     * @throws EnterpriseException If the index requested is invalid, or if there
     * are issues accessing the file
     */
    long getFileSize(IInfoObject infoObject, int index) throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || index < 0)
        {
            // Indexes start at 0. Range checking against the actual file count is done below once
            // the files are known.
            logger.error("Invalid Argument - infoobject is null or index is invalid");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            // Assert that there are files to get and that the index is legal
            
            if (iFiles == null ||
                    iFiles.size() <= index)
            {
                // A null file set and an index past the end are reported alike as NoSuchFileExist.
                logger.error("Requested file cannot be found.");
                throw new EnterpriseException("CRC00000050", "file index is " + index,
                        EnterpriseRepositoryResources.getFactory(), "NoSuchFileExist");
            }
            
            // Get the requested file at the index required
            IRemoteFile iRemoteFile = (IRemoteFile) iFiles.get(index);
            
            // Get the size of the file and return it
            return iRemoteFile.getSize();

        } catch (SDKException e) {
            logger.error("Cannot retrieve the requested file: " + e.getMessage());
            throw new EnterpriseException("CRC00000051", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorRetrievingFile", e);
        }
    }

    /**
     * Download the file from the infoobject to the byte array provided
     * @param infoObject The infoobject to retrieve the file from
     * @param index The index of the file to be retrieved
     * @param buffer The storage for the file
     * @throws EnterpriseException If there is no file at the index provided, if there
     * is a transaction for the file already underway, or if there are any issues in
     * retrieving and saving the indicated file.
     */
    void downloadFile(IInfoObject infoObject, int index, byte[] buffer) 
        throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || index < 0 || buffer == null)
        {
            // An empty buffer passes this check, because only null is rejected.
            logger.error("Invalid Argument - infoobject is null, index is invalid, or buffer " +
                    "is empty size");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            // Assert that there are files to get and that the index is legal
            
            if (iFiles == null ||
                    iFiles.size() <= index)
            {
                logger.error("Requested file cannot be found.");
                throw new EnterpriseException("CRC00000052", "file index is " + index,
                        EnterpriseRepositoryResources.getFactory(), "NoSuchFileExist");
            }
            
            // Get the requested file at the index required
            IRemoteFile iRemoteFile = (IRemoteFile) iFiles.get(index);
            
            // Download the contents of the remote file to the buffer.
            boolean hasOpenedFile = iRemoteFile.download(buffer);
            
            // if there is already a pending transaction...
            if (!hasOpenedFile) {
                logger.error("Another transaction is accessing the requested file."); 

                throw new EnterpriseException("CRC00000053", "", 
                        EnterpriseRepositoryResources.getFactory(), 
                        "AlreadyAPendingTransaction");
            }

            // Commit the close of the transaction.
            iRemoteFile.commit();

        } catch (SDKException e) {
            logger.error("Cannot retrieve the requested file: " + e.getMessage());
            throw new EnterpriseException("CRC00000054", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorRetrievingFile", e);
        }
    }
    

    /**
     * Download the file from the infoobject to the stream provided.
     * <p>
     * <b>Note:</b> The file will not be closed after the download.
     * </p>
     * @param infoObject The infoobject to retrieve the file from
     * @param index The index of the file to be retrieved
     * @param stream The storage for the file
     * @throws EnterpriseException If there is no file at the index provided, if there
     * is a transaction for the file already underway, or if there are any issues in
     * retrieving and saving the indicated file.
     */
    void downloadFile(IInfoObject infoObject, int index, OutputStream stream)
        throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || index < 0 || stream == null)
        {
            logger.error("Invalid Argument - infoobject is null, index is invalid, or stream " +
                    "is invalid");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            // Assert that there are files to get and that the index is legal
            
            if (iFiles == null ||
                    iFiles.size() <= index)
            {
                logger.error("Requested file cannot be found.");
                throw new EnterpriseException("CRC00000055", "file index is " + index,
                        EnterpriseRepositoryResources.getFactory(), "NoSuchFileExist");
            }
            
            // Get the requested file at the index required
            IRemoteFile iRemoteFile = (IRemoteFile) iFiles.get(index);
            
            // Download the contents of the remote file to the stream.
            // Note that the file is NOT closed after this method call and must be
            // explicitly closed.
            boolean hasOpenedFile = iRemoteFile.download(stream);
            
            // if there is already a pending transaction...
            if (!hasOpenedFile) {
                logger.error("Another transaction is accessing the requested file."); 

                throw new EnterpriseException("CRC00000056", "", 
                        EnterpriseRepositoryResources.getFactory(), 
                        "AlreadyAPendingTransaction");
            }

        } catch (SDKException e) {
            logger.error("Cannot retrieve the requested file: " + e.getMessage());
            throw new EnterpriseException("CRC00000057", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorRetrievingFile", e);
        }
    }
    
    /**
     * Download the file from the infoobject to the storage file indicated.
     * @param infoObject The infoobject to retrieve the file from
     * @param index The index of the file to be retrieved
     * @param filePath The file for the contents of the remote file to be added to
     */
    void downloadFile(IInfoObject infoObject, int index, String filePath) 
        throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || index < 0 || 
                filePath == null || filePath.length() == 0)
        {
            logger.error("Invalid Argument - infoobject is null, index is invalid, or " +
                    "filename is invalid");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            // Assert that there are files to get and that the index is legal
            
            if (iFiles == null ||
                    iFiles.size() <= index)
            {
                logger.error("Requested file cannot be found.");
                throw new EnterpriseException("CRC00000058", "file index is " + index,
                        EnterpriseRepositoryResources.getFactory(), "NoSuchFileExist");
            }
            
            // Get the requested file at the index required
            IRemoteFile iRemoteFile = (IRemoteFile) iFiles.get(index);
            
            // Download the contents of the remote file to the local file.
            boolean hasOpenedFile = iRemoteFile.download(filePath);
            
            // if there is already a pending transaction...
            if (!hasOpenedFile) {
                logger.error("Another transaction is accessing the requested file."); 

                throw new EnterpriseException("CRC00000059", "", 
                        EnterpriseRepositoryResources.getFactory(), 
                        "AlreadyAPendingTransaction");
            }

        } catch (SDKException e) {
            logger.error("Cannot retrieve the requested file: " + e.getMessage());
            throw new EnterpriseException("CRC00000060", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorRetrievingFile", e);
        }
    }

    /**
     * Returns a input stream containing the information for the specified remote file.
     * 
     * @param infoObject The infoobject to retrieve the file from
     * @param index The index of the file to be retrieved
     * @throws EnterpriseException If there is no file at the index provided, if no
     * input stream can be obtained, or if there are any issues in retrieving the
     * indicated file.
     */
    InputStream downloadFile(IInfoObject infoObject, int index) 
        throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || index < 0)
        {
            logger.error("Invalid Argument - infoobject is null, index is invalid");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            // Assert that there are files to get and that the index is legal
            
            if (iFiles == null ||
                    iFiles.size() <= index)
            {
                logger.error("Requested file cannot be found.");
                throw new EnterpriseException("CRC00000061", "file index is " + index,
                        EnterpriseRepositoryResources.getFactory(), "NoSuchFileExist");
            }
            
            // Get the requested file at the index required
            IRemoteFile iRemoteFile = (IRemoteFile) iFiles.get(index);
            
            // Get an input stream on the contents of the remote file.
            InputStream inputStream = iRemoteFile.getInputStream();
            
            // A null stream is turned into an exception, so callers never receive null. The caller
            // owns and closes the returned stream.
            if (inputStream == null)
            {
                logger.error("unable to get the input stream from the specified file");
                throw new EnterpriseException("CRC00000062", "",
                        EnterpriseRepositoryResources.getFactory(), "FailedGetInputStream");
            }
            
            return inputStream;
        } catch (SDKException e) {
            logger.error("Cannot retrieve the requested file: " + e.getMessage());
            throw new EnterpriseException("CRC00000063", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorRetrievingFile", e);
        }   
    }
    

    /**
     * Upload the information from the byte array to the remote file at index.
     * @param infoObject The infoobject that is the container for the remote file
     * @param index The index of the remote file to be replaced or less than
     * 0 if new file should be created.
     * @param buffer The infomation for the remote file
     * @param prefix The prefix of the remote file
     * @param ext The extension of the remote file
     * @param destFileName The name of the final remote file, or null for a unique name
     * @param subDir The sub directory of the remote file
     * @throws EnterpriseException If the files of the infoobject cannot be obtained,
     * or if there are any issues in uploading the file.
     */
    void uploadFile(IInfoObject infoObject, int index, byte[] buffer, String prefix, 
            String ext, String destFileName, String subDir) throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || buffer == null)
        {
            logger.error("Invalid Argument - infoobject or buffer is null");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            if (iFiles == null)
            {
                logger.error("Cannot add new file.");
                throw new EnterpriseException("CRC00000064", "",
                        EnterpriseRepositoryResources.getFactory(),
                        "FailedCreateFilesToOperate");
            }
            
            // If a new file is to be created...
            if (index < 0) {
                if (destFileName == null) {
                    // Create a new remote file using the information provided in the
                    // byte array
                    iFiles.addUniqueFile(buffer, prefix, ext, subDir);
                } else {
                    // Create a new remote file using the information provided in the
                    // byte array and give it the name specified
                    iFiles.addFile(buffer, prefix, ext, destFileName, subDir);
                }

            } else {
                if (destFileName == null) {
                    // Repace the remote file at the index provided with the byte array
                    // supplied
                    iFiles.replaceUnique(index, buffer, prefix, ext, subDir);
                } else {
                    // Repace the remote file at the index provided with the byte array
                    // supplied and give it the name specified.
                    iFiles.replace(index, buffer, prefix, ext, destFileName, subDir);
                }
            }
        } catch (SDKException e) {
            logger.error("Cannot upload the byte stream: " + e.getMessage());
            throw new EnterpriseException("CRC00000065", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorUploadingFile", e);
        }
    }
    
    /**
     * Upload the information from the file to the remote file at index.
     * @param infoObject The infoobject that is the container for the remote file
     * @param index The index of the remote file to be replaced or less than
     * 0 if new file should be created.
     * @param filePath The local source file for the temp remote file
     * @param prefix The prefix of the remote file
     * @param ext The extension of the remote file
     * @param destFileName The name of the final remote file, or null for a unique name
     * @param subDir The sub directory of the remote file
     * @param deleteLocalFile Whether to delete the local source file
     * after the upload or not.
     * @throws EnterpriseException If the files of the infoobject cannot be obtained,
     * or if there are any issues in uploading the file.
     */
    void uploadFile(IInfoObject infoObject, int index, String filePath, String prefix, 
            String ext, String destFileName, String subDir, 
            boolean deleteLocalFile) throws EnterpriseException
    {
        // Assert that the arguments are legal
        if (infoObject == null || 
                filePath == null || filePath.length() == 0)
        {
            logger.error("Invalid Argument - infoobject or filepath is invalid");
            throw new IllegalArgumentException();
        }
        
        try {
            // Get the set of files from the infoObject passed in
            IFiles iFiles = infoObject.getFiles();
            
            if (iFiles == null)
            {
                logger.error("Cannot add new file.");
                throw new EnterpriseException("CRC00000066", "",
                        EnterpriseRepositoryResources.getFactory(), 
                        "FailedCreateFilesToOperate");
            }
            
            // If a new file is to be created...
            if (index < 0) {
                // This follows the same add-or-replace and unique-or-named rules as the byte array
                // overload. deleteLocalFile is passed through to the SDK.
                if (destFileName == null) {
                    // Create a new remote file using the information provided by the
                    // local file
                    iFiles.addUniqueFile(filePath, prefix, ext, subDir, 
                            deleteLocalFile);
                } else {
                    // Create a new remote file using the information provided by the
                    // local file and give it the name specified
                    iFiles.addFile(filePath, prefix, ext, destFileName, subDir, 
                            deleteLocalFile);
                }

            } else {
                if (destFileName == null) {
                    // Repace the remote file at the index provided with the local file
                    // supplied
                    iFiles.replaceUnique(index, filePath, prefix, ext, subDir, 
                            deleteLocalFile);
                } else {
                    // Repace the remote file at the index provided with the local file
                    // supplied and give it the name specified.
                    iFiles.replace(index, filePath, prefix, ext, destFileName, subDir, 
                            deleteLocalFile);
                }
            }
        } catch (SDKException e) {
            logger.error("Cannot upload the byte stream: " + e.getMessage());
            throw new EnterpriseException("CRC00000067", "", 
                    EnterpriseRepositoryResources.getFactory(), 
                    "ErrorUploadingFile", e);
        }
    }
    
    /**
     * Add a plugin objects to CMS infostore
     * @param plugin The plugin object to be added
     * @param objectName The object name for the object in the repository
     * @param parentID The infostore id for the folder to place this object in
     * @return Created infoobject corresponding to the plugin
     * @throws EnterpriseException Failed to add new object to infostore
     */
    IInfoObject addObjectToEnterprise(IRepositoryPlugin plugin, 
            String objectName, Integer parentID, boolean commit) throws EnterpriseException
    {
        if (plugin == null ||
                objectName == null ||
                parentID == null) 
        {
            logger.error("Invalid Argument");
            throw new IllegalArgumentException();
        }
        
        // The plugin must actually be a RepositoryPluginBase. Any other IRepositoryPlugin fails
        // here with a ClassCastException.
        RepositoryPluginBase pluginObject = (RepositoryPluginBase)plugin;
        String progID = pluginObject.getProgID();
        if (progID == null) 
        {
            // Illegal argument
            logger.error("Invalid progID - progID is null");
            throw new EnterpriseException("CRC00000068", "Invalid ProgID", 
                    EnterpriseRepositoryResources.getFactory(), "InvalidProgID");
        }
        
        // create a new InfoObject using programmatic id supplied
        IInfoObject newInfoObject = null;
        IInfoObjects newInfoObjects = null;
        try {
            IPluginMgr pluginMgr = infoStore.getPluginMgr();
            IPluginInfo pluginInfo = pluginMgr.getPluginInfo(progID);
            newInfoObjects = infoStore.newInfoObjectCollection();
            // The new object is created inside a fresh collection. That collection is what gets
            // committed below, so both must be kept together.
            newInfoObject = newInfoObjects.add(pluginInfo);
        } catch (SDKException e) {
            logger.error("Failed to create new object");
            throw new EnterpriseException("CRC00000069", "Failed to create new object", 
                    EnterpriseRepositoryResources.getFactory(), "FailedCreateInfoObject", e);
        }
        if (newInfoObject == null) 
        {
            logger.error("Failed to create new object");
            throw new EnterpriseException("CRC00000070", "Failed to create new object", 
                    EnterpriseRepositoryResources.getFactory(), "FailedCreateInfoObject");
        }
        
        CrystalAssert.ASSERT(newInfoObject != null);
        
        // Create new FRS objects in the infoobject and saved the plugin
        pluginObject.setInfoObject(newInfoObject, false);
        pluginObject.save(); // pluginObject will save to new the infoobject's storage
        pluginObject.saveToFRS(false);
        CrystalAssert.ASSERT(pluginObject.getPluginState() == IRepositoryPlugin.RepositoryPluginState.SAVED);
        
        // set object name and parent folder for the new infoobject
        newInfoObject.setTitle(objectName);
        newInfoObject.setParentID(parentID);
        IProperties props = newInfoObject.properties();
        props.add(CePropertyID.idToName(CePropertyID.SI_PROGID), progID, 0);
        
        // add the newly created object to infostore
        if (commit) {
            try
            {
                infoStore.commit(newInfoObjects);
            }
            catch(SDKException e)
            {
                logger.error("error adding object to server: " + e.getMessage());
                throw new EnterpriseException("CRC00000071", "cannot add object to enterprise", 
                		EnterpriseRepositoryResources.getFactory(), "FailedAddObjectToEnterprise", e);
            }        
        }
        return newInfoObject;
    }
    
    
    /**
     * Add a collection of plugin objects to CMS infostore. Every plugin must be of the
     * same type as the first plugin in the collection, and the plugin correspondences 
     * must be in the same order as the entries in the other collections.
     * @param plugins The collection of plugin objects to be added
     * @param objectNames The object name for the object in the repository
     * @param parentIDs The infostore IDs for the folder to place each objects
     * @return Created infoobjects corresponding to each plugin
     * @throws EnterpriseException Failed to add new object to infostore
     */
    <T> IInfoObjects addObjectToEnterprise(List<IRepositoryPlugin<T>> plugins, 
            List<String> objectNames, List<Integer> parentIDs, boolean commit) throws EnterpriseException
    {
        if (plugins == null ||
                objectNames == null ||
                parentIDs == null) 
        {
            logger.error("Invalid Argument");
            throw new IllegalArgumentException();
        }
        
        // An empty plugin list returns null before anything is created.
        int numPlugins = plugins.size();
        if (numPlugins == 0)
        {
            return null;
        }
        
        RepositoryPluginBase<T> pluginObject = (RepositoryPluginBase) plugins.get(0);
        String progID = pluginObject.getProgID();
        if (progID == null) 
        {
            // Illegal argument
            logger.error("Invalid progID - progID is null");
            throw new EnterpriseException("CRC00000072", "Invalid ProgID", 
                    EnterpriseRepositoryResources.getFactory(), "InvalidProgID");
        }
        
        // Check that all plugins are the same type
        for (int index = 1; index < numPlugins; index++)
        {
            if (!((RepositoryPluginBase) plugins.get(index)).getProgID().equals(progID))
            {
                // Plugin at this index is not the same type as others.
                throw new EnterpriseException("CRC00000073", 
                        "plugin at position " + index + " is of different type from other plugins", 
                        EnterpriseRepositoryResources.getFactory(), 
                        "UnexpectedDifferentProgIDs");    
            }
        }
        
        // create a new InfoObject using programmatic id supplied
        IPluginInfo pluginInfo = null;
        IInfoObject newInfoObject = null;
        IInfoObjects newInfoObjects = null;
        try {
            IPluginMgr pluginMgr = infoStore.getPluginMgr();
            pluginInfo = pluginMgr.getPluginInfo(progID);
            newInfoObjects = infoStore.newInfoObjectCollection();
        } catch (SDKException e) {
            logger.error("Failed to create new object");
            throw new EnterpriseException("CRC00000074", "Failed to create new object", 
                    EnterpriseRepositoryResources.getFactory(), "FailedCreateInfoObject", e);
        }
        
        // The lists are matched by index. objectNames and parentIDs need at least as many entries
        // as plugins, or get() throws partway through and the objects already added are left
        // uncommitted.
        for (int index = 0; index < numPlugins; index++)
        {
            pluginObject = (RepositoryPluginBase) plugins.get(index);
            try {
                newInfoObject = newInfoObjects.add(pluginInfo);
            } catch (SDKException e) {
                logger.error("Failed to create new object");
                throw new EnterpriseException("CRC00000075", "Failed to create new object", 
                        EnterpriseRepositoryResources.getFactory(), "FailedCreateInfoObject", e);
            }
            if (newInfoObject == null) 
            {
                logger.error("Failed to create new object");
                throw new EnterpriseException("CRC00000076", "Failed to create new object", 
                        EnterpriseRepositoryResources.getFactory(), "FailedCreateInfoObject");
            }
            
            CrystalAssert.ASSERT(newInfoObject != null);
            
            // Create new FRS objects in the infoobject and saved the plugin
            pluginObject.setInfoObject(newInfoObject, false);
            pluginObject.save(); // pluginObject will save to new the infoobject's storage
            pluginObject.saveToFRS(false);
            CrystalAssert.ASSERT(pluginObject.getPluginState() == 
                IRepositoryPlugin.RepositoryPluginState.SAVED);
            
            // set object name and parent folder for the new infoobject
            newInfoObject.setTitle(objectNames.get(index));
            newInfoObject.setParentID(parentIDs.get(index));
            IProperties props = newInfoObject.properties();
            props.add(CePropertyID.idToName(CePropertyID.SI_PROGID), progID, 0);
        }
        
        // add the newly created object to infostore
        if (commit) {
            try
            {
                infoStore.commit(newInfoObjects);
            }
            catch(SDKException e)
            {
                logger.error("error adding object to server: " + e.getMessage());
                throw new EnterpriseException("CRC00000077", "cannot add object to enterprise", 
                		EnterpriseRepositoryResources.getFactory(), "FailedAddObjectToEnterprise", e);
            }        
        }
        // The whole collection is returned, holding one new object per plugin in list order.
        return newInfoObjects;
    }
    
    
    /**
     * Get the object's CUID from a enterprise repositoryURI.
     * @return The CUID of the object referenced by the URI
     * @throws EnterpriseException Failed to parse enterprise uri
     */
    static String GetCUIDFromEnterpriseRepositoryURI(EnterpriseRepositoryURI enterpriseURI) 
            throws EnterpriseException
    {
        if (enterpriseURI == null)
        {
            logger.error("Invalid Enterprise Repository URI");
            throw new IllegalArgumentException("Invalid Enterprise Repository URI");
        }
        
        String objectID = enterpriseURI.getObjectID();
        // A URI without an object ID counts as a parse failure. The CUID is whatever getObjectID
        // returns.
        if (objectID == null)
        {
        	throw new EnterpriseException("CRC00000078", "faild to parse enterprise uri: " + enterpriseURI,
        			EnterpriseRepositoryResources.getFactory(), "FailedParseEnterpriseURI");
        }
        
        return objectID;
    }
    
    /**
     * Returns a folder ID for a given folder GUID.
     * @param folderCUID the CUID from the parsed URI of the given folder
     * @return int The folderID of the folder or null if not a folder
     * @throws EnterpriseException Failure accessing the infostore
     */
    Integer isFolder (String database, String folderCUID) throws EnterpriseException
    {
        // A null database or CUID means "not a folder" rather than an error.
        if (folderCUID == null || database == null)
        {
            return null;
        }

        String query = makeCompleteQuery(database, null, CePropertyID.SI_CUID, folderCUID);
        if (query == null) {
            logger.error("Query is not created successfully.");
            throw new EnterpriseException("CRC00000079", "",
                    EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
        }

        try {
            IInfoObjects infoObjects = infoStore.query(query);
            if (infoObjects == null || infoObjects.size() <= 0) {
                return null;
            }
            IInfoObject infoObject = (IInfoObject) infoObjects.get(0); 
            String progID = infoObject.getProgID();
            // Only objects whose progID is exactly CrystalEnterprise.Folder count as folders.
            // Anything else, or no match at all, gives null.
            if (progID == null || !progID.equals("CrystalEnterprise.Folder"))
            {
                return null;
            }

            return infoObject.getID();
        } catch (SDKException e) {
            logger.error("Failed to query the infostore, " + e.getMessage());
            throw new EnterpriseException("CRC00000080", 
                    "Failed to query the infostore, " + e.getMessage(),
                    EnterpriseRepositoryResources.getFactory(),
                    "FailedToQueryInfoStore", e);
        }
    }


    /**
     * Create a enterprise repository URI object from a guid
     * @param CUID The object's guid
     * @param cmsName This CMS name, for informational purposes
     * @return The created enterprise repository uri
     * @throws IllegalArgumentException guid is null or cms name is null
     */
    static EnterpriseRepositoryURI CreateEnterpriseRepositoryURIFromCUID(String CUID, 
            String cmsName) throws EnterpriseException
    {
        // cmsName is only checked for null, and an empty string is accepted.
        if (CUID == null || cmsName == null)
        {
            logger.error("Invalid CUID or CMS Name");
            throw new IllegalArgumentException("Invalid CUID or CMS Name");
        }
        
        EnterpriseRepositoryURI repositoryURI = new EnterpriseRepositoryURI();
        repositoryURI.setObjectID(cmsName, CUID);
        
        return repositoryURI;
    }
    
    
    /**
     * Modifies a plugin Object on the enterprise
     * @param plugin The plugin object to be saved
     * @throws EnterpriseException Failed to modify object to infostore
     */
     void modifyObjectToEnterprise(IRepositoryPlugin plugin) throws EnterpriseException
     {
         if (plugin == null) 
         {
             logger.error("Invalid Argument");
             throw new IllegalArgumentException();
         }
         
         // pluginObject will save to new the infoobject's storage
         plugin.save(); 
         plugin.saveToFRS(true);
         
         RepositoryPluginBase pluginObject = (RepositoryPluginBase)plugin;
         // The plugin must be a RepositoryPluginBase that is already bound to an info object, for
         // example one created by addObjectToEnterprise.
         IInfoObject infoObjectToModify = pluginObject.getInfoObject();
 
         try
         {
             infoObjectToModify.save();           
         }
         catch(SDKException e)
         {
             logger.error("error modifying object to server: " + e.getMessage());
             throw new EnterpriseException("CRC00000081", "cannot modify object to enterprise", 
             		EnterpriseRepositoryResources.getFactory(), "FailedModifyObjectToEnterprise", e);
         }   
     }
     

     /**
      * Find the CUIDs for a set of strings representing RUIDs on a specific package
      * @param packageID the package to query on
      * @param RUIDs the set of RUIDs to convert
      * @return Map<String, String> The return object key is a RUID and value is the corresponding CUID.
      * @throws EnterpriseException Failure accessing the infostore
      */
     Map<String, String> convertRUIDsToCUIDs(Integer packageID, 
             Set<String> RUIDs) throws EnterpriseException 
     {
         // An empty set returns null instead of an empty map, so callers must check for null.
         if (RUIDs == null || RUIDs.size() == 0) 
         {
             return null;
         }

         // SI_CUID is already a basic attribute and is filtered out, so only SI_RUID is added to
         // the select list.
         Set<Integer> attributes = new HashSet<Integer>();
         attributes.add(CePropertyID.SI_CUID);
         attributes.add(CePropertyID.SI_RUID);
         
         List<Map<Integer, String>> conditionsList = 
             new ArrayList<Map<Integer, String>>(RUIDs.size());
         Map<Integer, String> conditions = null;
         for (String RUID : RUIDs) {
         
             conditions = new HashMap<Integer, String>(2);
             // packageID must not be null. Each RUID gives one group "(SI_PARENTID = 'p' AND
             // SI_RUID = 'r')", and the groups are ORed, though the order inside each group
             // follows map iteration.
             conditions.put(CePropertyID.SI_PARENTID, packageID.toString());
             conditions.put(CePropertyID.SI_RUID, RUID);
             conditionsList.add(conditions);
         }
         
         String query = makeCompleteQuery("CI_INFOOBJECTS", attributes, conditionsList);
         if (query == null) {
             logger.error("Query is not created successfully.");
             throw new EnterpriseException("CRC00000082", "",
                     EnterpriseRepositoryResources.getFactory(), "NoQueryGenerated");
         }

         try {
             IInfoObjects infoObjects = infoStore.query(query.toString());
             if (infoObjects == null || infoObjects.getResultSize() <= 0) {
                 return null;
             } else {
                 Map<String, String> ruidToCUIDMap = new HashMap<String, String>();
                 // Process each result
                 for (Object object : infoObjects) {
                     IInfoObject infoObject = (IInfoObject) object;
                     String ruid = infoObject.getRUID();
                     String cuid = infoObject.getCUID();
                     
                     // Results with a blank RUID or CUID are skipped. If several objects share a
                     // RUID, the last one seen wins.
                     if (ruid == null || ruid.trim().length() == 0 ||
                             cuid == null || cuid.trim().length() == 0) continue;
                     ruidToCUIDMap.put(ruid, cuid);
                 }
                 // RUIDs that have no match are simply missing from the map.
                 return ruidToCUIDMap;
             }
         } catch (SDKException e) {
             logger.error("Failed to query the infostore, " + e.getMessage());
             throw new EnterpriseException("CRC00000083", "",
                     EnterpriseRepositoryResources.getFactory(),
                     "FailedToQueryInfoStore", e);
         }
     }
}
