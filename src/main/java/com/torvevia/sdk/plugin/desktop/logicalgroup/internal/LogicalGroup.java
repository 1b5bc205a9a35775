package com.torvevia.sdk.plugin.desktop.logicalgroup.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.aspect.LoggingContext;
import com.torvevia.sdk.plugin.desktop.common.IDMRules;
import com.torvevia.sdk.plugin.desktop.common.internal.DMRules;
import com.torvevia.sdk.plugin.desktop.logicalgroup.ILogicalGroup;
import com.torvevia.sdk.plugin.desktop.logicalgroup.ILogicalGroupQuery;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collections;
import java.util.List;

/**
 * Plugin object for the logical group kind. The root folder list, both queries and the DM rules
 * are read from the property bag once and then cached in fields, so later changes to the bag are
 * not seen by this object.
 */
public class LogicalGroup extends AbstractInfoObject implements ILogicalGroup
{

    /** The logger to use for Logical Group trace */
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.plugin.desktop.logicalgroup.internal.LogicalGroup");

    /** Cached root folder CUIDs */
    private List<String> m_rootFolderCUIDs = null;

    /** Cached Content query */
    private ILogicalGroupQuery m_contentQuery = null;

    /** Cached Container query */
    private ILogicalGroupQuery m_containerQuery = null;

    /** Cached Dependency management rules */
    private IDMRules m_dmRules = null;

    /**
     * Initialize the Logical Group object for regular use.
     * 
     * @param session The session to use when moving this object into a session.
     * @param collection The IInfoObjects collection that this object will belong to
     * once committed to the session.
     * @param id The id or CUID of this object. This could be set as a
     * temporary or permanent id.
     * @param type The kind this object belongs to. This should match the kind
     * in the properties bag.
     * @throws SDKException If there is an error extracting the relevant
     * information from the session.
     */
    @LoggingContext
    public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException
    {
        // Nothing is added to the base initialization.
        super.initialize(session, collection, id, type);
    }

    /**
     * Gets the IInfoObjectEventListener that the <code>AbstractInfoObject</code>
     * will register with the <code>InfoController</code>. For event type 2 the
     * returned listener rejects objects that are still new.
     * 
     * @param type The type of event propagated.
     * @return The registered listener.
     */
    @Override
    @LoggingContext
    public IInfoObjectEventListener getInfoObjectEventListener(int type)
    {
        final IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
        if (type == 2)
        {
            // Only event type 2 gets the extra check; every other type returns the inherited
            // listener unchanged.
            IInfoObjectEventListener listener = new AbstractInfoObjectEventListener()
            {

                @Override
                protected IInfoObjectEventListener getSuperEventListener()
                {
                    // Handing back the inherited listener lets the base class keep its own
                    // handling of this event in the chain.
                    return superListener;
                }

                @Override
                protected void processEvent(IInfoObjectEvent event) throws SDKException
                {
                    // check if this IInfoObject is actually new
                    if (LogicalGroup.this.isNew())
                    {
                        // Event type 2 is refused while the object has not yet been committed, and
                        // the error names this plugin's ProgID.
                        throw new SDKException.PluginInitialization(PROGID);
                    }
                }

            };

            return listener;
        }
        return superListener;
    }

    /**
     * Gets top level container CUID.
     * 
     * @return The top level container CUID.
     * @throws SDKException If top level container CUID is not found.
     */
    public String getTopLevelContainerCUID() throws SDKException
    {
        String topLevelContainerCUID = properties().getString(PropertyIDs.SI_TOP_LEVEL_CONTAINER);
        if (null == topLevelContainerCUID)
        {
            // Unlike the root folders, a missing top level container is an error, not an empty
            // value. Nothing is cached, so each call reads the property again.
            throw new SDKException.PropertyNotFound("SI_TOP_LEVEL_CONTAINER");
        }
        return topLevelContainerCUID;
    }

