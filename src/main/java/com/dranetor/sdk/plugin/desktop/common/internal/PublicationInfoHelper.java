/*
 * Gives access to a publication job's settings, all held in one IProperties bag passed in by the
 * caller. Flags, ids and the format string are read and written directly on that bag. The nested
 * structures are built on first request, cached in fields, and returned on later calls:
 * destination prog IDs, source documents, the scope batch and the two variable-mapping sets. Each
 * of these sits over a sub-bag or relatives list taken from the same bag, and is created in the
 * bag if it is absent. Because of this, calling a getter can add entries to the job's properties.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.plugin.desktop.common.IDestinationProgIDs;
import com.dranetor.sdk.plugin.desktop.common.IDynamicRecipientVariableMappings;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMappings;
import com.dranetor.sdk.plugin.desktop.common.IPublicationInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;
import java.util.HashSet;

/**
*
* This class is an internal implementation of IPublicationInfo and provides access to BOE publication information.
* It is based on a IProperties argument.
* Helper classes for other properties of a publication job can be found in this package
*
*@see IPublicationInfo
 */
public class PublicationInfoHelper implements IPublicationInfo
{
    /**
     * Backing bag for the whole job; it is stored by reference, so every setter here changes the
     * caller's bag. The lazy getters also cast it to PropertyBag, so they need it to be one or
     * they throw ClassCastException.
     */
    private IProperties m_properties;

    // whether this job has just been created in-memory
    private boolean m_isNew = false;

    /**
     * Null until getSourceDocuments first runs; after that the same ObjectRelatives instance is
     * returned.
     */
    private Collection m_sourceDocIDs;

    /**
     * Null until getDestinationProgIDs first runs; later calls return this wrapper without looking
     * at the bag again.
     */
    private IDestinationProgIDs m_destinationProgIDs;

    /**
     * Created by initScopeBatch and shared by getScopeBatch and setScopeBatch; setScopeBatch
     * clears it before adding, so after a set it holds exactly one id.
     */
    private Collection m_scopeBatchObjects;

    /**
     * Cached wrapper over the SI_VARIABLE_MAPPINGS bag nested under the dynamic recipient profile
     * value mappings; null until first requested.
     */
    private IDynamicRecipientVariableMappings m_dynamicRecipientVariableMappings = null;

    /**
     * Cached wrapper over the SI_VARIABLE_MAPPINGS bag nested under the publication document
     * profile targets; null until first requested.
     */
    private IPublicationDocumentVariableMappings m_pubDocVariableMappings = null;

