/*
 * Presents the related object ids of one info object, either its parents or its children, as an
 * ordered Set<Integer> whose contents live in named bags inside that object's property bag. An
 * initialize overload must run first: it decides which bag names serve as the queried list, the
 * add and remove delta bags, the explicit set list and the attribute-update bag, and
 * initializeHelper then loads those bags into an id-to-edge map. add, remove and the iterator's
 * remove record each change either as entries in the delta bags or by rewriting the explicit list;
 * updateAddingViaDifference and updateRemovingViaDifference choose which. For attributed relations
 * every id carries its own property bag, and processUpdateBag writes the edits to those bags as
 * diffs against copies taken at initialization.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.IDHelper;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Iteration, size and contains use only the live edges in m_idToEdge. Ids removed in this session
 * are kept apart in m_idToRemovedEdge, so they are neither counted nor iterated.
 */
public class ObjectRelatives
        extends AbstractSet<Integer>
        implements Set<Integer>
{

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.infostore.internal.ObjectRelatives");
    /**
     * IDs of the relationship object's properties. Each holds the name of a bag on the related
     * object, and initialize(Object, IInfoObject, IInfoObject) matches the queried name against
     * them to pick the names its updaters use.
     */
    private static final Integer CHILDREN_PROP = IDHelper.define("SI_RELATION_CHILDREN_PROPERTY");
    private static final Integer CHILDREN_PROP_ATTRS = IDHelper.define("SI_RELATION_CHILDREN_ATTRIBUTE_PROPERTY");
    private static final Integer PARENT_PROP = IDHelper.define("SI_RELATION_PARENTS_PROPERTY");
    private static final Integer PARENT_PROP_ATTRS = IDHelper.define("SI_RELATION_PARENTS_ATTRIBUTE_PROPERTY");
    private static final Integer DYNAMIC_PROP = IDHelper.define("SI_RELATION_DYNAMIC_PROPERTIES");
    private static final Integer CHILDREN_MEMBERS_PROP = IDHelper.define("SI_RELATION_CHILDREN_MEMBERS_PROPERTY");
    private static final Integer CHILDREN_MEMBERS_PROP_ATTRS = IDHelper.define("SI_RELATION_CHILDREN_MEMBERS_ATTRIBUTE_PROPERTY");
    private static final Integer CHILDREN_GROUPS_PROP = IDHelper.define("SI_RELATION_CHILDREN_GROUPS_PROPERTY");
    private static final Integer CHILDREN_GROUPS_PROP_ATTRS = IDHelper.define("SI_RELATION_CHILDREN_GROUPS_ATTRIBUTE_PROPERTY");
    private static final Integer SET_PARENTS_AS_MEMBER_PROP = IDHelper.define("SI_RELATION_SET_PARENTS_AS_MEMBER_PROPERTY");
    private static final Integer SET_PARENTS_AS_GROUP_PROP = IDHelper.define("SI_RELATION_SET_PARENTS_AS_GROUP_PROPERTY");
    private static final Integer ADD_PARENTS_AS_MEMBER_PROP = IDHelper.define("SI_RELATION_ADD_PARENTS_AS_MEMBER_PROPERTY");
    private static final Integer ADD_PARENTS_AS_GROUP_PROP = IDHelper.define("SI_RELATION_ADD_PARENTS_AS_GROUP_PROPERTY");
    private static final Integer REM_PARENTS_PROP = IDHelper.define("SI_RELATION_DELETE_PARENTS_PROPERTY");
    private static final Integer ADD_CHILDREN_MEMBER_PROP = IDHelper.define("SI_RELATION_ADD_CHILDREN_MEMBERS_PROPERTY");
    private static final Integer ADD_CHILDREN_GROUP_PROP = IDHelper.define("SI_RELATION_ADD_CHILDREN_GROUPS_PROPERTY");
    private static final Integer REM_CHILDREN_MEMBER_PROP = IDHelper.define("SI_RELATION_DELETE_CHILDREN_MEMBERS_PROPERTY");
    private static final Integer REM_CHILDREN_GROUP_PROP = IDHelper.define("SI_RELATION_DELETE_CHILDREN_GROUPS_PROPERTY");
    private static final Integer UPD_CHILDREN_ATTR_PROP = IDHelper.define("SI_RELATION_UPDATE_CHILDREN_ATTRIBUTE_PROPERTY");
    private static final Integer UPD_PARENT_ATTR_PROP = IDHelper.define("SI_RELATION_UPDATE_PARENT_ATTRIBUTE_PROPERTY");
    private static final Integer MAINTAIN_ORDERING_PROP = IDHelper.define("SI_RELATION_MAINTAIN_ORDERED_EDGES");
    /**
     * Property bag of the object whose relatives these are; every named bag below is looked up in,
     * created in or removed from this bag.
     */
    private PropertyBag m_topLevelBag;
    /**
     * With an explicit list, re-adding a live id moves it to the end. Without one, re-adding a
     * live or pending-removal id throws UnsupportedOperationException. This flag also makes adds
     * and removes go through the explicit list whenever one exists.
     */
    private boolean m_maintainOrdering;

    /**
     * Resolves the bag names for this queried relation by comparing the queried name,
     * case-insensitively, with the names the relationship object declares. The order is fixed:
     * attributed children members, children members, attributed children groups, children groups,
     * attributed children, children, attributed parents, parents, then the dynamic list entries.
     * The first match wins, and a declared name that is absent reads as null and never matches.
     * Names left null give NULL updaters. When nothing matches at all, every updater is NULL, so
     * add and remove throw UnsupportedOperationException.
     */
    public void initialize(Object queryPropertyId, IInfoObject obj, IInfoObject relationshipObj)
            throws SDKException
    {
        boolean isAttributed = false;
        boolean pointsToParent = false;
        String queryPropertyName = null;
        String addMemberPropertyName = null;
        String addGroupPropertyName = null;
        String remMemberPropertyName = null;
        String remGroupPropertyName = null;
        String updateAttrPropertyName = null;
        String explicitMemberPropertyName = null;
        String explicitGroupPropertyName = null;
        // relationshipObj must have the specific parent ID tested here; any other value is
        // rejected with InvalidArg before anything is read.
        if(relationshipObj.getParentID() != 46)
            throw new SDKException.InvalidArg("relationshipObj");
        // An Integer query id is turned into its registered name. Any other key is used through
        // toString, so a null key throws NullPointerException.
        if(queryPropertyId instanceof Integer)
            queryPropertyName = IDHelper.idToName((Integer)queryPropertyId);
        else
            queryPropertyName = queryPropertyId.toString();
        // tempQueryName is used only for matching. For objects under the two parent IDs tested
        // here, the SI_ENT_ names are matched as their SI_REL_ counterparts, while
        // queryPropertyName keeps the original name for the bags actually read.
        String tempQueryName = queryPropertyName;
        if(obj.getParentID() == 19 || obj.getParentID() == 20)
            if(tempQueryName.equalsIgnoreCase("SI_ENT_USERGROUPS"))
                tempQueryName = "SI_REL_USERGROUPS";
            else
            if(tempQueryName.equalsIgnoreCase("SI_ENT_GROUP_MEMBERS"))
                tempQueryName = "SI_REL_GROUP_MEMBERS";
        // An attributed member query: the queried name becomes the explicit member list, and the
        // member add, remove and attribute-update bag names come from the relationship.
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP_ATTRS)))
        {
            isAttributed = true;
            explicitMemberPropertyName = queryPropertyName;
            addMemberPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_MEMBER_PROP);
            remMemberPropertyName = relationshipObj.properties().getString(REM_CHILDREN_MEMBER_PROP);
            updateAttrPropertyName = relationshipObj.properties().getString(UPD_CHILDREN_ATTR_PROP);
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP)))
        {
            explicitMemberPropertyName = queryPropertyName;
            // Delta bag names are taken only when no attributed form is declared, whether specific
            // or general. Otherwise only the explicit name, which is the queried name itself, is
            // set, so edits go straight into the queried bag as an explicit list;
            // moveQueriesToSetIfNeeded sees that the names match and copies nothing.
            if(relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP_ATTRS) == null && relationshipObj.properties().getString(CHILDREN_PROP_ATTRS) == null)
            {
                addMemberPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_MEMBER_PROP);
                remMemberPropertyName = relationshipObj.properties().getString(REM_CHILDREN_MEMBER_PROP);
            }
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(CHILDREN_GROUPS_PROP_ATTRS)))
        {
            isAttributed = true;
            explicitGroupPropertyName = queryPropertyName;
            addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_GROUP_PROP);
            remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_GROUP_PROP);
            updateAttrPropertyName = relationshipObj.properties().getString(UPD_CHILDREN_ATTR_PROP);
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(CHILDREN_GROUPS_PROP)))
        {
            explicitGroupPropertyName = queryPropertyName;
            // Same rule as the member case, checked against attributed groups and attributed
            // children.
            if(relationshipObj.properties().getString(CHILDREN_GROUPS_PROP_ATTRS) == null && relationshipObj.properties().getString(CHILDREN_PROP_ATTRS) == null)
            {
                addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_GROUP_PROP);
                remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_GROUP_PROP);
            }
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(CHILDREN_PROP_ATTRS)))
        {
            // Combined attributed children: member and group names are both filled. Wherever the
            // relationship declares both, each updater built from them is ALL, and addHelper then
            // rejects adds as ambiguous.
            isAttributed = true;
            addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_GROUP_PROP);
            addMemberPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_MEMBER_PROP);
            remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_GROUP_PROP);
            remMemberPropertyName = relationshipObj.properties().getString(REM_CHILDREN_MEMBER_PROP);
            explicitGroupPropertyName = relationshipObj.properties().getString(CHILDREN_GROUPS_PROP_ATTRS);
            explicitMemberPropertyName = relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP_ATTRS);
            updateAttrPropertyName = relationshipObj.properties().getString(UPD_CHILDREN_ATTR_PROP);
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(CHILDREN_PROP)))
        {
            if(relationshipObj.properties().getString(CHILDREN_PROP_ATTRS) == null)
            {
                addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_GROUP_PROP);
                addMemberPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_MEMBER_PROP);
                remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_GROUP_PROP);
                remMemberPropertyName = relationshipObj.properties().getString(REM_CHILDREN_MEMBER_PROP);
            }
            // Explicit names come from the members and groups list properties, not from the
            // queried name. They are set even when the delta names are withheld because attributed
            // children exist.
            explicitGroupPropertyName = relationshipObj.properties().getString(CHILDREN_GROUPS_PROP);
            explicitMemberPropertyName = relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP);
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(PARENT_PROP_ATTRS)))
        {
            isAttributed = true;
            pointsToParent = true;
            addMemberPropertyName = relationshipObj.properties().getString(ADD_PARENTS_AS_MEMBER_PROP);
            addGroupPropertyName = relationshipObj.properties().getString(ADD_PARENTS_AS_GROUP_PROP);
            // Parent removal has a single bag name, passed as the member name; for parents the
            // two-name initialize turns it into a SINGLE updater.
            remMemberPropertyName = relationshipObj.properties().getString(REM_PARENTS_PROP);
            updateAttrPropertyName = relationshipObj.properties().getString(UPD_PARENT_ATTR_PROP);
            explicitGroupPropertyName = relationshipObj.properties().getString(SET_PARENTS_AS_GROUP_PROP);
            explicitMemberPropertyName = relationshipObj.properties().getString(SET_PARENTS_AS_MEMBER_PROP);
        } else
        if(tempQueryName.equalsIgnoreCase(relationshipObj.properties().getString(PARENT_PROP)))
        {
            pointsToParent = true;
            // Unlike the attributed parent case, nothing at all is set here when attributed
            // parents exist. That leaves every updater NULL and the relation read-only.
            if(relationshipObj.properties().getString(PARENT_PROP_ATTRS) == null)
            {
                addMemberPropertyName = relationshipObj.properties().getString(ADD_PARENTS_AS_MEMBER_PROP);
                addGroupPropertyName = relationshipObj.properties().getString(ADD_PARENTS_AS_GROUP_PROP);
                remMemberPropertyName = relationshipObj.properties().getString(REM_PARENTS_PROP);
                explicitGroupPropertyName = relationshipObj.properties().getString(SET_PARENTS_AS_GROUP_PROP);
                explicitMemberPropertyName = relationshipObj.properties().getString(SET_PARENTS_AS_MEMBER_PROP);
            }
        } else
        {
            // No declared name matched. The method searches the relationship's dynamic
            // definitions, a SI_TOTAL-counted array of bags, for a List entry whose property name
            // matches.
            IProperty pDynamic = relationshipObj.properties().getProperty(DYNAMIC_PROP);
            if(pDynamic != null)
            {
                PropertyArrayHelper dynArray = new PropertyArrayHelper((PropertyBag)pDynamic.getValue(), PropertyIDs.SI_TOTAL);
                for(int i = 0; i < dynArray.size(); i++)
                {
                    IProperties dynBag = (IProperties)dynArray.get(i);
                    if(dynBag.getProperty(DynamicProperties.CONTENT_TYPE).getValue().toString().equalsIgnoreCase("List") && tempQueryName.equalsIgnoreCase(dynBag.getString(DynamicProperties.PROP_NAME)))
                    {
                        String relType = dynBag.getProperty(DynamicProperties.RELATION_TYPE).getValue().toString();
                        // The relation type decides the direction and which declared names apply.
                        // Each type withholds its names when the matching attributed form is
                        // declared, and for Children this includes the explicit names as well.
                        if(relType.equalsIgnoreCase("Parents"))
                        {
                            pointsToParent = true;
                            if(relationshipObj.properties().getString(PARENT_PROP_ATTRS) == null)
                            {
                                addMemberPropertyName = relationshipObj.properties().getString(ADD_PARENTS_AS_MEMBER_PROP);
                                addGroupPropertyName = relationshipObj.properties().getString(ADD_PARENTS_AS_GROUP_PROP);
                                remMemberPropertyName = relationshipObj.properties().getString(REM_PARENTS_PROP);
                                explicitGroupPropertyName = relationshipObj.properties().getString(SET_PARENTS_AS_GROUP_PROP);
                                explicitMemberPropertyName = relationshipObj.properties().getString(SET_PARENTS_AS_MEMBER_PROP);
                            }
                            break;
                        }
                        if(relType.equalsIgnoreCase("Children"))
                        {
                            if(relationshipObj.properties().getString(CHILDREN_PROP_ATTRS) == null)
                            {
                                addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_GROUP_PROP);
                                addMemberPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_MEMBER_PROP);
                                remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_GROUP_PROP);
                                remMemberPropertyName = relationshipObj.properties().getString(REM_CHILDREN_MEMBER_PROP);
                                explicitGroupPropertyName = relationshipObj.properties().getString(CHILDREN_GROUPS_PROP);
                                explicitMemberPropertyName = relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP);
                            }
                            break;
                        }
                        if(relType.equalsIgnoreCase("Groups"))
                        {
                            if(relationshipObj.properties().getString(CHILDREN_GROUPS_PROP_ATTRS) == null && relationshipObj.properties().getString(CHILDREN_PROP_ATTRS) == null)
                            {
                                addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_GROUP_PROP);
                                remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_GROUP_PROP);
                                explicitGroupPropertyName = relationshipObj.properties().getString(CHILDREN_GROUPS_PROP);
                            }
                            break;
                        }
                        if(relType.equalsIgnoreCase("Members") && relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP_ATTRS) == null && relationshipObj.properties().getString(CHILDREN_PROP_ATTRS) == null)
                        {
                            addGroupPropertyName = relationshipObj.properties().getString(ADD_CHILDREN_MEMBER_PROP);
                            remGroupPropertyName = relationshipObj.properties().getString(REM_CHILDREN_MEMBER_PROP);
                            explicitGroupPropertyName = relationshipObj.properties().getString(CHILDREN_MEMBERS_PROP);
                        }
                        // The first matching List entry ends the search whatever its relation
                        // type, so a later entry with the same name is never consulted.
                        break;
                    }
                }

            }
        }
        // maintainOrdering comes from the relationship's ordered-edges flag. isNew needs obj to be
        // an IInternalInfoObject; any other implementation fails the cast with ClassCastException.
        initialize(obj.properties(), queryPropertyName, addMemberPropertyName, addGroupPropertyName, remMemberPropertyName, remGroupPropertyName, explicitMemberPropertyName, explicitGroupPropertyName, updateAttrPropertyName, isAttributed, pointsToParent, relationshipObj.properties().getBoolean(MAINTAIN_ORDERING_PROP), ((IInternalInfoObject)obj).isNew());
    }

    /**
     * Single-name variant: each name becomes a SINGLE updater, or NULL when null, so there is no
     * member/group split and no ambiguity.
     */
    public void initialize(IProperties topLevelBag, String queryName, String addName, String remName, String explicitSetName, String updateAttrName, boolean isAttributed, boolean isParents, boolean maintainOrdering, 
            boolean isNewObj)
            throws SDKException
    {
        Updater addUpdater = new Updater(addName);
        Updater remUpdater = new Updater(remName);
        Updater setUpdater = new Updater(explicitSetName);
        initializeHelper(topLevelBag, queryName, addUpdater, remUpdater, setUpdater, updateAttrName, isAttributed, isParents, maintainOrdering, isNewObj);
    }

    /**
     * Two-name variant: each pair becomes a MEMBER, GROUP or ALL updater depending on which names
     * are non-null, or a NULL updater when both are null.
     */
    public void initialize(IProperties topLevelBag, String queryName, String addMemberName, String addGroupName, String remMemberName, String remGroupName, String explicitSetMemberName, String explicitSetGroupName, 
            String updateAttrName, boolean isAttributed, boolean isParents, boolean maintainOrdering, 
            boolean isNewObj)
            throws SDKException
    {
        Updater addUpdater = new Updater(addMemberName, addGroupName);
        Updater remUpdater;
        // Parents have one removal bag: the member name wins and the group name is the fallback,
        // so the parent remover is never ALL. Example: remMemberName X with remGroupName Y gives a
        // SINGLE updater on X.
        if(isParents)
            remUpdater = new Updater(remMemberName != null ? remMemberName : remGroupName);
        else
            remUpdater = new Updater(remMemberName, remGroupName);
        Updater setUpdater = new Updater(explicitSetMemberName, explicitSetGroupName);
        initializeHelper(topLevelBag, queryName, addUpdater, remUpdater, setUpdater, updateAttrName, isAttributed, isParents, maintainOrdering, isNewObj);
    }

    /**
     * Resets all state, so a second call discards the edges of the first. It then rebuilds the
     * edge map only from the bags already present in topLevelBag.
     */
    private void initializeHelper(IProperties topLevelBag, String queryName, Updater addUpdater, Updater remUpdater, Updater setUpdater, String updateAttrName, boolean isAttributed, boolean isParents, 
            boolean maintainOrdering, boolean isNewObj)
    {
        m_topLevelBag = (PropertyBag)topLevelBag;
        m_queryName = queryName;
        m_addUpdater = addUpdater;
        m_remUpdater = remUpdater;
        m_setUpdater = setUpdater;
        m_isAttributed = isAttributed;
        m_pointsToParent = isParents;
        m_updAttrPropName = updateAttrName;
        m_maintainOrdering = maintainOrdering;
        m_origIdToAttrBag.clear();
        m_idToEdge.clear();
        m_idToRemovedEdge.clear();
        if(m_isAttributed && m_updAttrPropName != null)
        {
            // keep copies of the queried attribute bags so later edits can be diffed against them
            PropertyBag queryBag = getPropertyBag(queryName);
            if(queryBag != null)
            {
                PropertyArrayHelper queryArray = new PropertyArrayHelper(queryBag, PropertyIDs.SI_TOTAL, false);
                Object val;
                for(Iterator iterator = queryArray.iterator(); iterator.hasNext();)
                {
                    val = iterator.next();
                    if(!(val instanceof PropertyBag))
                        continue;
                    PropertyBag bag = (PropertyBag)val;
                    m_origIdToAttrBag.put(new Integer(bag.getInt(PropertyIDs.SI_ID)), bag.copy());
                }

            }
        }
        // Loading order matters. SET or QUERIED edges come first, ADD entries then replace or
        // extend them, and REMOVE entries come last and move ids out of the live map into
        // m_idToRemovedEdge. A non-empty set list replaces the queried list entirely.
        // m_isExplicitCreated records that case, and only the set bags feed it because it is
        // captured before the add and remove results are merged.
        boolean containsPopulatedUpdateBags = false;
        m_isExplicitCreated = false;
        containsPopulatedUpdateBags |= initRelationshipsToMap(m_setUpdater.getNames(), RelativeEdgeOperation.OpType.SET);
        m_isExplicitCreated |= containsPopulatedUpdateBags;
        if(!m_isExplicitCreated)
            initRelationshipsToMap(new String[] {
                queryName
            }, RelativeEdgeOperation.OpType.QUERIED);
        containsPopulatedUpdateBags |= initRelationshipsToMap(m_addUpdater.getNames(), RelativeEdgeOperation.OpType.ADD);
        containsPopulatedUpdateBags |= initRelationshipsToMap(m_remUpdater.getNames(), RelativeEdgeOperation.OpType.REMOVE);
        // Delta mode, or having no explicit list at all, needs nothing more here; the else branch
        // handles explicit-list mode.
        if(updateAddingViaDifference() || updateRemovingViaDifference() || m_setUpdater.getType() == Updater.Type.NULL)
        {
            if(LOG.isDebugEnabled())
                LOG.debug("ObjectRelatives.initialize(): the delta bags " + m_addUpdater.getUnambiguousName() + " and " + m_remUpdater.getUnambiguousName() + " will be committed");
        } else
        {
            // record the originally queried edges under SI_ADM_ORIG_EDGE_INFO, attributed entries reduced to their ids
            PropertyBag origBag = getPropertyBag(m_queryName);
            if(origBag != null)
            {
                PropertyBag bag = m_topLevelBag.getPropertyBag(PropertyIDs.SI_ADM_ORIG_EDGE_INFO);
                // An empty queried bag writes no record. The SI_ADM_ORIG_EDGE_INFO bag is created
                // only when needed, with one sub-bag named after the query.
                if(origBag.size() > 0)
                {
                    if(bag == null)
                        bag = m_topLevelBag.addItem(PropertyIDs.SI_ADM_ORIG_EDGE_INFO, null, Property.BAG).getPropertyBag();
                    PropertyBag subBag = bag.addItem(m_queryName, null, Property.BAG).getPropertyBag();
                    for(Iterator iter = origBag.allIterator(); iter.hasNext();)
                    {
                        Property prop = (Property)iter.next();
                        // The SI_TOTAL count is copied unchanged alongside the entries. For
                        // example, three attributed entries with SI_ID 5, 7 and 9 are recorded as
                        // 5, 7 and 9 plus a total of 3.
                        if(prop.getID() == PropertyIDs.SI_TOTAL)
                            subBag.addItem(prop.getID(), prop.getValue(), 0);
                        else
                        if(prop.isContainer())
                            subBag.addItem(prop.getID(), new Integer(prop.getPropertyBag().getInt(PropertyIDs.SI_ID)), 0);
                        else
                            subBag.addItem(prop.getID(), prop.getValue(), 0);
                    }

                }
            }
            if(LOG.isDebugEnabled())
                LOG.debug("ObjectRelatives.initialize(): the explicit list bag " + m_setUpdater.getUnambiguousName() + " will be committed");
        }
        // A new object with no pending set, add or remove entries has its whole queried list
        // pushed through addHelper, so the queried relatives end up in the add or set bag.
        if(!containsPopulatedUpdateBags && isNewObj)
            forceAddQueriedRelatives(m_queryName);
    }

    /**
     * Loads every entry of the named bags into the edge maps as edges of opType and reports
     * whether any of those bags had entries. Missing bags are skipped. A REMOVE entry moves its id
     * from m_idToEdge to m_idToRemovedEdge; any other type puts or replaces the live edge, which
     * keeps its first insertion position in the LinkedHashMap.
     */
    private boolean initRelationshipsToMap(String propNames[], RelativeEdgeOperation.OpType opType)
    {
        boolean result = false;
        for(int i = 0; i < propNames.length; i++)
        {
            PropertyBag propBag = getPropertyBag(propNames[i]);
            if(propBag != null)
            {
                PropertyArrayHelper propArray = new PropertyArrayHelper(propBag, PropertyIDs.SI_TOTAL, false);
                Object val;
                for(Iterator iterator = propArray.iterator(); iterator.hasNext(); )
                {
                    val = iterator.next();
                    // Attributed bags hold one sub-bag per relative, keyed by its SI_ID. Entries
                    // that are not bags are ignored here but still count toward the size that sets
                    // the result.
                    if(m_isAttributed)
                    {
                        if(val instanceof PropertyBag)
                        {
                            PropertyBag bag = (PropertyBag)val;
                            Integer id = (Integer)bag.getItem(PropertyIDs.SI_ID).getValue();
                            RelativeEdgeOperation edge = new RelativeEdgeOperation(id, opType, bag);
                            if(opType == RelativeEdgeOperation.OpType.REMOVE)
                            {
                                m_idToRemovedEdge.put(id, edge);
                                m_idToEdge.remove(id);
                            } else
                            {
                                m_idToEdge.put(id, edge);
                            }
                        }
                        continue;
                    }
                    // Non-attributed bags hold the ids themselves; each entry is cast to Integer.
                    RelativeEdgeOperation edge = new RelativeEdgeOperation((Integer)val, opType);
                    if(opType == RelativeEdgeOperation.OpType.REMOVE)
                    {
                        m_idToRemovedEdge.put((Integer)val, edge);
                        m_idToEdge.remove((Integer)val);
                    } else
                    {
                        m_idToEdge.put((Integer)val, edge);
                    }
                }

                result |= propArray.size() > 0;
            }
        }

        return result;
    }

    /**
     * Legacy attributed-children setup whose names derive from deltaSuffix: suffix X gives
     * SI_ADM_ADD_X, SI_ADM_DEL_X and SI_ADM_UPD_X, with no explicit list. Updaters and an update
     * name already set by an earlier call are kept. Afterwards this instance is registered with
     * parent for attribute updates.
     */
    @Deprecated
    public void initialize(Object mainBagKey, String deltaSuffix, InfoObject parent, boolean maintainOrdering)
            throws SDKException
    {
        String queryName;
        if(mainBagKey instanceof Integer)
            queryName = IDHelper.idToName((Integer)mainBagKey);
        else
            queryName = mainBagKey.toString();
        if(m_addUpdater == null)
            m_addUpdater = new Updater("SI_ADM_ADD_" + deltaSuffix);
        if(m_remUpdater == null)
            m_remUpdater = new Updater("SI_ADM_DEL_" + deltaSuffix);
        if(m_setUpdater == null)
            m_setUpdater = new Updater(null);
        if(m_updAttrPropName == null)
            m_updAttrPropName = "SI_ADM_UPD_" + deltaSuffix;
        initializeHelper(parent.properties(), queryName, m_addUpdater, m_remUpdater, m_setUpdater, m_updAttrPropName, true, false, maintainOrdering, parent.isNew());
        registerForAttrUpdate(parent);
    }

    /**
     * Fills the add, remove and set updaters from deltaSuffix, then delegates to the key-based
     * overload, which keeps them because they are no longer null. The relation is non-attributed.
     */
    @Deprecated
    public void initialize(Object mainBagkey, String deltaSuffix, IProperties topLevelBag, boolean maintainOrdering, boolean isNewObj)
            throws SDKException
    {
        if(m_addUpdater == null)
            m_addUpdater = new Updater("SI_ADM_ADD_" + deltaSuffix);
        if(m_remUpdater == null)
            m_remUpdater = new Updater("SI_ADM_DEL_" + deltaSuffix);
        if(m_setUpdater == null)
            m_setUpdater = new Updater(null);
        initialize(mainBagkey, topLevelBag, maintainOrdering, isNewObj);
    }

    /**
     * Non-attributed children setup whose delta names derive from the query name: key Q gives
     * SI_ADM_ADD_Q and SI_ADM_DEL_Q unless updaters already exist. m_updAttrPropName is passed
     * through unchanged and is null on a fresh instance.
     */
    @Deprecated
    public void initialize(Object key, IProperties topLevelBag, boolean maintainOrdering, boolean isNewObj)
            throws SDKException
    {
        String queryName;
        if(key instanceof Integer)
            queryName = IDHelper.idToName((Integer)key);
        else
            queryName = key.toString();
        if(m_addUpdater == null)
            m_addUpdater = new Updater("SI_ADM_ADD_" + queryName);
        if(m_remUpdater == null)
            m_remUpdater = new Updater("SI_ADM_DEL_" + queryName);
        if(m_setUpdater == null)
            m_setUpdater = new Updater(null);
        initializeHelper(topLevelBag, queryName, m_addUpdater, m_remUpdater, m_setUpdater, m_updAttrPropName, false, false, maintainOrdering, isNewObj);
    }

    /**
     * Follows the Set.add contract: true when the id was absent or is restored from a pending
     * removal, false when it was already present. Throws UnsupportedOperationException when the
     * relation's updaters cannot express the add.
     */
    public boolean add(Integer relativeId)
    {
        return addHelper(relativeId, false);
    }

    /**
     * Attributed add that returns the relative's bag for the caller to fill. A sub-bag named bagId
     * is created in it only when the id is newly present; otherwise the current bag comes back
     * without that sub-bag.
     */
    public PropertyBag add(Integer relativeId, Object bagId)
    {
        if(!m_isAttributed)
            throw new UnsupportedOperationException("Relationship definition doesn't support attributed relationships");
        boolean createSubBag = add(relativeId);
        PropertyBag pb = m_idToEdge.get(relativeId).getAttributedBag();
        if(bagId != null && createSubBag)
            pb.addItem(bagId, null, Property.BAG);
        return pb;
    }

    /**
     * Only live edges count, so an id removed in this session is not contained even though its
     * removal is still pending. Non-Integer arguments give false.
     */
    public boolean contains(Object o)
    {
        if(!(o instanceof Integer))
            return false;
        return m_idToEdge.containsKey(o);
    }

    /**
     * Equality holds only with another ObjectRelatives, and the ids are compared in iteration
     * order, so the same ids in a different order are unequal.
     */
    public boolean equals(Object o)
    {
        if(o == this)
            return true;
        if(!(o instanceof ObjectRelatives))
            return false;
        Iterator<Integer> e1 = iterator();
        Iterator<Integer> e2 = ((ObjectRelatives)o).iterator();
        while (e1.hasNext() && e2.hasNext()) 
        {
            Object o1 = e1.next();
            Object o2 = e2.next();
            if(!(o1 == null ? o2 == null : o1.equals(o2)))
                return false;
        }
        return !e1.hasNext() && !e2.hasNext();
    }

    /**
     * Order-dependent, to match equals: hash = (65537 * hash) ^ element hash, since * binds
     * tighter than ^. Ids [1, 2] give 1, then 65537 ^ 2 = 65539; ids [2, 1] give 2, then 131074 ^
     * 1 = 131075.
     */
    public int hashCode()
    {
        int hash = 0;
        for(Iterator<Integer> it = iterator(); it.hasNext();)
        {
            Object o = it.next();
            hash = 65537 * hash ^ (o != null ? o.hashCode() : 0);
        }

        return hash;
    }

    /**
     * Returns null for non-attributed relations and for ids that are not live. Otherwise it
     * returns the live bag itself, the one processUpdateBag later diffs.
     */
    public PropertyBag getAttributedBag(Integer relativeId)
    {
        if(!m_isAttributed)
            return null;
        RelativeEdgeOperation edge = m_idToEdge.get(relativeId);
        if(edge == null)
            return null;
        else
            return edge.getAttributedBag();
    }

    /**
     * Iterates live ids in map insertion order; the iterator's remove records the removal the same
     * way remove(Object) does.
     */
    public Iterator<Integer> iterator()
    {
        return new AssociatesIterator();
    }

    /**
     * Read-only view over the live keys; it follows later changes to the map rather than being a
     * snapshot.
     */
    @Deprecated
    public Set<Integer> keySet()
    {
        return Collections.unmodifiableSet(m_idToEdge.keySet());
    }

    /**
     * Counts live edges only; ids with a pending removal are excluded.
     */
    public int size()
    {
        return m_idToEdge.size();
    }

    /**
     * removeHelper runs before the map entry is dropped, so when it throws
     * UnsupportedOperationException the id stays in the set. Non-Integer or absent ids give false
     * without touching any bag.
     */
    public boolean remove(Object relativeId)
    {
        if(!(relativeId instanceof Integer))
            return false;
        Integer realId = (Integer)relativeId;
        RelativeEdgeOperation removedEdge = m_idToEdge.get(realId);
        if(removedEdge != null)
        {
            removeHelper(removedEdge);
            m_idToEdge.remove(realId);
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Adds this instance to the collection obj.getObjectRelatives() returns. This happens only for
     * an existing object with an attributed relation and an update bag name, the same condition
     * under which processUpdateBag does any work.
     */
    public void registerForAttrUpdate(InfoObject obj)
    {
        if(!obj.isNew() && obj.getObjectRelatives() != null && m_isAttributed && m_updAttrPropName != null)
            obj.getObjectRelatives().add(this);
    }

    private PropertyBag getPropertyBag(Object id)
    {
        return getPropertyBag(id, false);
    }

    /**
     * Looks up a top-level item by name or ID. With createIfNotFound, an empty bag item is added
     * and returned; otherwise a missing item gives null.
     */
    private PropertyBag getPropertyBag(Object id, boolean createIfNotFound)
    {
        Property prop = m_topLevelBag.getItem(id);
        if(prop == null)
        {
            if(createIfNotFound)
            {
                prop = m_topLevelBag.addItem(id, null, Property.BAG);
                return (PropertyBag)prop.getValue();
            } else
            {
                return null;
            }
        } else
        {
            return prop.getPropertyBag();
        }
    }

    /**
     * Writes attribute edits of existing relatives into the update bag: each live edge whose bag
     * is dirty and has an original copy gets one diff entry. A dirty bag without a copy belongs to
     * a relative added in this session. Such a bag is not diffed; it only clears noNewRelatives.
     */
    void processUpdateBag()
    {
        if(!m_isAttributed || m_updAttrPropName == null)
            return;
        Set<Integer> idProps = m_idToEdge.keySet();
        Iterator iter = idProps.iterator();
        PropertyArrayHelper updateArray = null;
        // The update bag is created only when at least one live edge exists, so an empty relation
        // adds no empty update property.
        if(iter.hasNext())
            updateArray = new PropertyArrayHelper(getPropertyBag(m_updAttrPropName, true), PropertyIDs.SI_TOTAL);
        boolean noNewRelatives = true;
        while(iter.hasNext()) 
        {
            Integer id = (Integer)iter.next();
            PropertyBag relationBag = m_idToEdge.get(id).getAttributedBag();
            if(relationBag.isDirty())
            {
                PropertyBag orig = m_origIdToAttrBag.get(id);
                if(orig == null)
                {
                    noNewRelatives = false;
                    continue;
                }
                processUpdateBagHelper(updateArray, relationBag, m_origIdToAttrBag.get(id));
            }
        }
        PropertyBag queryPropBag = getPropertyBag(m_queryName);
        if(queryPropBag != null)
        {
            int currentQueryBagSize = queryPropBag.getInt(PropertyIDs.SI_TOTAL);
            // The query property's 0x20000000 flag is cleared in two cases: when adds and removes
            // both go through delta bags, or when SI_TOTAL still equals the number of original
            // copies and no relative lacks a copy. Example: 3 copies, SI_TOTAL 3 and no new
            // relative clears the flag; SI_TOTAL 4 keeps it unless both delta bags are in use.
            if(updateAddingViaDifference() && updateRemovingViaDifference() || m_origIdToAttrBag.size() == currentQueryBagSize && noNewRelatives)
                m_topLevelBag.get(m_queryName).cleanFlag(0x20000000);
        }
    }

    /**
     * Builds one update entry holding only what changed between updatedBag and its original copy,
     * and appends it to updateArray.
     */
    private void processUpdateBagHelper(PropertyArrayHelper updateArray, PropertyBag updatedBag, PropertyBag origBag)
    {
        Iterator iter = updatedBag.allIterator();
        PropertyBag newBag = new PropertyBag();
        while(iter.hasNext()) 
        {
            Property prop = (Property)iter.next();
            Property origProp = origBag.getItem(prop.getID());
            // Each property is handled by case: one missing from the original is new and copied; a
            // deleted one is sent with a null value; a dirty container is copied whole; a dirty
            // scalar is copied only when its value differs. Clean properties are left out. Copied
            // flags drop the 0x08000000 bit, except on changed scalars, which keep their flags.
            if(origProp == null)
                newBag.addItem(prop.getID(), prop.getValue(), prop.getFlags() & 0xf7ffffff);
            else
            if(prop.isDeleted())
                newBag.addItem(prop.getID(), null, prop.getFlags() & 0xf7ffffff);
            else
            if(prop.isDirty())
                if(prop.isContainer())
                    newBag.addItem(prop.getID(), prop.getValue(), prop.getFlags() & 0xf7ffffff);
                else
                if(!prop.getValue().equals(origProp.getValue()))
                    newBag.addItem(prop.getID(), prop.getValue(), prop.getFlags());
        }
        // SI_ID and SI_OBJ_VERSION are taken from the original copy, so the entry names the
        // relative and version read at initialization.
        newBag.addItem(PropertyIDs.SI_ID, new Integer(origBag.getInt(PropertyIDs.SI_ID)), 0);
        newBag.addItem(PropertyIDs.SI_OBJ_VERSION, new Integer(origBag.getInt(PropertyIDs.SI_OBJ_VERSION)), 0);
        newBag.setTopLevel(true);
        updateArray.add(newBag);
    }

    /**
     * Switches to explicit-list mode once by copying every queried entry into the set bag, which
     * is cleared first, and remapping each one as a SET edge. Throws NullPointerException when
     * there is no set updater and UnsupportedOperationException when the set updater is ambiguous.
     */
    private void moveQueriesToSetIfNeeded()
    {
        if(!m_isExplicitCreated)
        {
            if(m_setUpdater.getType() == Updater.Type.NULL)
                throw new NullPointerException();
            if(m_setUpdater.getType() == Updater.Type.ALL)
                throw new UnsupportedOperationException("Ambiguous operation not supported. Don't know whether to add to GROUPS or MEMBERS");
            // When the explicit list is the queried bag itself, nothing needs copying.
            if(m_queryName.equalsIgnoreCase(m_setUpdater.getUnambiguousName()))
            {
                m_isExplicitCreated = true;
                return;
            }
            PropertyArrayHelper queryArray = new PropertyArrayHelper(getPropertyBag(m_queryName), PropertyIDs.SI_TOTAL, false);
            PropertyArrayHelper setArray = new PropertyArrayHelper(getPropertyBag(m_setUpdater.getUnambiguousName(), true), PropertyIDs.SI_TOTAL);
            if(setArray.size() > 0)
                setArray.clear();
            for(Iterator queryIt = queryArray.iterator(); queryIt.hasNext();)
            {
                Object o = queryIt.next();
                setArray.add(o);
                PropertyBag p = null;
                Integer i;
                if(m_isAttributed)
                {
                    p = (PropertyBag)o;
                    i = (Integer)p.getItem(PropertyIDs.SI_ID).getValue();
                } else
                {
                    i = (Integer)o;
                }
                // For plain ids p stays null, which gives an edge without a bag.
                RelativeEdgeOperation edge = new RelativeEdgeOperation(i, RelativeEdgeOperation.OpType.SET, p);
                m_idToEdge.put(i, edge);
            }

            m_isExplicitCreated = true;
        }
    }

    /**
     * QUERIED maps to no updater, because a queried edge has no entry in any delta bag to take
     * out.
     */
    private Updater getUpdater(RelativeEdgeOperation.OpType type)
    {
        if(type == RelativeEdgeOperation.OpType.ADD)
            return m_addUpdater;
        if(type == RelativeEdgeOperation.OpType.REMOVE)
            return m_remUpdater;
        if(type == RelativeEdgeOperation.OpType.SET)
            return m_setUpdater;
        else
            return null;
    }

    /**
     * Re-adds every queried relative through addHelper, with overwrite set for ids already live,
     * so each one ends up in the add or set bag. Example: a new object, query bag [5, 7], SINGLE
     * add bag A and no set list. Id 5 is live as QUERIED, so its edge is dropped (QUERIED has no
     * updater), 5 is appended to A and becomes ADD; then the same happens for 7.
     */
    protected void forceAddQueriedRelatives(String queriedName)
    {
        PropertyBag queryBag = getPropertyBag(queriedName);
        if(queryBag != null)
        {
            PropertyArrayHelper queryBagHelper = new PropertyArrayHelper(queryBag, PropertyIDs.SI_TOTAL, false);
            int size = queryBagHelper.size();
            for(int i = 0; i < size; i++)
            {
                Object value = queryBagHelper.get(i);
                if(value instanceof Integer)
                {
                    boolean isToOverwrite = contains(value);
                    addHelper((Integer)value, isToOverwrite);
                } else
                if(value instanceof PropertyBag)
                {
                    PropertyBag bag = (PropertyBag)value;
                    Integer id = (Integer)bag.getItem(PropertyIDs.SI_ID).getValue();
                    boolean isToOverwrite = contains(id);
                    addHelper(id, isToOverwrite);
                    PropertyBag destBag = getAttributedBag(id);
                    Iterator iter = bag.allIterator();
                    while(iter.hasNext()) 
                    {
                        Property prop = (Property)iter.next();
                        // Deleted properties are not copied. The rest go into the new entry's bag
                        // with the 0x08000000 flag bit cleared.
                        if(!prop.isDeleted())
                            destBag.addItem(prop.getID(), prop.getValue(), prop.getFlags() & 0xf7ffffff);
                    }
                }
            }

        }
    }

    /**
     * Common add path. overwrite forces an already-live id to be taken out of its bag and appended
     * again.
     */
    private boolean addHelper(Integer relativeId, boolean overwrite)
    {
        // Permission checks. With ordering, parents need an explicit list, and children need an
        // add bag or an explicit list. Without an explicit list, an id that is live or pending
        // removal cannot be added again, because that would be a reorder.
        if(m_maintainOrdering)
        {
            if(m_pointsToParent && m_setUpdater.getType() == Updater.Type.NULL || !m_pointsToParent && m_addUpdater.getType() == Updater.Type.NULL && m_setUpdater.getType() == Updater.Type.NULL)
                throw new UnsupportedOperationException("Relationship definition doesn't support adding");
            if(m_setUpdater.getType() == Updater.Type.NULL && (m_idToEdge.containsKey(relativeId) || m_idToRemovedEdge.containsKey(relativeId)))
                throw new UnsupportedOperationException("Relationship definition doesn't support reordering existing elements.");
        } else
        if(m_addUpdater.getType() == Updater.Type.NULL && m_setUpdater.getType() == Updater.Type.NULL)
            throw new UnsupportedOperationException("Relationship definition doesn't support adding");
        // An ALL add updater, or an ALL set list with no add bag, cannot tell members from groups,
        // so the add is rejected.
        if(m_addUpdater.getType() == Updater.Type.ALL || m_addUpdater.getType() == Updater.Type.NULL && m_setUpdater.getType() == Updater.Type.ALL)
            throw new UnsupportedOperationException("Ambiguous operation not supported. Don't know whether to add to GROUPS or MEMBERS");
        if(LOG.isDebugEnabled())
            LOG.debug("ObjectRelatives.add(): adding = " + relativeId + " to relation " + m_queryName);
        boolean removedPropFound = false;
        // Re-adding an id removed earlier in this session cancels the pending delete. The id goes
        // back into the map as QUERIED, pointing at its original attribute bag in the query
        // result, and the method reports true. A delete that a commit has sent (its delta bag
        // gone) is no longer pending: the id is added anew, as removeHelper does for an add.
        if(m_idToRemovedEdge.remove(relativeId) != null && m_remUpdater.removeFromUpdateBag(m_topLevelBag, relativeId, m_isAttributed, true))
        {
            PropertyBag attrBag = getAttributedBagHelper(relativeId, m_queryName);
            m_idToEdge.put(relativeId, new RelativeEdgeOperation(relativeId, RelativeEdgeOperation.OpType.QUERIED, attrBag));
            removedPropFound = true;
        }
        boolean containsRelation = m_idToEdge.containsKey(relativeId);
        // Nothing is written for an already-live id unless ordering or overwrite asks for it, and
        // in that case the call returns false.
        if(!containsRelation || m_maintainOrdering || overwrite)
        {
            // Delta mode appends to the add bag. In delta mode with ordering there is no explicit
            // list, so the checks above have already rejected any live id; the removal below is
            // reached only through overwrite without ordering.
            if(updateAddingViaDifference())
            {
                if(overwrite)
                {
                    RelativeEdgeOperation edge = m_idToEdge.remove(relativeId);
                    Updater updater = getUpdater(edge.getOpType());
                    // The old entry is removed from its bag, and that bag is dropped when emptied
                    // unless it is the queried bag itself.
                    if(updater != null)
                        updater.removeFromUpdateBag(m_topLevelBag, relativeId, m_isAttributed, !m_queryName.equalsIgnoreCase(updater.getUnambiguousName()));
                }
                Object o = m_addUpdater.addToUpdateBag(m_topLevelBag, relativeId, m_isAttributed);
                m_idToEdge.put(relativeId, createRelativeEdge(RelativeEdgeOperation.OpType.ADD, relativeId, o));
            } else
            {
                // Explicit-list mode needs the list to hold the full set first. With ordering, a
                // live id is taken out and appended again, so it moves to the end of both the set
                // bag and the map order: list [3, 5, 7] plus add(3) gives [5, 7, 3].
                moveQueriesToSetIfNeeded();
                if(containsRelation && m_maintainOrdering || overwrite)
                {
                    RelativeEdgeOperation edge = m_idToEdge.remove(relativeId);
                    Updater updater = getUpdater(edge.getOpType());
                    if(updater != null)
                        updater.removeFromUpdateBag(m_topLevelBag, relativeId, m_isAttributed, !m_queryName.equalsIgnoreCase(updater.getUnambiguousName()));
                }
                Object o = m_setUpdater.addToUpdateBag(m_topLevelBag, relativeId, m_isAttributed);
                m_idToEdge.put(relativeId, createRelativeEdge(RelativeEdgeOperation.OpType.SET, relativeId, o));
            }
        }
        // True for a new id and for one restored from a pending removal, even though a restored id
        // is already live by the time containsRelation is read.
        if(!containsRelation || removedPropFound)
            return true;
        else
            return false;
    }

    /**
     * Records the removal of one live edge; the caller takes it out of m_idToEdge. The permission
     * checks mirror those in addHelper.
     */
    private void removeHelper(RelativeEdgeOperation edge)
    {
        if(m_maintainOrdering)
        {
            if(m_pointsToParent && m_setUpdater.getType() == Updater.Type.NULL || !m_pointsToParent && m_remUpdater.getType() == Updater.Type.NULL && m_setUpdater.getType() == Updater.Type.NULL)
                throw new UnsupportedOperationException("Relationship definition doesn't support removing");
        } else
        if(m_remUpdater.getType() == Updater.Type.NULL && m_setUpdater.getType() == Updater.Type.NULL)
            throw new UnsupportedOperationException("Relationship definition doesn't support removing");
        Integer id = edge.getID();
        if(LOG.isDebugEnabled())
            LOG.debug("ObjectRelatives.add(): removing = " + id.intValue() + " from relation " + m_queryName);
        if(updateRemovingViaDifference())
        {
            boolean removed = false;
            // An id added in this session is just taken out of the add bag, which cancels the add
            // without writing a remove entry. Example: add(9) then remove(9) leaves neither bag
            // holding 9.
            if(edge.getOpType() == RelativeEdgeOperation.OpType.ADD)
                removed = m_addUpdater.removeFromUpdateBag(m_topLevelBag, id, m_isAttributed, true);
            // Otherwise the id goes into the remove bag and is remembered as pending removal,
            // which lets a later add cancel it. The ambiguity check comes after the cancel, so
            // cancelling an add works even with an ALL remover.
            if(!removed)
            {
                if(m_remUpdater.getType() == Updater.Type.ALL)
                    throw new UnsupportedOperationException("Ambiguous operation not supported. Don't know whether to remove from GROUPS or MEMBERS");
                Object o = m_remUpdater.addToUpdateBag(m_topLevelBag, id, m_isAttributed);
                m_idToRemovedEdge.put(id, createRelativeEdge(RelativeEdgeOperation.OpType.REMOVE, id, o));
            }
        } else
        {
            // In explicit-list mode the id is just dropped from the set bag, and nothing is
            // recorded as pending removal.
            moveQueriesToSetIfNeeded();
            m_setUpdater.removeFromUpdateBag(m_topLevelBag, id, m_isAttributed, !m_queryName.equalsIgnoreCase(m_setUpdater.getUnambiguousName()));
        }
    }

    /**
     * Attributed edges keep the entry addToUpdateBag created, the sub-bag holding SI_ID; plain
     * edges have no bag.
     */
    private RelativeEdgeOperation createRelativeEdge(RelativeEdgeOperation.OpType type, Integer id, Object val)
    {
        if(m_isAttributed)
            return new RelativeEdgeOperation(id, type, (PropertyBag)val);
        else
            return new RelativeEdgeOperation(id, type);
    }

    /**
     * Linear search of the named bag for the attributed entry with this SI_ID. Returns null when
     * the relation is not attributed, when the bag is missing or when no entry matches.
     */
    private PropertyBag getAttributedBagHelper(Integer relativeId, String propName)
    {
        if(!m_isAttributed)
            return null;
        PropertyBag queryBag = getPropertyBag(propName);
        if(queryBag == null)
            return null;
        PropertyArrayHelper array = new PropertyArrayHelper(queryBag, PropertyIDs.SI_TOTAL);
        Iterator arrayIt = array.iterator();
        while(arrayIt.hasNext()) 
        {
            PropertyBag bag = (PropertyBag)arrayIt.next();
            if(relativeId.equals(bag.getItem(PropertyIDs.SI_ID).getValue()))
                return bag;
        }
        return null;
    }

    /**
     * Adds go to a delta bag when an add name exists, unless ordering is on and an explicit list
     * exists, in which case the list is rewritten instead. An add SINGLE with ordering off gives
     * true; the same with ordering on and a SET list gives false.
     */
    private boolean updateAddingViaDifference()
    {
        if(m_addUpdater.getType() != Updater.Type.NULL && (!m_maintainOrdering || m_maintainOrdering && m_setUpdater.getType() == Updater.Type.NULL))
            return true;
        else
            return false;
    }

    /**
     * Same rule for removals, using the remove updater.
     */
    private boolean updateRemovingViaDifference()
    {
        if(m_remUpdater.getType() != Updater.Type.NULL && (!m_maintainOrdering || m_maintainOrdering && m_setUpdater.getType() == Updater.Type.NULL))
            return true;
        else
            return false;
    }

    /**
     * Holds the bag name or names for one kind of change. The type says which names are usable:
     * NULL none, SINGLE one name kept in m_memberName, MEMBER or GROUP one of the pair, and ALL
     * both, which is ambiguous for writing.
     */
    private static final class Updater
    {

        private String m_memberName = null;
        private String m_groupName = null;
        private Type m_type = Type.NULL;

        /**
         * Null for NULL and ALL, the two types that have no single name to write to.
         */
        public String getUnambiguousName()
        {
            if(m_type == Type.MEMBER)
                return getMemberName();
            if(m_type == Type.GROUP)
                return getGroupName();
            if(m_type == Type.SINGLE)
                return getSingleName();
            else
                return null;
        }

        /**
         * Every bag name to read from: none for NULL, both for ALL with the member name first, and
         * one name otherwise.
         */
        public String[] getNames()
        {
            if(m_type == Type.MEMBER)
                return (new String[] {
                    getMemberName()
                });
            if(m_type == Type.GROUP)
                return (new String[] {
                    getGroupName()
                });
            if(m_type == Type.SINGLE)
                return (new String[] {
                    getSingleName()
                });
            if(m_type == Type.ALL)
                return (new String[] {
                    getMemberName(), getGroupName()
                });
            else
                return new String[0];
        }

        public String getSingleName()
        {
            if(m_type == Type.SINGLE)
                return m_memberName;
            else
                return null;
        }

        public String getMemberName()
        {
            if(m_type == Type.MEMBER || m_type == Type.ALL)
                return m_memberName;
            else
                return null;
        }

        public String getGroupName()
        {
            if(m_type == Type.GROUP || m_type == Type.ALL)
                return m_groupName;
            else
                return null;
        }

        public Type getType()
        {
            return m_type;
        }

        /**
         * Appends id to the bag named by the unambiguous name, creating that bag when missing, and
         * returns the appended entry. That entry is a new sub-bag holding only SI_ID when
         * attributed, and the id itself otherwise.
         */
        public Object addToUpdateBag(PropertyBag topLevelBag, Integer id, boolean isAttributed)
        {
            if(m_type == Type.NULL)
                throw new NullPointerException();
            if(m_type == Type.ALL)
                throw new UnsupportedOperationException("Ambiguous Updater cannot add to Update Bags");
            Property prop = topLevelBag.getItem(getUnambiguousName());
            if(prop == null)
                prop = topLevelBag.addItem(getUnambiguousName(), null, Property.BAG);
            PropertyBag updateBag = (PropertyBag)prop.getValue();
            PropertyArrayHelper array = new PropertyArrayHelper(updateBag, PropertyIDs.SI_TOTAL);
            Object o;
            if(isAttributed)
            {
                PropertyBag pb = array.add(null, Property.BAG).getPropertyBag();
                pb.addItem(PropertyIDs.SI_ID, id, 0);
                o = pb;
            } else
            {
                array.add(id);
                o = id;
            }
            return o;
        }

        /**
         * Removes the first entry for id from the named bags, the member bag first for ALL, and
         * reports whether one was found. Missing bags are skipped.
         */
        public boolean removeFromUpdateBag(PropertyBag topLevelBag, Integer id, boolean isAttributed, boolean cleanEmptyBag)
        {
            if(m_type == Type.NULL)
                throw new NullPointerException();
            String names[] = getNames();
            for(int i = 0; i < names.length; i++)
            {
                PropertyBag updateBag = topLevelBag.getPropertyBag(names[i]);
                if(updateBag != null)
                {
                    boolean result = false;
                    PropertyArrayHelper array = new PropertyArrayHelper(updateBag, PropertyIDs.SI_TOTAL);
                    if(isAttributed)
                    {
                        Iterator arrayIt = array.iterator();
                        do
                        {
                            if(!arrayIt.hasNext())
                                break;
                            PropertyBag bag = (PropertyBag)arrayIt.next();
                            if(id.equals(bag.getItem(PropertyIDs.SI_ID).getValue()))
                            {
                                arrayIt.remove();
                                result = true;
                                break;
                            }
                        } while(true);
                    } else
                    {
                        result = array.remove(id);
                    }
                    // With cleanEmptyBag, an empty bag is dropped from topLevelBag even when the
                    // id was not in it.
                    if(cleanEmptyBag && array.size() == 0)
                        topLevelBag.removeLocal(names[i]);
                    // Stops at the first bag that held the id, so the group bag of an ALL updater
                    // is left alone when the member bag had it.
                    if(result)
                        return true;
                }
            }

            return false;
        }

        /**
         * One name: SINGLE when non-null, otherwise NULL.
         */
        public Updater(String defaultName)
        {
            m_memberName = null;
            m_groupName = null;
            m_type = Type.NULL;
            m_memberName = defaultName;
            if(defaultName == null)
                m_type = Type.NULL;
            else
                m_type = Type.SINGLE;
        }

        /**
         * Two names: both null gives NULL, only the member name gives MEMBER, only the group name
         * gives GROUP, and both give ALL.
         */
        public Updater(String memberName, String groupName)
        {
            m_memberName = null;
            m_groupName = null;
            m_type = Type.NULL;
            m_memberName = memberName;
            m_groupName = groupName;
            if(m_memberName == null && m_groupName == null)
                m_type = Type.NULL;
            else
            if(m_memberName != null && m_groupName == null)
                m_type = Type.MEMBER;
            else
            if(m_memberName == null && m_groupName != null)
                m_type = Type.GROUP;
            else
                m_type = Type.ALL;
        }

        public enum Type
        {
            NULL, SINGLE, MEMBER, GROUP, ALL
        }

    }

    /**
     * One live or pending-removal relative: its id, how it entered the maps and, for attributed
     * relations, the property bag holding its attributes. Fields are set only by the constructor.
     */
    private static final class RelativeEdgeOperation
    {

        private Integer m_id;
        private OpType m_opType;
        private PropertyBag m_attrBag;

        public Integer getID()
        {
            return m_id;
        }

        public OpType getOpType()
        {
            return m_opType;
        }

        public PropertyBag getAttributedBag()
        {
            return m_attrBag;
        }

        public RelativeEdgeOperation(Integer id, OpType opType)
        {
            this(id, opType, null);
        }

        public RelativeEdgeOperation(Integer id, OpType opType, PropertyBag attrBag)
        {
            m_id = id;
            m_opType = opType;
            m_attrBag = attrBag;
        }

        /**
         * QUERIED means read from the queried bag with no pending change. ADD, REMOVE and SET mean
         * the id sits in the add, remove or explicit list bag.
         */
        public enum OpType
        {
            QUERIED, ADD, REMOVE, SET
        }

    }

    /**
     * IDs and values of the fields in each dynamic relation definition bag that initialize reads;
     * initialize spells the List and relation type values as literals.
     */
    private interface DynamicProperties
    {

        public static final Integer PROP_NAME = IDHelper.define("SI_PROPERTY_NAME");
        public static final Integer RELATION_TYPE = IDHelper.define("SI_RELATION_TYPE");
        public static final Integer CONTENT_TYPE = IDHelper.define("SI_CONTENT_TYPE");

        public static final class CONTENT_TYPE_VALUES
        {

            public static final String LIST = "List";
            public static final Collection<String> EXISTENCE;

            static 
            {
                EXISTENCE = Collections.unmodifiableList(Arrays.asList(new String[] {
                    "Existence", "Existance"
                }));
            }
        }

        public static final class RELATION_TYPE_VALUES
        {

            public static final String PARENTS = "Parents";
            public static final String CHILDREN = "Children";
            public static final String MEMBERS = "Members";
            public static final String GROUPS = "Groups";
        }

    }


    /**
     * Walks m_idToEdge in insertion order, handing out ids; its remove records the removal through
     * removeHelper before taking the entry out of the map.
     */
    private class AssociatesIterator
            implements Iterator<Integer>
    {

        private Iterator<Map.Entry<Integer,RelativeEdgeOperation>> m_internalIt;
        private Map.Entry<Integer,RelativeEdgeOperation> m_curr;

        public boolean hasNext()
        {
            return m_internalIt.hasNext();
        }

        public Integer next()
        {
            m_curr = m_internalIt.next();
            return m_curr.getValue().getID();
        }

        /**
         * If removeHelper throws, the entry stays in the map and m_curr stays set.
         */
        public void remove()
        {
            if(m_curr == null)
            {
                throw new IllegalStateException();
            } else
            {
                removeHelper(m_curr.getValue());
                m_internalIt.remove();
                m_curr = null;
                return;
            }
        }

        public AssociatesIterator()
        {
            m_curr = null;
            m_internalIt = m_idToEdge.entrySet().iterator();
        }
    }




    /**
     * Updaters stay null until an initialize call, so add before that throws NullPointerException.
     */
    private Updater m_addUpdater = null;
    private Updater m_remUpdater = null;
    private Updater m_setUpdater = null;
    /**
     * Live relatives in insertion order; this is the iteration order and the order equals and
     * hashCode depend on.
     */
    private Map<Integer,RelativeEdgeOperation> m_idToEdge = new LinkedHashMap<Integer,RelativeEdgeOperation>();
    /**
     * Ids removed in this session whose removal sits in the remove bag; addHelper looks here to
     * cancel a removal.
     */
    private Map<Integer,RelativeEdgeOperation> m_idToRemovedEdge = new LinkedHashMap<Integer,RelativeEdgeOperation>();
    /**
     * Copies of the attributed bags as queried at initialization, keyed by id. processUpdateBag
     * diffs against them and treats ids missing here as new.
     */
    private Map<Integer,PropertyBag> m_origIdToAttrBag = new LinkedHashMap<Integer,PropertyBag>();
    private boolean m_pointsToParent;
    private boolean m_isAttributed;
    private String m_queryName;
    /**
     * True once the explicit list holds the full relative set, either loaded from a non-empty set
     * bag or built by moveQueriesToSetIfNeeded.
     */
    private boolean m_isExplicitCreated;
    private String m_updAttrPropName;



    /**
     * Creates an empty, uninitialized set; the bag names and modes are supplied later by
     * initialize.
     */
    public ObjectRelatives()
    {
        m_pointsToParent = false;
        m_isAttributed = false;
        m_queryName = null;
        m_isExplicitCreated = false;
        m_updAttrPropName = null;
    }
}