    /**
     * Gets root folder CUIDs.
     * 
     * @return The root folder CUIDs, empty if none are set.
     * @throws SDKException If an error occurs reading the root folder CUIDs.
     */
    public List<String> getRootFolderCUIDs() throws SDKException
    {
        // An empty result is cached as well, so a folder bag added to the properties later is not
        // picked up.
        if (null == m_rootFolderCUIDs)
        {
            // The cast is needed because getPropertyBag is available on the concrete PropertyBag,
            // not on whatever properties() is declared to return.
            PropertyBag rootFoldersPropBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_ROOT_FOLDERS);
            if (null == rootFoldersPropBag)
            {
                /*
                 * don't throw an exception. ok for root folders to be empty,
                 * so return an empty list.
                 */
                m_rootFolderCUIDs = Collections.emptyList();
            }
            else
            {
                // Use helper class to retrieve the array.
                m_rootFolderCUIDs = Collections.unmodifiableList(new PropertyArrayHelper(rootFoldersPropBag, PropertyIDs.SI_TOTAL));
            }
        }
        return m_rootFolderCUIDs;
    }

    /**
     * Gets container query.
     * 
     * @return The container query.
     * @throws SDKException If container query is not found.
     */
    public ILogicalGroupQuery getContainerQuery() throws SDKException
    {
        if (null == m_containerQuery)
        {
            // A missing bag throws and nothing is cached, so every later call checks the bag
            // again.
            PropertyBag containerPropBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_CONTAINER_QUERY);
            if (null == containerPropBag)
            {
                throw new SDKException.PropertyNotFound("SI_CONTAINER_QUERY");
            }
            // The query object keeps a reference to the nested bag, not a copy. Its getters
            // therefore read the bag as it is when they are called.
            m_containerQuery = new LogicalGroupQuery(containerPropBag);
        }
        return m_containerQuery;
    }

    /**
     * Gets content query.
     * 
     * @return The content query.
     * @throws SDKException If content query is not found.
     */
    public ILogicalGroupQuery getContentQuery() throws SDKException
    {
        if (null == m_contentQuery)
        {
            PropertyBag contentPropBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_CONTENT_QUERY);
            if (null == contentPropBag)
            {
                throw new SDKException.PropertyNotFound("SI_CONTENT_QUERY");
            }
            m_contentQuery = new LogicalGroupQuery(contentPropBag);
        }
        return m_contentQuery;
    }

    /**
     * Gets display option.
     * 
     * @return The display option.
     */
    public int getDisplayOption()
    {
        // No missing-property check is made here, unlike the CUID and query getters. The value is
        // expected to be one of ILogicalGroup.IDisplayOption.
        return properties().getInt(PropertyIDs.SI_DISPLAY_OPTION);
    }

    /**
     * Gets Whether DM queries are needed for container.
     * 
     * @return Whether DM queries are needed for container.
     */
    public boolean isDMNeededForContainer()
    {
        return properties().getBoolean(PropertyIDs.SI_CONTAINER_NEED_DM);
    }

    /**
     * Gets Whether DM queries are needed for content.
     * 
     * @return Whether DM queries are needed for content.
     */
    public boolean isDMNeededForContent()
    {
        return properties().getBoolean(PropertyIDs.SI_CONTENT_NEED_DM);
    }

    /**
     * Gets Whether the virtual tree is organized by kind.
     * 
     * @return Whether the virtual tree is organized by kind.
     */
    public boolean isGroupByKind()
    {
        return properties().getBoolean(PropertyIDs.SI_GROUP_BY_KIND);
    }

    /**
     * Gets Whether the security rights of the root folders are used for the
     * topmost root folder in the virtual tree ("SI_ROOT_FOLDER").
     * 
     * @return Whether the security rights of the root folders are used for the
     * topmost root folder in the virtual tree ("SI_ROOT_FOLDER").
     */
    public boolean importRootFolderSecurity()
    {
        return properties().getBoolean(PropertyIDs.SI_IMPORT_ROOT_FOLDER_SECURITY);
    }

    /**
     * Gets DM rules that dictate the query used for retrieving dependencies of
     * an object.
     * 
     * @return DM rules that dictate the query used for retrieving dependencies
     * of an object.
     * @throws SDKException If an error occurs loading this interface.
     */
    public IDMRules getDMRules() throws SDKException
    {
        if (null == m_dmRules)
        {
            DMRules dmRules = new DMRules();

            m_dmRules = dmRules;

            // m_dmRules is assigned before initialize runs, so if initialize calls back into
            // getDMRules it gets this instance rather than building a second one. If initialize
            // throws, the half-initialized instance stays cached.
            dmRules.initialize(PropertyIDs.SI_DEPENDENCY_RULES, "SI_DEPENDENCY_RULES", this);
        }
        return m_dmRules;
    }

}