    /**
     * constructor for new BOE organize publication
     * @param properties the properties bag for BOE publication
     * @param isNew whether BOE publication is just created in memory
     */
    public PublicationInfoHelper(IProperties properties, boolean isNew)
    {
        m_properties = properties;
        // The flag is used only when the two ObjectRelatives collections are initialized.
        m_isNew = isNew;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#isPublicationJob()
     */
    public boolean isPublicationJob() throws SDKException
    {
        return m_properties.getBoolean(PropertyIDs.SI_IS_PUBLICATION_JOB);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setPublicationJob(boolean)
     */
    public void setPublicationJob(boolean value)
    {
        m_properties.setProperty(PropertyIDs.SI_IS_PUBLICATION_JOB, value);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#isPublicationGlobalDeliveryRuleJob()
     */
    public boolean isPublicationGlobalDeliveryRuleJob() throws SDKException
    {
        return m_properties.getBoolean(PropertyIDs.SI_IS_PUBLICATION_GLOBAL_DELIVERY_RULE_JOB);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setPublicationGlobalDeliveryRuleJob(boolean)
     */
    public void setPublicationGlobalDeliveryRuleJob(boolean value)
    {
        m_properties.setProperty(PropertyIDs.SI_IS_PUBLICATION_GLOBAL_DELIVERY_RULE_JOB,
                value);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#isShowAllDataForNullProfileValues()
     */
    public boolean isShowAllDataForNullProfileValues() throws SDKException
    {
        return m_properties.getBoolean(PropertyIDs.SI_SHOW_ALL_DATA_FOR_NULL_PROFILE_VALUES);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setShowAllDataForNullProfileValues(boolean)
     */
    public void setShowAllDataForNullProfileValues(boolean value) throws SDKException
    {
        m_properties.setProperty(PropertyIDs.SI_SHOW_ALL_DATA_FOR_NULL_PROFILE_VALUES, value);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getScopeID()
     */
    public int getScopeID() throws SDKException
    {
        // The property object is fetched rather than its value, so that an unset scope id can be
        // reported as PropertyNotFound and not returned as a default.
        IProperty scopeID = m_properties.getProperty(PropertyIDs.SI_SCOPE_ID);

        if (scopeID != null)
        {
            // The value must be an Integer; setScopeID stores one, so values written through this
            // class pass the cast.
            return ((Integer)scopeID.getValue()).intValue();
        }
        else
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_SCOPE_ID);
        }

    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setScopeID(int)
     */
    public void setScopeID(int scopeID)
    {
        m_properties.setProperty(PropertyIDs.SI_SCOPE_ID, new Integer(scopeID));
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getMultiPassBursting()
     */
    public long getMultiPassBursting() throws SDKException
    {
        // The presence check means an unset value reads as 0 instead of being passed to getLong.
        if (m_properties.get(PropertyIDs.SI_MULTIPASSBURSTING) != null)
        {
            return m_properties.getLong(PropertyIDs.SI_MULTIPASSBURSTING);
        }
        else
        {
            return 0;
        }

    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setMultiPassBursting(long)
     */
    public void setMultiPassBursting(long multiPassBursting)
    {
        // The long is narrowed to int before boxing, so values outside the int range wrap; for
        // example 4294967297 (2^32 + 1) is stored as 1.
        m_properties.setProperty(PropertyIDs.SI_MULTIPASSBURSTING, new Integer((int)multiPassBursting));
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#isPluginArtifact()
     */
    public boolean isPluginArtifact() throws SDKException
    {
        return m_properties.getBoolean(PropertyIDs.SI_IS_PLUGIN_ARTIFACT);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setPluginArtifact(boolean)
     */
    public void setPluginArtifact(boolean bIsPluginArtifact)
    {
        m_properties.setProperty(PropertyIDs.SI_IS_PLUGIN_ARTIFACT, bIsPluginArtifact);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getScopeBatchDocArtifacts()
     */
    public Collection getScopeBatchDocArtifacts() throws SDKException
    {
        return new HashSet();
    }

    /**
     * Convert an CMS objectKind string to an objectID
     *
     * @param name The name of the object
     * @return the integer id for the property. Or null if the name was invalid.
     */
    public static Integer name2ObjectID(String name)
    {
        // Null and "" both return null here without consulting PropertyIDs.
        if (name == null || name.length() < 1)
        {
            return null;
        }

        return PropertyIDs.nameToID(name);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getDestinationProgIDs()
     */
    public IDestinationProgIDs getDestinationProgIDs()
    {
        if (m_destinationProgIDs == null)
        {
            // If the array is missing, an empty one is added under SI_DESTINATION_PROGIDS. So the
            // first call changes the bag even when the caller only reads.
            PropertyBag destProgIDsBag = ((PropertyBag)m_properties)
                    .getPropertyBag(PropertyIDs.SI_DESTINATION_PROGIDS);
            if (destProgIDsBag == null)
            {
                destProgIDsBag = ((PropertyBag)m_properties).addArray(
                        PropertyIDs.SI_DESTINATION_PROGIDS).getPropertyBag();
            }
            m_destinationProgIDs = new DestinationProgIDs(destProgIDsBag);
        }

        return m_destinationProgIDs;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getSourceDocuments()
     */
    public Collection getSourceDocuments() throws SDKException
    {
        if (m_sourceDocIDs == null)
        {
            // The relatives are loaded from SI_ARTIFACTS_SOURCEDOC in the job's bag; m_isNew is
            // passed through so the collection knows whether the job exists only in memory.
            m_sourceDocIDs = new ObjectRelatives();
            ((ObjectRelatives)m_sourceDocIDs).initialize(PropertyIDs.SI_ARTIFACTS_SOURCEDOC,
                    m_properties, false, m_isNew);
        }

        return m_sourceDocIDs;
    }

    /**
     * Lazily creates the scope batch relatives collection.
     */
    private void initScopeBatch() throws SDKException
    {
        // Both scope batch accessors call this first, so whichever runs first loads
        // SI_ARTIFACTS_SCOPEBATCH and both then work on the same collection.
        if (m_scopeBatchObjects == null)
        {
            m_scopeBatchObjects = new ObjectRelatives();
            ((ObjectRelatives)m_scopeBatchObjects).initialize(PropertyIDs.SI_ARTIFACTS_SCOPEBATCH,
                    m_properties, false, m_isNew);
        }
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getScopeBatch()
     */
    public int getScopeBatch() throws SDKException
    {
        initScopeBatch();

        // An empty collection yields 0, so a result of 0 cannot be told apart from no scope batch
        // being set.
        if (!this.m_scopeBatchObjects.isEmpty())
        {
            // only one scope batch is kept in the collection
            return ((Integer)this.m_scopeBatchObjects.iterator().next()).intValue();
        }

        return 0;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setScopeBatch(int)
     */
    public void setScopeBatch(int scopeBatchID) throws SDKException
    {
        initScopeBatch();

        // Clearing first keeps a single id. For example, with 17 stored, setScopeBatch(42) leaves
        // only 42, and getScopeBatch then returns 42.
        if (!m_scopeBatchObjects.isEmpty())
            m_scopeBatchObjects.clear();
        // Boxed as Integer to match the cast in getScopeBatch.
        m_scopeBatchObjects.add(new Integer(scopeBatchID));
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getDynamicRecipientVariableMappings().
     */
    public IDynamicRecipientVariableMappings getDynamicRecipientVariableMappings()
            throws SDKException
    {
        if (m_dynamicRecipientVariableMappings == null)
        {
            // Two levels are resolved: the outer mappings bag is obtained or created, then
            // SI_VARIABLE_MAPPINGS inside it.
            PropertyBag dynamicRecipientVariableMappingBag = getDynamicRecipientProfileValueMappingsBag();
            PropertyBag dynaReciVariableMappingsBag = dynamicRecipientVariableMappingBag
                    .getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);

            if (dynaReciVariableMappingsBag == null)
            {
                // Adding an item of type BAG with a null value creates an empty nested bag; its
                // value is that bag, which is then wrapped.
                dynaReciVariableMappingsBag = (PropertyBag)dynamicRecipientVariableMappingBag
                        .addItem(PropertyIDs.SI_VARIABLE_MAPPINGS, null,
                                IProperty.BAG).getValue();
            }
            m_dynamicRecipientVariableMappings = new DynamicRecipientVariableMappings(
                    dynaReciVariableMappingsBag);
        }
        return m_dynamicRecipientVariableMappings;
    }

    /**
     * @return dynamic recipient profile values mappings PropertyBag.
     */
    private PropertyBag getDynamicRecipientProfileValueMappingsBag() throws SDKException
    {
        // The same BAG flag is used when the bag is created below and in the
        // matching helpers in this file.
        PropertyBag boeDocProfileTargetsBag = (PropertyBag)m_properties
                .getProperties(PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS, true);

        // When the outer bag is absent, it is added to the job's properties as an empty BAG entry,
        // so the inner lookup always has a bag to search.
        if (boeDocProfileTargetsBag == null)
        {
            boeDocProfileTargetsBag = (PropertyBag)m_properties.add(
                    PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS, null,
                    IProperty.BAG).getValue();
        }
        return boeDocProfileTargetsBag;
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getPublicationDocumentVariableMappings()
     */
    public IPublicationDocumentVariableMappings getPublicationDocumentVariableMappings()
            throws SDKException
    {
        if (m_pubDocVariableMappings == null)
        {

            // Same two-level pattern as the dynamic recipient mappings, but rooted at
            // SI_PUBLICATION_DOCUMENTPROFILE_TARGETS.
            PropertyBag boeDocProfileTargetsBag = getBOEDocProfileTargetsBag();
            PropertyBag boeVariableMappingsBag = boeDocProfileTargetsBag
                    .getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);

            if (boeVariableMappingsBag == null)
            {
                boeVariableMappingsBag = (PropertyBag)boeDocProfileTargetsBag.addItem(
                        PropertyIDs.SI_VARIABLE_MAPPINGS, null, IProperty.BAG)
                        .getValue();
            }

            // The second constructor argument is passed as null here.
            m_pubDocVariableMappings = new PublicationDocumentVariableMappings(
                    boeVariableMappingsBag, null);

        }
        return m_pubDocVariableMappings;

    }

    /**
     * @return boeDocumentProfileTargetsBag
     */
    private PropertyBag getBOEDocProfileTargetsBag() throws SDKException
    {
        PropertyBag boeDocProfileTargetsBag = (PropertyBag)m_properties.getProperties(
                PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS, true);

        // If the targets entry is missing, an empty BAG entry is added to the job's properties and
        // returned.
        if (boeDocProfileTargetsBag == null)
        {
            boeDocProfileTargetsBag = (PropertyBag)m_properties.add(
                    PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS, null,
                    IProperty.BAG).getValue();
        }
        return boeDocProfileTargetsBag;
    }

    /**
     * Replaces the contents of this job's document variable mappings with those of the argument;
     * the cached wrapper itself is kept.
     */
    public void setPublicationDocumentVariableMappings(
            IPublicationDocumentVariableMappings variableMappings) throws SDKException
    {
        // Fetching through the getter first makes sure the nested bags exist and that the cached
        // instance is the one being changed.
        IPublicationDocumentVariableMappings myVarMappings = getPublicationDocumentVariableMappings();
        // The contents are cleared before copying; this object's own mappings already hold
        // their contents, so they are left as they are.
        if (variableMappings == myVarMappings)
            return;
        myVarMappings.clear();
        myVarMappings.addAll(variableMappings);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getArtifactParentID()
     */
    public int getArtifactParentID() throws SDKException
    {
        // Follows the same pattern as getScopeID: a missing entry throws PropertyNotFound, and a
        // present value must be an Integer.
        IProperty scopeID = m_properties.getProperty(PropertyIDs.SI_ARTIFACT_PARENT_ID);

        if (scopeID != null)
        {
            return ((Integer)scopeID.getValue()).intValue();
        }
        else
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ARTIFACT_PARENT_ID);
        }
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setArtifactParentID(int)
     */
    public void setArtifactParentID(int artifactParentID)
    {
        // Boxed as Integer to match the cast in getArtifactParentID.
        m_properties
                .setProperty(PropertyIDs.SI_ARTIFACT_PARENT_ID, new Integer(artifactParentID));
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#getFormat()
     */
    public String getFormat()
    {
        IProperty prop = m_properties.getProperty(PropertyIDs.SI_FORMAT);
        // Unlike the id getters, an unset format gives null instead of an exception; a set value
        // must be a String.
        if (prop == null)
            return null;
        
        return (String)prop.getValue();
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.plugin.desktop.common.IPublicationInfo#setFormat(java.lang.String)
     */
    public void setFormat(String value)
    {      
        m_properties.setProperty(PropertyIDs.SI_FORMAT, value);        
    }
}
