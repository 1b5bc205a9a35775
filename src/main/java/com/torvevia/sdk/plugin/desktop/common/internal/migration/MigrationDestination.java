/*
 * Writes migrated objects into the object manager held in m_OM and records each effect in a
 * MigrationUpdateResult. The passed IMigrationUpdateResult is cast to that class, so callers must
 * supply one. Exclusion notifies the host first and can recurse through children by
 * SI_PARENT_CUID. Update strips changes according to the two constructor flags before writing. ID
 * lookups run as query strings in which single quotes in values are doubled, and postponed commits
 * are forwarded to the host.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.torvevia.celib.iterator.SizeLimitedIterator;
import com.torvevia.sdk.om.internal.IInternalObjectManager;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.CePropertyID;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoObject;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrationDestination extends MigrationSource implements IAdvancedMigrationDestination {
    /**
     * mapIds uses this as its chunk size. For example, 25,000 CUIDs become three queries of
     * 10,000, 10,000 and 5,000.
     */
    public static final int         MAX_SIZE_FOR_IN_CLAUSE = 10000;
    private final boolean           overwriteExistingContent;
    private final boolean           overwriteExistingSecurity;
    private final IMigrationHost    host;


    /**
     * 
     * @param host The host notified of exclusions and postponed commits.
     * @param om The object manager to use.
     * @param overwriteExistingContent Whether changed properties of existing objects are written.
     * @param overwriteExistingSecurity Whether changed security of existing objects is written.
     * 
     */
    public MigrationDestination(IMigrationHost host, IInternalObjectManager om, boolean overwriteExistingContent, boolean overwriteExistingSecurity) {
        super(om);
        this.host = host;
        this.overwriteExistingContent = overwriteExistingContent;
        this.overwriteExistingSecurity = overwriteExistingSecurity;
    }


    public boolean exclude(IMigrationUpdateResult updateResultObj, String cuid)
            throws SDKException {
        // A CUID that reads as null returns false, with no host notification and nothing recorded.
        IInfoObject excludedObject = m_OM.read(cuid);
        if (null == excludedObject) {
            return false;
        }

        // The ID is taken before deletion because it is recorded after the object is gone.
        int id = excludedObject.getID();
        // The host sees a one-element list before the delete runs, so it is notified even if the
        // delete then reports false.
        host.preObjectExclusion(Collections.singletonList(excludedObject));
        boolean retVal = m_OM.delete(cuid);

        // The exclusion is recorded only when delete reports success.
        if (retVal) {
            ((MigrationUpdateResult) updateResultObj).addExcludedObject(cuid, id);
        }
        return retVal;
    }
    
    
    /* 
     * Excludes by cuid one object after recursively excluding its children.
     */
    public void excludeThisAndDescendants(IMigrationUpdateResult updateResult, String cuid)
            throws SDKException {
        // Children of this CUID are looked up across all three tables. Each child is excluded
        // recursively before its parent, so a chain A→B→C is removed as C, B, A. The boolean
        // result of each exclude is ignored.
        Map<Integer, String> childrenToExclude = m_OM.queryIdMap((new StringBuilder("select SI_ID, SI_CUID from CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS where SI_PARENT_CUID='").append(escapeQuotes(cuid)).append("'")).toString());
     
        for (String curChildCuid : childrenToExclude.values()) {
            excludeThisAndDescendants(updateResult, curChildCuid);
        }
        exclude(updateResult, cuid);
    }    
    

    public void insert(IMigrationUpdateResult updateResultObj, IInfoObject obj) throws SDKException {
        // The record is added only if the insert does not throw.
        m_OM.insert(obj);
        ((MigrationUpdateResult) updateResultObj).addAddedObject(new MigrationUpdateResult.ObjectAddedInfo(obj.getCUID(), obj.getTitle(), obj.getKind(), getObjectTable(obj)));
    }

    /**
     * 
     * Updates the given object info to the store. If the object already exists,
     * it will be updated according to the flags specified in the constructor.
     * If <code>overwriteExistingContent</code> is <code>false</code>, changes to all properties
     * except CUID, KIND and SPECIFIC_KIND are discarded.
     * Securities are not overwritten if flag <code>overwriteExistingSecurity</code> specified in the constructor is <code>false</code>
     * 
     */
    public void update(IMigrationUpdateResult updateResultObj, IInfoObject obj) throws SDKException {
        // Filtering applies only to existing internal objects. New or non-internal objects go to
        // m_OM.update as they are.
        if ((obj instanceof IInternalInfoObject) && !((IInternalInfoObject)obj).isNew()) {
            if (!overwriteExistingContent && obj.isDirty()) {
                PropertyBag propBag = (PropertyBag) obj.properties();
                // collect IDs first, the bag must not be modified while iterating
                List<Integer> propIdsToRemove = new ArrayList<>();

                for (Iterator<Property> propIter = propBag.allIterator(); propIter.hasNext();) {
                    Property curProp = propIter.next();
                    // Keeps changes to CUID, KIND and SPECIFIC_KIND. Every other property that is
                    // dirty or deleted is removed locally before the update.
                    if (!isBasicProperty(curProp) && (curProp.isDirty() || curProp.isDeleted())) {
                        propIdsToRemove.add(curProp.getID());
                    }
                }

                for (Integer curPropId : propIdsToRemove) {
                    propBag.removeLocal(curPropId);
                }
            }
            // Local security changes are dropped only when security overwrite is off and the
            // security is dirty.
            if (!overwriteExistingSecurity && ((IInternalInfoObject)obj).isSecurityDirty()) {
                ((IInternalInfoObject)obj).removeAllLocalSecurity();
            }
        }
        // The update and its record happen in every case, whether or not anything was stripped
        // above.
        m_OM.update(obj);
        ((MigrationUpdateResult) updateResultObj).addUpdatedObjectCuid(obj.getCUID());
    }

    private static boolean isBasicProperty(Property prop) {
        int propId = prop.getID();
        return propId == CePropertyID.SI_CUID.intValue() || propId == CePropertyID.SI_KIND.intValue() || propId == PropertyIDs.SI_SPECIFIC_KIND.intValue();
    }


    /**
     * The application flag is checked first, so an object flagged as both application and system
     * maps to APPOBJECTS. When neither flag is set, the result is INFOOBJECTS.
     */
    protected static MigrationUpdateResult.ObjectTable getObjectTable(IInfoObject infoObj) {
        IProperties props = infoObj.properties();
        if (props.getBoolean(CePropertyID.SI_APPLICATION_OBJECT)) {
            return MigrationUpdateResult.ObjectTable.APPOBJECTS;
        } else if (props.getBoolean(CePropertyID.SI_SYSTEM_OBJECT)) {
            return MigrationUpdateResult.ObjectTable.SYSTEMOBJECTS;
        }
        return MigrationUpdateResult.ObjectTable.INFOOBJECTS;
    }
    
    
    /**
     * @inheritdoc
     */
    public void repositionSingleObjectToEnd(IMigrationUpdateResult updateResultObj, IInfoObject objectToReposition) throws SDKException {
        String cuid = objectToReposition.getCUID();
        
        // Repositioning is done as delete then re-insert. If the delete reports false, nothing is
        // inserted or logged.
        boolean removedOK = m_OM.delete(cuid);
        
        if (removedOK) {
            m_OM.insert(objectToReposition);
            
            // logging only in the success case
            final String successMsg = "Object has been moved to the end of the OM - [" + cuid + "]";
            TraceLogger.traceInfo(successMsg);
        }
        
    }


    public Set<Integer> queryIds(String query) throws SDKException {
        // The timer is closed in finally, so it ends even when the query throws.
        ITimer timer = logLongDerbyOperations("queryIds - " + query);
        try {
            Map<Integer, String> id2cuid = m_OM.queryIdMap(query);
            // Only the IDs are kept, and the CUIDs from the map are discarded. A HashSet gives no
            // order.
            Set<Integer> result = new HashSet<>(id2cuid.size());
            result.addAll(id2cuid.keySet());
            return result;
        } finally {
            timer.done();
        }                
    }
    
    
    /**
     * @inheritdoc
     *      
     * <hr/><br/>
     * Implementation details:<br/>
     * The CUIDs are queried in chunks of at most {@link #MAX_SIZE_FOR_IN_CLAUSE} elements
     * to limit the size of the IN clause.
     */
    public Map<String, Integer> mapIds(Collection<String> cuids) throws SDKException {
        // cuids.toString() is called first, so a null collection fails here with a
        // NullPointerException. An empty collection skips the loop and returns an empty map.
        ITimer timer = logLongDerbyOperations("mapIds - " + cuids.toString());
        try {
            Map<String, Integer> result = new HashMap<>(cuids.size());
            
            Iterator<String> baseIter = cuids.iterator();
            // Each pass wraps the same base iterator and builds one IN query from the items
            // curIter yields. The loop ends when the base iterator is exhausted.
            while (baseIter.hasNext()) {
                Iterator<String> curIter = new SizeLimitedIterator(baseIter, MAX_SIZE_FOR_IN_CLAUSE);
                Map<Integer, String> id2cuid = m_OM.queryIdMap((new StringBuilder("select SI_ID, SI_CUID from CI_INFOOBJECTS, CI_SYSTEMOBJECTS, CI_APPOBJECTS where SI_CUID in ").append(buildWhereParenthesisWithCuids(curIter))).toString());
                
                // Inverts the id→cuid map into cuid→id. CUIDs that match no object are simply
                // absent from the result.
                for (Map.Entry<Integer, String> curEntry : id2cuid.entrySet()) {
                    result.put(curEntry.getValue(), curEntry.getKey());
                }
            }
            
            return result;
        } finally {
            timer.done();
        }
    }
    

    /**
     * @inheritdoc
     */
    @Override
    public void postponeCommit(IMigrationUpdateResult updateResult, int id) throws SDKException {
        // Only the ID is forwarded. The update result is not passed on to the host.
        this.host.postponeCommit(id);
    }
    
    
    private static String buildWhereParenthesisWithCuids(Iterator<String> cuidIter) {
        // Builds a quoted, comma-separated list. For ["x", "o'k"], the appends give "('x','o''k',"
        // and the final comma is then replaced, giving "('x','o''k')".
        StringBuilder parenthesisBuilder = new StringBuilder("(");
        while (cuidIter.hasNext()) {
            parenthesisBuilder.append('\'').append(escapeQuotes(cuidIter.next())).append("',");
        }
        // A length of 1 means only "(" was written, so an empty iterator is rejected instead of
        // producing "()".
        if (1 == parenthesisBuilder.length()) {
            throw new IllegalArgumentException();
        }
        
        parenthesisBuilder.setCharAt(parenthesisBuilder.length() - 1, ')');
        return parenthesisBuilder.toString();
    }

    // doubles single quotes so a value cannot end the quoted literal in a query
    private static String escapeQuotes(String value) {
        // A null value is returned as null instead of being escaped.
        return null == value ? null : value.replace("'", "''");
    }
    
}
