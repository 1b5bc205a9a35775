package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.om.internal.IInternalObjectManager;
import com.torvevia.sdk.plugin.desktop.common.IMigrationDestination;
import com.torvevia.sdk.plugin.desktop.common.IMigrationSource;
import com.torvevia.sdk.plugin.desktop.common.IMigrationStore;
import com.torvevia.sdk.plugin.desktop.common.IMigrationUpdateResult;
import com.torvevia.sdk.plugin.desktop.common.internal.migration.IAdvancedMigrationDestination;
import com.torvevia.sdk.plugin.desktop.dependencyrule.IDependencyRule;
import com.torvevia.sdk.plugin.desktop.publication.IPublication;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTarget;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDocumentProfileTargets;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationDynaRecipientProfileValueMappings;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationEventHandlers;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfo;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationPerDocProcessingInfos;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationPersonalization;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTarget;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationProfileTargets;
import com.torvevia.sdk.plugin.desktop.publication.IPublicationState;
import com.torvevia.sdk.plugin.desktop.publication.IPublishablePluginOptions;
import com.torvevia.sdk.plugin.desktop.publication.ISourceDocumentProcessingInfoUpdate;
import com.dranetor.celib.misc.ObjectUtils;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IDestination;
import com.dranetor.sdk.occa.infostore.IDestinationFormat;
import com.dranetor.sdk.occa.infostore.IDestinationFormats;
import com.dranetor.sdk.occa.infostore.IDestinationPluginArtifactFormats;
import com.dranetor.sdk.occa.infostore.IDestinationStaticDocument;
import com.dranetor.sdk.occa.infostore.IDestinationStaticDocuments;
import com.dranetor.sdk.occa.infostore.IDestinations;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.infostore.IProcessingInfo;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.occa.infostore.internal.DestinationPluginArtifactFormats;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.occa.infostore.internal.InternalInfoStoreFactory;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfo;
import com.dranetor.sdk.plugin.desktop.common.IFormatInfos;
import com.dranetor.sdk.plugin.desktop.common.IProcessingPublicationInfo;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDocumentVariableMapping;
import com.dranetor.sdk.plugin.desktop.common.IPublicationDynamicRecipients;
import com.dranetor.sdk.plugin.desktop.common.internal.ProcessingPublicationInfoHelper;
import com.dranetor.sdk.plugin.desktop.common.internal.PublicationDynamicRecipients;
import com.dranetor.sdk.plugin.desktop.user.IUser;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroup;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

public class Publication extends AbstractSchedulableObject implements IPublication 
{
	private static final ILogger LOG = LoggerManager.getLogger("com.torvevia.sdk.plugin.desktop.publication.internal.Publication");

    static final String RESOURCES = "com/torvevia/sdk/plugin/desktop/publication/internal/PublicationPluginResources";
    
    private static final String[] s_deprecatedFormats = new String[] { "FullClient", "PDF", "HTML", "Excel" };
    /**
     * This table is parallel to s_deprecatedFormats and is indexed by the same position. For
     * example, "PDF" at index 1 maps to 2 and "Excel" at index 3 maps to 1. Keep both arrays the
     * same length and order.
     */
    private static final int[] s_deprecatedToSupportedFormats = new int[] { 0, 2, 5, 1 };
    /**
     * The per-doc processing info stored under document id 0 is the legacy, pre-per-document
     * entry. Both getOutputFormat and checkBackwardCompatibility look it up by this key.
     */
    private static final int BackwardCompatibilityProcessingIndex = 0;
    
    private Collection<Integer> m_documents;
    private Collection<Integer> m_profiles;
    private Collection<Integer> m_principals;
    private Collection<Integer> m_excludedPrincipals;
    private Collection<Integer> m_principalsReRun;
    private IPublicationDynamicRecipients m_dynamicRecipients;
    private IPublicationDynamicRecipients m_excludedDynamicRecipients;
    private IPublicationDynamicRecipients m_dynamicRecipientsReRun;
    private IPublicationDynaRecipientProfileValueMappings m_dynaRecipientsProfValMapping;
    private IPublicationPerDocProcessingInfos m_perDocProcessingInfos;
    private IPublicationProfileTargets m_targets;
    private IPublicationDocumentProfileTargets m_documentProfileTargets;
    private IPublicationEventHandlers m_handlers;
    private IDestinationPluginArtifactFormats m_defaultDestinationPlugins;
    private IPublicationState m_publicationState;
    private Map<Integer, IInfoObject> m_documentObjs;  //  maps from Integer to IInfoObject
    Set<Integer> m_originalProfiles = null;
    
    private final static int TOP_N = 10000;

    private IPublicationPersonalization m_personalization;

    public Publication() { }
    
    public void initialize(ISecuritySession session,  IInfoObjects collection, ObjectID_Ex id, short type) throws SDKException {
        super.initialize(session, collection, id, type);
        setProperty(PropertyIDs.SI_PSS_SERVICE, "PublicationSchedulingService");
        setProperty(PropertyIDs.SI_TYPE, 0);
    }    
    
    // The publication object chains property change events back to the schedulable object. That
    // object has a property bag for its properties, so that it can persist them if a change 
    // occurs. If you set a property on a sub-array of the property bag (i.e. you don't have 
    // a reference to the top-level property bag), then you have to call this method to tell the publication
    // about it.
    protected void handlePropertyChange(Property p){
        // The super call must come first so the schedulable object records the change for
        // persistence before the local cache is reset.
        super.handlePropertyChange(p);
        
        if ( p != null ) 
        	if (PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS.equals(p.getID()) ||
        		PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS.equals(p.getID()) ||
                PropertyIDs.SI_PUBLICATION_DOCUMENTS.equals(p.getID())) 
        	{
        		// Documents, document-profile targets and dynamic-recipient mappings all feed
        		// personalization, so a change to any of them invalidates its cached state.
        		if (m_personalization != null)
        			((PublicationPersonalization) m_personalization).reset();
        	}
    }

    /**
     * Source documents for this publication 
     * 
     * @return Returns the documents.
     */
    public Collection<Integer> getDocuments() throws SDKException {
        // All relation getters below are created lazily and cached. They are bound to the property
        // bag at creation time, along with whether the object is new.
        if (m_documents == null) {
            m_documents = new ObjectRelatives();
            ((ObjectRelatives) m_documents).initialize(properties(), "SI_PUBLICATION_DOCUMENTS", "SI_ADM_ADD_SI_PUBLICATION_DOCUMENTS", "SI_ADM_DEL_SI_PUBLICATION_DOCUMENTS", "SI_PUBLICATION_DOCUMENTS", null, false, false, true, isNew());
        }
        return m_documents;
    }
	
    /**
     * Profiles for this publication
     * 
     * @return Returns the profiles.
     */
    public Collection<Integer> getProfiles() throws SDKException {
        if (m_profiles == null) {
            m_profiles = new ObjectRelatives();
            ((ObjectRelatives) m_profiles).initialize(PropertyIDs.SI_PUBLICATION_PROFILES, properties(), false, isNew());
        }
        return m_profiles;
    }
    
    /**  
     * People that get a copy of all the documents in the publication
     * @return Returns the principals.
     */
    public Collection<Integer> getPrincipals() throws SDKException {
        if (m_principals == null) {
            m_principals = new ObjectRelatives();
            ((ObjectRelatives) m_principals).initialize(PropertyIDs.SI_PRINCIPALS, properties(), false, isNew());
        }
        return m_principals;
    }
    
    /**  
     * People that subscribe to a publication but do not receive a copy of documents
     * @return Returns the excluded principals.
     */
    public Collection<Integer> getExcludedPrincipals() throws SDKException {
        if ( m_excludedPrincipals == null) {
            m_excludedPrincipals = new ObjectRelatives();
            ((ObjectRelatives)m_excludedPrincipals).initialize(PropertyIDs.SI_EXCLUDED_PRINCIPALS, properties(), false, isNew());
        }
        return m_excludedPrincipals;
    }
    
    /**
     * ReRun feature
     * People that get a copy of one or more documents in the publication
     * 
     * @return Returns the principals.
     */
    public Collection<Integer> getPrincipalsReRun() throws SDKException {
        if (m_principalsReRun == null) {
            m_principalsReRun = new ObjectRelatives();
            ((ObjectRelatives) m_principalsReRun).initialize(PropertyIDs.SI_PRINCIPALS_RERUN, properties(), false, isNew());
        }
        return m_principalsReRun;
    }
    
    /**
     * People that get a copy of all documents from recipient retrieval plugins.
     * Returns a mutable collection
     * @return dynamic recipients
     * @throws SDKException
     */
    public IPublicationDynamicRecipients getDynamicRecipients() throws SDKException 
    {
    	if (m_dynamicRecipients == null) 
        {
    		PropertyBag dynRecipientsBag = ((PropertyBag)properties()).getPropertyBag(PropertyIDs.SI_DYNAMIC_RECIPIENTS);
    		
    		// The array property is created on first access so callers always get a collection
    		// they can modify. This means merely reading the property marks it as present on the
    		// object.
    		if (dynRecipientsBag == null) {
    			dynRecipientsBag = ((PropertyBag)properties()).addArray(PropertyIDs.SI_DYNAMIC_RECIPIENTS).getPropertyBag();
    		}
    		
    		m_dynamicRecipients = new PublicationDynamicRecipients(dynRecipientsBag);
        }
        
    	return m_dynamicRecipients;
    }

    /**
     * People that subscribe to a publication but not getting copies of documents from recipient retrieval plugins
     * Returns a mutable collection
     * @return excluded dynamic recipients
     * @throws SDKException
     */
    public IPublicationDynamicRecipients getExcludedDynamicRecipients() throws SDKException 
    {
    	if (m_excludedDynamicRecipients == null) 
        {
    		PropertyBag exlDynRecipientsBag = ((PropertyBag)properties()).getPropertyBag(PropertyIDs.SI_EXCLUDED_DYNAMIC_RECIPIENTS);
    		
    		if (exlDynRecipientsBag == null) {
    			exlDynRecipientsBag = ((PropertyBag)properties()).addArray(PropertyIDs.SI_EXCLUDED_DYNAMIC_RECIPIENTS).getPropertyBag();
    		}
    		
    		m_excludedDynamicRecipients = new PublicationExcludedDynamicRecipients(exlDynRecipientsBag);
        }
        
    	return m_excludedDynamicRecipients;
    }

    /**
     * People that get a copy of one or more documents from recipient retrieval plugins
     * Returns a mutable collection
     * @return dynamic recipients for a rerun
     * @throws SDKException
     */
    public IPublicationDynamicRecipients getDynamicRecipientsReRun() throws SDKException 
    {
    	if (m_dynamicRecipientsReRun == null) 
        {
    		PropertyBag dynRecipientsBag = ((PropertyBag)properties()).getPropertyBag(PropertyIDs.SI_DYNAMIC_RECIPIENTS_RERUN);
    		
    		if (dynRecipientsBag == null) {
    			dynRecipientsBag = ((PropertyBag)properties()).addArray(PropertyIDs.SI_DYNAMIC_RECIPIENTS_RERUN).getPropertyBag();
    		}
    		
    		m_dynamicRecipientsReRun = new PublicationDynamicRecipientsReRun(dynRecipientsBag);
        }
        
        return m_dynamicRecipientsReRun;
    }
	
	/**
	 * User may need to add some default SI_SOURCE_DOC_PROFILE_MAPPINGS for dynamic recipient if the query 
	 * does not put values for some variables and we don't want to delete them, so we export the API to expose 
	 * them to the user
	 * @return variable to profile mapping for dynamic recipients
	 * @throws SDKException
	 */
    public IPublicationDynaRecipientProfileValueMappings getDynamicRecipientsProfileValueMappings() throws SDKException {
        if (m_dynaRecipientsProfValMapping == null) {
            PropertyBag dynRecipientsProfValMapping = (PropertyBag) properties().getProperties(PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS, true);
            m_dynaRecipientsProfValMapping = new PublicationDynaRecipientProfileValueMappings(dynRecipientsProfValMapping);
        }
        return m_dynaRecipientsProfValMapping;
    }
    
    public boolean isDynamicRecipientsReRunAll() throws SDKException {
    	return properties().getBoolean(PropertyIDs.SI_DYNAMIC_RECIPIENTS_RERUN_ALL);
    }
    
    public void setDynamicRecipientsReRunAll(boolean value) throws SDKException {
    	setProperty(PropertyIDs.SI_DYNAMIC_RECIPIENTS_RERUN_ALL, value);
	}
    
    /**
     * @deprecated Use IPublicationPerDocProcessingInfos instead
     */
    public int getOutputFormat() {
        // check the prop bag, first
        PropertyBag propbag = ((PropertyBag)getProcessingInfo().properties()).getPropertyBag(PropertyIDs.SI_FORMAT_INFO);
        if (propbag != null) {
            String format = propbag.getString(PropertyIDs.SI_FORMAT);
            if (format != null) {
                for (int i=0; i<s_deprecatedFormats.length; i++) {
                    if (s_deprecatedFormats[i].equalsIgnoreCase(format)) {
                        return i;
                    }
                }
            }
        }
        
        // couldn't find a format in the old formatinfo property .
        // now look in the new per-doc formatinfos
        try
        {
        	IPublicationPerDocProcessingInfo perDocProcessingInfo = (IPublicationPerDocProcessingInfo) getPerDocProcessingInfos().get(new Integer(BackwardCompatibilityProcessingIndex));
        	if(perDocProcessingInfo != null)
        	{
        		IProperties processingInfoProperties = perDocProcessingInfo.getDocProcessingInfo();
        		IProcessingPublicationInfo publicationInfo = new ProcessingPublicationInfoHelper(processingInfoProperties, null);
        		if(processingInfoProperties != null && publicationInfo.getFormatInfos() != null && !publicationInfo.getFormatInfos().isEmpty())
        		{
        			IFormatInfo formatInfo = (IFormatInfo) publicationInfo.getFormatInfos().get(0);
        			if(formatInfo != null)
        			{
        				return formatInfo.getFormat(formatInfo.getSourceDocumentKind());
        			}
        		}	
        	}
        }
        catch(SDKException e)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("getOutputFormat(): "+e.getMessage(), e);
            }
        }
        
        // couldn't find a format in either location, so use the first per-doc processing info or the default
        try
        {
            Iterator perDocProcessingInfos = getPerDocProcessingInfos().iterator();
            if(perDocProcessingInfos.hasNext())
            {
                IProperties processingInfoProperties = ((IPublicationPerDocProcessingInfo)perDocProcessingInfos.next()).getDocProcessingInfo();
                IProcessingPublicationInfo publicationInfo = new ProcessingPublicationInfoHelper(processingInfoProperties, null);
                if(processingInfoProperties != null && publicationInfo.getFormatInfos() != null && !publicationInfo.getFormatInfos().isEmpty())
                {
                    IFormatInfo formatInfo = (IFormatInfo) publicationInfo.getFormatInfos().get(0);
                    if (formatInfo != null) {
                    	return formatInfo.getFormat(formatInfo.getSourceDocumentKind());
                    }
                }
            }
        }
        catch (SDKException e)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("getOutputFormat(): "+e.getMessage(), e);
            }
        }
        
        return 0;
    }

    /**
     * @deprecated Use IPublicationPerDocProcessingInfos instead
     */
    public void setOutputFormat(int format)  throws SDKException
	{
		if (format >= 0 && format < s_deprecatedFormats.length)
		{
			PropertyBag propbag = ((PropertyBag) getProcessingInfo().properties()).getPropertyBag(PropertyIDs.SI_FORMAT_INFO);
			if (propbag == null)
			{
				IProperty newProp = getProcessingInfo().properties().add(PropertyIDs.SI_FORMAT_INFO, null, Property.BAG);
				propbag = (PropertyBag) newProp.getValue();
			}

			propbag.setProperty(PropertyIDs.SI_FORMAT, s_deprecatedFormats[format]);
		}
		else
		{
			throw new SDKException.InvalidArg(format);
		}
	}

    /**
     * @deprecated Use getPublicationDocumentProfileTargets instead
     */
    public IPublicationProfileTargets getProfileTargets() throws SDKException {
		if (m_targets == null)
		{
			if (LOG.isDebugEnabled())
			{
				LOG.debug("getProfileTargets(): Deprecated API used.");
			}

			PropertyBag targetBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS);
			if (targetBag == null)
			{
				targetBag = ((PropertyBag) properties()).addArray(PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS).getPropertyBag();
			}

			// Helper over the array bag. Its element count is stored under SI_TOTAL, and the count
			// defaults to 0 when absent.
			PropertyArrayHelper<PropertyBag> docProfileTargetsHelper = new PropertyArrayHelper<PropertyBag>(targetBag, PropertyIDs.SI_TOTAL, new Integer(0));
			if (docProfileTargetsHelper.size() == 0)
			{
				// The legacy single-mapping view needs one entry, so an empty array gets one bag.
				docProfileTargetsHelper.add(new SDKPropertyBag());
			}

			// Get first PropertyBag entry as SI_SOURCE_DOC_PROFILE_MAPPINGS, if it exists
			PropertyBag docProfileTargetBag = docProfileTargetsHelper.get(0);
			// Set a dummy source doc
			docProfileTargetBag.setProperty(PropertyIDs.SI_SOURCE_DOC_ID, 0);

			PropertyBag docProfileTargetVariableMappingsBag = docProfileTargetBag.getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
			if (docProfileTargetVariableMappingsBag == null)
			{
				docProfileTargetVariableMappingsBag = docProfileTargetBag.addArray(PropertyIDs.SI_VARIABLE_MAPPINGS).getPropertyBag();
			}

			m_targets = new PublicationProfileTargets(docProfileTargetVariableMappingsBag);
		}
        return m_targets;
    }

    public IInfoObjectEventListener getInfoObjectEventListener(final int type) 
    {
		// Allow different clients to get different chains of event listeners.
		IInfoObjectEventListener superListener = super.getInfoObjectEventListener(type);
		// Event types 2 and 7 share one wrapper chain, and type 3 gets a different wrapper. Every
		// other type uses the inherited listener unchanged.
		switch (type)
		{
			case 2 :
			case 7 :
			{
				return new PublicationClosure(this, superListener);
			}

			case 3 :
			{
				return new PublicationClosure2(this, superListener);
			}

			default :
			{
				// No change in any type other than those
				// listed above as of now.
				return superListener;
			}
		}
    }
		
    /**
     * Givens this publication obj returns the object id of all the categories (folders) that 
     * should be put on the recipient object returned by the plugin. 
     */
    public Set<Integer> getCorporateCategories() throws SDKException 
    {
    	return super.getCorporateCategories();
    }
    
    /**
     * Desktop-only property, used by read recipients plugin to set the object id(s) of a personal categories for a user to be delivered to
     * The result is returned as a set, since a user can set a single category or set of categories.
     */
    public Set<Integer> getPersonalCategories() throws SDKException 
    {
        return super.getPersonalCategories();
    }
    
    /**
     * Sets the processinginfo properties as the baseline processinginfo (e.g. settings for first instance)
     */
    public void refreshProcessingInfo(IProcessingInfo procInfo) throws SDKException {
        // The legacy entry point always files the info under document id 0 with kind "FullClient".
        // That is the backward-compatibility slot checkBackwardCompatibility migrates.
        setDocumentProcessingInfo( 0, "FullClient", procInfo.properties() );
    }
    
    /**
     * Sub a principal. If the principal was explicitly excluded, it is added to the PRINCIPALS list
     * @returns true if the change needed to be persisted (i.e. wasn't a duplicate).
     */
    public boolean subscribe(int principalID) throws SDKException {
        Integer newSubscriberID = new Integer(principalID);
        // In case query results were cached, remove it from the old view of the excluded list.
        getExcludedPrincipals().remove(newSubscriberID);
        return getPrincipals().add(newSubscriberID);
    }
	
    /**
     * Unsub a principal. If the principal is a member of PRINCIPALS list, it is removed and added to the EXCLUDED PRINCIPALS list.
     * @returns true if the change needed to be persisted (i.e. wasn't a duplicate).
     */
    public boolean unsubscribe(final int principalID) throws SDKException {
        Integer subscriberID = new Integer(principalID);
        // This is the mirror of subscribe: the principal is dropped from the included list before
        // being recorded as excluded.
        getPrincipals().remove(subscriberID);
        return getExcludedPrincipals().add(subscriberID);
    }

    public boolean isSubscribed(int principalID) throws SDKException {
        Integer intPrincipalID = new Integer(principalID);
        // Exclusion is checked first and wins even when the principal is also included. The casts
        // assume the relation collections are Sets.
        Set excluded = (Set)getExcludedPrincipals();
        if(excluded.contains(intPrincipalID))
            return false;
        
        Set included = (Set)getPrincipals();
        // With nobody included, no group can cover the principal, so the query is skipped. This
        // also avoids building an empty "in ()" list.
        if(included.isEmpty())
            return false;
        
        if(included.contains(intPrincipalID)) {
            return true;
        }
        
        // This case relies on the public API calling loadcontent on the security
        // inheritance tree - since the principal id is not explicitly in the system objects table
        Iterator iter = included.iterator();
        String inList = iter.hasNext() ? iter.next().toString() : "";
        while ( iter.hasNext() ) {
            inList+=",";
            inList+=(iter.next()).toString();
        }

        // This asks whether any included id is a user group that has the principal as a descendant
        // through group membership. "top 1" is enough because only existence matters.
        String userGroupQuery = "select " + "top 1 " + "si_id " +"from "+ "ci_systemobjects "+ "where si_kind = 'UserGroup' and "+
                                          "si_id in (" + inList + ") and " +
                                          "Ancestors(\"SI_NAME = 'UserGroup-User'\", \"SI_ID = "+principalID+"\")";

        IInfoObjects col = getInfoStore().query(userGroupQuery);
        return col.size()>0;
    }
    
    public int getProfileResolutionType() throws SDKException {
        IProperty prop = getProperty(PropertyIDs.SI_TYPE);
        // we can be more optimistic if no value is present (e.g. user has set but 
        // not committed the object to the CMS)
        if ( prop == null ) return 0;
        // This assumes SI_TYPE holds an Integer. initialize() sets it to 0, and the setter accepts
        // only 0 or 1.
        return ((Integer)prop.getValue()).intValue();
    }
    
    public void setProfileResolutionType(int ResolutionType) throws SDKException {
        if (ResolutionType != 0 && ResolutionType != 1)
            throw new SDKException.InvalidArg(ResolutionType);

        setProperty(PropertyIDs.SI_TYPE,ResolutionType);
    }
    
    /**
     * The set of recipients who are not covered by any effective profile.
     */
    public Set<Integer> getNoProfileUsers() throws SDKException {
        Set recipients = getRecipients();
        Set profiledRecipients = filterProfiledRecipients(recipients);
        Iterator iter = profiledRecipients.iterator();
        while(iter.hasNext()) {
            Integer id = (Integer) iter.next();
            // The remaining recipients are those that no effective profile covers. The set
            // returned by getRecipients is a fresh HashSet, so it is modified in place.
            recipients.remove(id);
        }
        return recipients;
    }
 
    public Set getScopes() throws SDKException {
        ProfileResolutionEngine engine = new ProfileResolutionEngine(this, getInfoStore());
        return engine.findScopes();
    }
    
    /**
     * Same as getBurstingMode.
     */
    public long getMultiPassBursting() throws SDKException {
        return getBurstingMode();
    }
 
    /**
     * Same as setBurstingMode.
     */
    public void setMultiPassBursting(long mode) throws SDKException {
        setBurstingMode(mode);
    }
 
    public long getBurstingMode() throws SDKException {
        if ( properties().get(PropertyIDs.SI_MULTIPASSBURSTING) != null ) {
            return properties().getLong(PropertyIDs.SI_MULTIPASSBURSTING);
        }

        return 0;
    }
	
    public void setBurstingMode(long mode) throws SDKException {
        // Only modes 0, 1 and 2 are accepted. The getter returns 0 when the property is unset.
        if ( mode < 0 || mode > 2) {
            throw new SDKException.InvalidArg(mode);
        }

        // The value is stored as an Integer although the API is long. The range check above makes
        // the narrowing exact.
        setProperty(PropertyIDs.SI_MULTIPASSBURSTING, new Integer((int)mode));
    }
    
    public int getScopeBatchSize() throws SDKException {
        IProperty prop  = getProperty( PropertyIDs.SI_SCOPE_BATCH_SIZE );
        if ( prop == null ) {
            // This is the batch size used when the property has never been set.
            return 50;
        }
        
        return ((Integer)prop.getValue()).intValue();
    }
    
    public void setScopeBatchSize(int scopeBatchSize) throws SDKException {
        setProperty( PropertyIDs.SI_SCOPE_BATCH_SIZE, scopeBatchSize );
    }
    
	/**
	 * Returns the state of this publication given the instance that is currently processing 
     * This is configured by the administrator to set the state as a function of the instance
     * status. For documents these states fall into "Dispatched" and "Failed". For instances
     * these states fall in the category of "Processing" "Processed" and "Failed"
	 */
	public IPublicationState getPublicationState()
	{
		if (m_publicationState == null)
		{
			PropertyBag stateBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_PUBLICATION_LAST_STATE);
			if (stateBag == null)
			{
				// Unlike the array properties, the state is created as a single item bag with the
				// same flag value used for SI_FORMAT_INFO.
				stateBag = ((PropertyBag) properties()).addItem(PropertyIDs.SI_PUBLICATION_LAST_STATE, null, Property.BAG).getPropertyBag();
			}

			m_publicationState = new PublicationState(stateBag);
		}

		return m_publicationState;
	}

    private Set extractProfilesFromProfileTargets()
    {
        if (m_documentProfileTargets == null)
        {
            return null;
        }

        Set profiles = new HashSet();
        for (Iterator it = m_documentProfileTargets.iterator(); it.hasNext();)
        {
            IPublicationDocumentProfileTarget target = (IPublicationDocumentProfileTarget) it.next();
            for (Iterator it2 = target.getVariableMappings().iterator(); it2.hasNext();)
            {
                IPublicationDocumentVariableMapping mapping = (IPublicationDocumentVariableMapping) it2.next();
                int profileID = mapping.getProfileID();
                // A profile id of 0 marks an unmapped variable and is never counted as a profile.
                if (profileID != 0)
                {
                    profiles.add(profileID);
                }
            }
        }

        return profiles;
    }

    private void updateProfiles()
    {
        Set currentProfiles = extractProfilesFromProfileTargets();

        Set addedProfiles = new HashSet(currentProfiles);
        // Set difference against the snapshot taken when the profile targets were first loaded.
        // Only ids added or dropped since then are pushed to the SI_PUBLICATION_PROFILES relation.
        // If m_originalProfiles were null, removeAll would throw. The listener that calls this
        // method is only created after the targets exist, and the snapshot is taken right after.
        addedProfiles.removeAll(m_originalProfiles);

        Set deletedProfiles = new HashSet(m_originalProfiles);
        deletedProfiles.removeAll(currentProfiles);

        try
        {
        	Collection profilesRelation = getProfiles();
        	profilesRelation.addAll(addedProfiles);
        	profilesRelation.removeAll(deletedProfiles);
        }
        catch (SDKException e)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug("updateProfiles(): "+e.getMessage(), e);
            }
        }
        
        // The baseline is advanced so the next change only applies the new difference.
        m_originalProfiles = currentProfiles;
    }
    
    public IPublicationDocumentProfileTargets getPublicationDocumentProfileTargets() throws SDKException
    {
        if (m_documentProfileTargets == null)
        {
            PropertyBag targetBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS);
            if (targetBag == null)
            {
                targetBag = ((PropertyBag) properties()).addArray(PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS).getPropertyBag();
            }

            m_documentProfileTargets = new PublicationDocumentProfileTargets(targetBag, new IProfileChangeListener()
            {
                public void profileChanged()
                {
                    updateProfiles();
                }
            });
            
            // The snapshot must be taken after m_documentProfileTargets is assigned, because
            // extractProfilesFromProfileTargets returns null while the field is still null.
            m_originalProfiles = extractProfilesFromProfileTargets();
        }
        return m_documentProfileTargets;
    }

    private void handlePluginRemoved(Integer eventHandlerID)
    {
        // Reference comparison of Integers. It holds only if both sides are the same boxed
        // instance, as when the handler id comes straight from the same PropertyIDs constant.
        if (eventHandlerID == PropertyIDs.SI_ON_READ_RECIPIENTS)
        {
            try
            {
                // Removing the read-recipients plugin invalidates every recipient list it
                // produced, including the rerun and excluded ones and their profile-value
                // mappings.
                getDynamicRecipients().clear();
                getExcludedDynamicRecipients().clear();
                getDynamicRecipientsReRun().clear();                
                
                PropertyBag profileValueMappings = (PropertyBag) properties().getProperties(PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS, true);
                profileValueMappings.clear();

                //Make sure we have a brand new mappings for next use if not the removed plugin used all the mappings we created before
                m_dynaRecipientsProfValMapping = null;
            }
            catch (SDKException e)
            {
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("handlePluginRemoved(): "+e.getMessage(), e);
                }
            }
        }
    }
    
    /**
     * @see com.torvevia.sdk.plugin.desktop.publication.IPublication#getPublicationEventHandlers()
     */
    public IPublicationEventHandlers getPublicationEventHandlers()
    {
        if (m_handlers == null)
        {
            IProperties props = properties().getProperties(PropertyIDs.SI_PUBLICATION_EVENT_HANDLERS);
            if (props == null)
            {
                props = properties().addProperties(PropertyIDs.SI_PUBLICATION_EVENT_HANDLERS);
            }

            m_handlers = new PublicationEventHandlers(props, new IEventHandlerChangeListener()
            {
                public void pluginRemoved(Integer eventHandlerID)
                {
                    handlePluginRemoved(eventHandlerID);
                }
            });
        }
        return m_handlers;
    }
    
    /**
     * <code>int getGlobalDeliveryRuleDocID()</code>
     * 
     * Returns the global delivery rule document id.
     */
    public int getGlobalDeliveryRuleDocID()
    {
	IProperty prop = getProperty( PropertyIDs.SI_GLOBAL_DELIVERY_RULE_DOC_OBJECT_ID );
	if ( prop == null ) {
	    // -1 means no global delivery rule document has been set.
	    return -1;
	}
	
	return ((Integer)prop.getValue()).intValue();
    }
    
    /**
     * <code>setGlobalDeliveryRuleDocID( int docID ) throws SDKException</code>
     */
    public void setGlobalDeliveryRuleDocID( int docID ) throws SDKException
    {
	setProperty( PropertyIDs.SI_GLOBAL_DELIVERY_RULE_DOC_OBJECT_ID, docID );

    }
    
    /**
     * <code>String getGlobalDeliveryRuleExpression()</code>
     * 
     * Returns the global delivery rule expression.
     */
    public String getGlobalDeliveryRuleExpression()
    {
	IProperty prop = getProperty( PropertyIDs.SI_GLOBAL_DELIVERY_RULE_EXPRESSION );
	if ( prop == null ) {
	    return null;
	}
	
	return (String)prop.getValue();
    }
    
    /**
     * <code>setGlobalDeliveryRuleExpression( String rule ) throws SDKException</code>
     */
    public void setGlobalDeliveryRuleExpression( String rule ) throws SDKException
    {
	setProperty( PropertyIDs.SI_GLOBAL_DELIVERY_RULE_EXPRESSION, rule );
    }
    
    /**
     * <code>boolean isGlobalDeliverIfAlertIsTrue()</code>
     * 
     * Returns the global deliver if alert is true setting.
     */
    public boolean isGlobalDeliverIfAlertIsTrue() throws SDKException
    {
	IProperty prop = getProperty( PropertyIDs.SI_DELIVER_IF_ALERT_IS_TRUE );
	if ( prop == null ) {
	    // Delivery on an alert defaults to on when the property is unset.
	    return true;
	}
	
	return ((Boolean)prop.getValue()).booleanValue();
    }
    
    /**
     * <code>setGlobalDeliverIfAlertIsTrue( boolean state ) throws SDKException<code>
     */
    public void setGlobalDeliverIfAlertIsTrue( boolean state ) throws SDKException
    {
	setProperty( PropertyIDs.SI_DELIVER_IF_ALERT_IS_TRUE, state );
    }
    
    /**
     * Returns the "show all data for null values" setting for this publication.
     */
    public boolean isShowAllDataForNullProfileValues()
    {
		IProperty prop = getProperty(PropertyIDs.SI_SHOW_ALL_DATA_FOR_NULL_PROFILE_VALUES);
		if (prop == null)
			return false;
		return ((Boolean) prop.getValue()).booleanValue();
    }
	
	/**
	 * Sets the "show all data for null values" setting for this publication.
	 */
	public void setShowAllDataForNullProfileValues(boolean value) throws SDKException
    {
		setProperty(PropertyIDs.SI_SHOW_ALL_DATA_FOR_NULL_PROFILE_VALUES, value);
    }

    private Collection getDocumentsByKind(boolean filterBySchedulable) throws SDKException
    {
        Vector returnDocuments = new Vector();
        Collection allDocuments = getDocuments();
        // The object map must be filled before the loop. Any id missing from m_documentObjs after
        // the update would make obj null here.
        updateDocumentMap(allDocuments);
        for (Iterator documentsIter = allDocuments.iterator(); documentsIter.hasNext();)
        {
            Integer document = (Integer) documentsIter.next();
            IInfoObject obj = m_documentObjs.get(document);
            String kind = obj.getKind();
            // A null kind counts as not schedulable, so the document lands in the static list.
            boolean documentIsSchedulable = kind != null && isSchedulableKind(kind);
            if (documentIsSchedulable == filterBySchedulable)
            {
                returnDocuments.add(obj);
            }
        }

        // The wrapper is read-only, so callers cannot change the cached document objects through
        // it.
        return Collections.unmodifiableCollection(returnDocuments);        	
    }
    
    /**
     * Returns documents which can be scheduled in publications.
     */
    public Collection<IInfoObject> getSchedulableDocuments() throws SDKException {
    	return getDocumentsByKind(true);
    }
	
    public Collection<IInfoObject> getStaticDocuments() throws SDKException {
    	return getDocumentsByKind(false);
    }
    
    private void updateDocumentMap(Collection documentIDs) throws SDKException
    {
        if (m_documentObjs == null)
        {
            m_documentObjs = new HashMap();
        }
        
        Collection documentsToQuery = new Vector();
        for (Iterator documentsIter = documentIDs.iterator(); documentsIter.hasNext();)
        {
            Integer documentID = (Integer) documentsIter.next();
            IInfoObject obj = m_documentObjs.get(documentID);
            // Only ids not already cached are queried. Cached entries are never refreshed or
            // evicted.
            if ( obj == null)
            {
                documentsToQuery.add(documentID);
            }
        }
        
        if ( documentsToQuery.size() > 0 ) 
        {            
        	// "top n" is sized to the number of missing ids, so a single query returns them all.
        	StringBuffer queryString = new StringBuffer("select " +
						  					"top " +documentsToQuery.size()+
						  					" static from " +
                                            "CI_INFOOBJECTS where SI_ID in (");
            boolean needComma = false;
            for ( Iterator iter = documentsToQuery.iterator(); iter.hasNext(); ) {
        		Integer documentID = (Integer) iter.next();
        		if ( needComma ) { 
        			queryString.append(","); 
        		}
        		else { 
        			needComma = true; 
        		}
        		queryString.append(documentID);
            }            
            queryString.append(")");
            
            IInfoObjects objs = getInfoStore().query(queryString.toString());
            // Any shortfall fails the whole call. The exception names the first queried id, which
            // is not necessarily the missing one.
            if (objs.size() == 0 || objs.size() != documentsToQuery.size())
            {
                throw new SDKRuntimeException.PublicationDocumentNotFound((Integer) documentsToQuery.iterator().next());
            }
            
    		for ( int i=0; i<objs.size(); i++ ) {
                IInfoObject obj = (IInfoObject) objs.get(i);
    			if (obj!=null)
    				m_documentObjs.put(obj.getID(), obj);
    		}
        }
    }
    
    private boolean isSchedulableKind(String kind) throws SDKException {
        // This decides whether a kind goes into the schedulable or the static document list, and
        // whether setDocumentProcessingInfo acts at all.
        return getInfoStore().getPluginMgr().getPluginInfo(kind).isSchedulableInPublications();
    }
    
    public IPublicationPerDocProcessingInfos getPerDocProcessingInfos() {
        if (m_perDocProcessingInfos == null) {
            PropertyBag processingProps = (PropertyBag) getProcessingInfo().properties();
            Property processExtensions= processingProps.getItem(PropertyIDs.SI_PROCESSINFO_PER_DOC);
            if (processExtensions == null) {
            	processExtensions= processingProps.addArray(PropertyIDs.SI_PROCESSINFO_PER_DOC);
            }
            // The per-doc array lives inside the processing info bag, not the top-level
            // properties. It is created on first access.
            m_perDocProcessingInfos = new PublicationPerDocProcessingInfos(processExtensions.getPropertyBag());
        }
        return m_perDocProcessingInfos;
    }
    
    
    /**
	 * Returns the processing info properties for the given document, or null if there are none.
	 */
    @SuppressWarnings("unchecked")
	public IProperties getDocumentProcessingInfo(int docID) throws SDKException {
        PublicationPerDocProcessingInfo docProcInfo = (PublicationPerDocProcessingInfo) getPerDocProcessingInfos().get(new Integer(docID));            
        return (docProcInfo == null) ? null : docProcInfo.getDocProcessingInfo();
    }
    
    public Object getDocumentProcessingInfoObject(int documentID) throws SDKException
    {
        PublicationPerDocProcessingInfo docProcInfo = (PublicationPerDocProcessingInfo) getPerDocProcessingInfos().get(new Integer(documentID));
        if (docProcInfo == null)
            return null;
        
        String kind = docProcInfo.getSourceDocumentKind();
        IProperties properties = docProcInfo.getDocProcessingInfo(); 
        
    	IInfoObject processingInfoObject;
         processingInfoObject = (IInfoObject)getInfoStore().getPluginMgr().getPluginInterface(kind,"desktop");

        if (processingInfoObject.getProcessingInfo() != null && processingInfoObject.getProcessingInfo().properties() != null) {
            PropertyBag props = (PropertyBag) processingInfoObject.getProcessingInfo().properties();
            // The stored per-doc settings are copied onto the plugin's fresh processing info
            // without re-encrypting them. The string handler is then copied so the values decode
            // as they did in the source bag.
            props.putAllWithoutEncryption(properties);
            if ( props.getStringHandler() == null ) {
                if ( properties != null ) {
                    PropertyBag orgBag = (PropertyBag)properties;
                    if ( orgBag.getStringHandler() != null ) {
                        props.setStringHandler(orgBag.getStringHandler());
                    }
                } else {
                    // When there is no source bag to take a handler from, the default string
                    // handler is installed.
                    props.setStringHandler(StringHandlerFactory.getDefaultStringHandler());
                }
            }
        }
        
        return processingInfoObject;
    }
    
    /**
     * Update the given document's ProcessingInfo properties ( necessary since the aurora 
     * format of the processinginfo object may have changed as a function of the plugin format version).
     * Note that since documents are part of a relationship with this publication, they are not changed
     * until the property bag is persisted.
     */
    public void setDocumentProcessingInfo(int documentID, String documentKind, IProperties inputProcessingInfo) throws SDKException {
        // Non-schedulable kinds are silently ignored. No processing info is stored for static
        // documents.
        if (isSchedulableKind(documentKind)) {
            IPublicationPerDocProcessingInfo info = (PublicationPerDocProcessingInfo) getPerDocProcessingInfos().get(new Integer(documentID));
            if (info == null) {
                getPerDocProcessingInfos().add(documentID, documentKind, inputProcessingInfo);
            } else {
            	// we don't use a new property bag but clear the existing one and add the new info to it,
            	// otherwise we run into problems with helper objects, referencing to deleted properties
                PropertyBag pubDocumentProcessingInfo = (PropertyBag)info.getDocProcessingInfo();
                // The existing bag is cleared and refilled rather than replaced. Helpers built
                // over it keep pointing at live properties.
                pubDocumentProcessingInfo.clear();
                info.setDocProcessingInfo( inputProcessingInfo );
                info.setSourceDocumentID(documentID);
                info.setSourceDocumentKind(documentKind);
            }
            // The publication type follows the kind of the last document whose info was set.
            setProperty(PropertyIDs.SI_PUBLICATION_TYPE, documentKind);
            
            // get out of line PDF merge flag if it's not set from the documents
            // used to dynamically enable PDF merge
            if (!isPdfMergeSupported())
            {
                // PDF merge is only turned on, never off: once the flag is true this block is
                // skipped.
                IPublishablePluginOptions pluginOptions = PublishablePluginOptions.getPublishablePluginOptions(getSession(), documentKind);
                if (pluginOptions.isPDFMergeEnabled())
                {
                    setProperty(PropertyIDs.SI_PDF_MERGE, true);
                }
            }
        }
    }

    /**
     * Removes the processing info of the given document, or all of them when the id is -1.
     */
    public void removeDocumentProcessingInfo(int documentID) {
        PublicationPerDocProcessingInfos perDocProcInfos = (PublicationPerDocProcessingInfos) getPerDocProcessingInfos();
        // -1 is the wildcard that clears every per-doc entry.
        if (documentID != -1) {
            perDocProcInfos.remove(new Integer(documentID));
        } else {
            perDocProcInfos.clear();
        }
    }
    
    /**
     * Profiles of the publication plus the profiles referenced by the document variable mappings.
     */
    Set<Integer> getEffectiveProfiles() throws SDKException
    {
        Collection profiles = getProfiles();
        IPublicationDocumentProfileTargets publicationDocumentprofileTargets = getPublicationDocumentProfileTargets();
        
        // Loop over profiles and check whether they are already in the effective profiles list
        Set /*Integer*/ effective = new HashSet(profiles);
        
        // Loop over all mappings from source docs. each entry of the mapping gives exactly one profile id
        Iterator iter = publicationDocumentprofileTargets.iterator();
        while(iter.hasNext()) {
            IPublicationDocumentProfileTarget target = (IPublicationDocumentProfileTarget) iter.next();
            // Loop over all mappings from doc to profile
            Iterator itMapping = target.getVariableMappings().iterator();
            while (itMapping.hasNext()) {
            	IPublicationDocumentVariableMapping mapping = (IPublicationDocumentVariableMapping)itMapping.next();
            	Integer id = new Integer(mapping.getProfileID());
            	// Unlike extractProfilesFromProfileTargets, this method does not skip profile id
            	// 0. A mapping with id 0 therefore adds 0 to the effective set.
            	if(!effective.contains(id))
                    effective.add(id);               
            }
	    }
        return effective;
    }

    /**
     * Find the complete list of recipients of this publication (e.g. without taking profiling into account)
	 * Returns the ids of the recipient users.
     * PRINCIPALS - 
     *		SI_PRINCIPALS (objid, type=principal)
     *		EXCLUDED_PRINCIPALS (objid, type=principal)
     */
    private Set getRecipients() throws SDKException
	{
        Collection /*Integer*/ included = getPrincipals();
        Collection /*Integer*/ excluded = getExcludedPrincipals();
		// Add recipients to get
		Set /*Integer*/ explicitSubscribers = new HashSet(included);
		// Add recipients not to get
		Iterator iter = excluded.iterator();
		while(iter.hasNext()) {
			Integer id = (Integer) iter.next();
			if(explicitSubscribers.contains(id)) {
                // Overlap between the two lists is treated as a broken invariant: it is logged and
                // the exclusion wins.
                LOG.assertTrue(false, "Principal " + id + " is in both SI_PRINCIPALS list and SI_EXCLUDED_PRINCIPALS list");
                explicitSubscribers.remove(id);
			}
		}

		Set /*Integer*/ allRecipients = new HashSet();
		// list all the recipients who get the document. Check if there are any.
		if (explicitSubscribers.size() > 0)
		{
			// find recipients who are users 
            String profilesInList = convertToQueryInList(explicitSubscribers);            
			String select = "select " + 
							"top " +	TOP_N + 
							" si_kind, si_group_members "+ 
							"from ci_systemobjects";
			String where = "si_id in (" + profilesInList + ") ";
			// find users who belong to groups 
			where += "or (Descendents('si_name = ''UserGroup-User''', 'si_id in (" + 
						profilesInList + ")') and si_kind = '"+"UserGroup"+"') ";

    		int nextStartIndex = 0;	
            do {
                IInfoObjects objs = queryNextBatchOfObjects(select, where, nextStartIndex);
                Iterator iter1 = objs.iterator();
                while (iter1.hasNext()) {
                    IInfoObject obj = (IInfoObject) iter1.next();
                    if  (obj.getKind().equalsIgnoreCase("User")) {
                        allRecipients.add(new Integer(obj.getID()));
                    } 
                    else {
                        LOG.assertTrue(obj instanceof IUserGroup, "The retrieved object "+obj.getID()+" is not a user group");
                        IUserGroup userGroup = (IUserGroup)obj;
                        // Group members are added as returned, without excluding nested groups or
                        // checking the kind.
                        allRecipients.addAll(userGroup.getUsers());
                    }
                }
                // Results are paged by id. When a batch is shorter than the total result size, the
                // next query starts after the last (highest) id seen, because
                // queryNextBatchOfObjects orders by si_id. A next start of 0 ends the loop, so an
                // object with id 0 as the last row would also stop paging.
                nextStartIndex = (objs.size()<objs.getResultSize()) ? ((IInfoObject)objs.get(objs.size()-1)).getID() : 0;
            } while (nextStartIndex > 0);

            // Remove any explicitly excluded users
			Iterator iter1 = excluded.iterator();
			while(iter1.hasNext()) {
				Integer id = (Integer) iter1.next();
				if(allRecipients.contains(id)) {
					allRecipients.remove(id);
				}
			}
		}
		return allRecipients;
	}

    
    /**
     * Filter users per profile for a certain list of users. 
     * The filter uses inheritance tree: it tests for direct descendancy: as well as between
     * user and user group. 
     */
    private Set filterProfiledRecipients(Set allRecipients) throws SDKException
    {
	Set effectiveProfiles = getEffectiveProfiles();
	if(allRecipients == null ) {
	    allRecipients = getRecipients();
	}
	
    	// The size check runs after the null fallback, so a null input still triggers the
    	// recipient query even when there are no effective profiles.
    	if (effectiveProfiles.size()==0) {
    		return new HashSet();
    	}

    	// Filter recipients which have a per-user or per-group profile
        Set /*Integer*/ profiledRecipients = new HashSet();
        if (allRecipients.size() > 0)
	{
    	    String select = "select " + 
    	    	"top " +	TOP_N + 
    	    	" si_id from ci_systemobjects";
            String profilesInList = convertToQueryInList(effectiveProfiles);            
            // The Descendents() clause finds principals under the effective profiles. The outer
            // where keeps users that either descend directly from a profile or belong to a group
            // that does.
            String nested = "Descendents('si_name = ''Profile-Principal''', 'si_id in (" +  profilesInList + ")')";
            String where = "si_id in (" + convertToQueryInList(allRecipients) + ") and ";                
            where += "((Descendents(\"si_name = 'UserGroup-User'\", \"" + nested +"\")";
            where += " or " + nested + ")";
            where += " and si_kind = 'User')";

            int nextStartIndex = 0;	
            do {
                IInfoObjects allProfiledRecipients = queryNextBatchOfObjects(select, where, nextStartIndex);
                Iterator iter = allProfiledRecipients.iterator();
                while (iter.hasNext()) {
                	IInfoObject obj = (IInfoObject) iter.next();
                	LOG.assertTrue(obj instanceof IUser, "The retrieved object "+obj.getID()+" is not a user");
                	profiledRecipients.add(new Integer(obj.getID()));
                }
                nextStartIndex = (allProfiledRecipients.size()<allProfiledRecipients.getResultSize()) ? ((IInfoObject)allProfiledRecipients.get(allProfiledRecipients.size()-1)).getID() : 0;
            } while (nextStartIndex > 0);
    	}
        return profiledRecipients;
    }

    private IInfoObjects queryNextBatchOfObjects( String select, String where, int nextStartIndex ) throws SDKException {
        // Each batch query appends "si_id > n order by si_id". Combined with TOP_N, this walks the
        // result set in ascending id pages of at most 10000 rows.
        String query = select + " where " + "(" + where + ")"+ " and si_id > " + nextStartIndex + " order by si_id";
        return getInfoStore().query(query); 
    }

    /**
     * The ids are joined with commas and no spaces, e.g. {3, 7, 12} gives "3,7,12" in the set's
     * iteration order. An empty set yields "", which makes an "in ()" clause. Callers only pass
     * non-empty sets.
     */
    private String convertToQueryInList(Set idSet) {
    	// Create the list of ids for the query - first item
        String profilesInList = "";
        boolean bIsInitID = true;
        Iterator iter =idSet.iterator();
        while(iter.hasNext()) {
       		Integer id = (Integer) iter.next();
       		if(!bIsInitID)
       			profilesInList += ",";
       		else
       			bIsInitID = false;

			profilesInList += id;
        }
        return profilesInList;
    }

    /**
     * Perform backward compatibility checks before a schedule.
     */
    final void checkBackwardCompatibility() throws SDKException
    {
    	// Check wether older processing info properties exist.
    	IProperties bwcProcessingInfo = null;
        // Check per-document properties index
    	if(m_perDocProcessingInfos != null) {
    		// Probed before the store refresh, only if the per-doc infos were already loaded, so
    		// this call does not create the array.
    		bwcProcessingInfo = getDocumentProcessingInfo(BackwardCompatibilityProcessingIndex);    		
    	}
    	
    	// Legacy format info location
        IProperty outputFormatProperty = getProcessingInfo().properties().getProperty(PropertyIDs.SI_FORMAT_INFO);
        if (bwcProcessingInfo != null || outputFormatProperty != null) { 
	    	// Backward compatibilty with RC1 formatinfo settings and complete PI 
	    	if ( !isNew() ) {
	            
	            // grab the destinations as well if they are not loaded
	            boolean requireDestinations = false;
	            IProperty destinations = getSchedulingInfo().properties().getProperty(PropertyIDs.SI_DESTINATIONS);
	            if (destinations == null) {
	                requireDestinations = true;
	            }
                
	            // we need to refresh the database one more time to get some properties that should not be overwritten
	            StringBuffer selectStatement = new StringBuffer("SI_PROCESSINFO.SI_PROCESSINFO_PER_DOC");
	            if (requireDestinations) {
	                selectStatement.append(", SI_SCHEDULEINFO.SI_DESTINATIONS");
	            }
	            
	            // The re-read fetches only the per-doc infos, plus the destinations when they were
	            // not loaded locally.
	            IInfoObjects objs = getInfoStore().query("select " + selectStatement + " from CI_INFOOBJECTS where SI_ID="+getID());
	            // Missing or ambiguous results mean the object was deleted in the store meanwhile.
	            if (objs == null || objs.size() != 1) {
	                throw new IllegalStateException("Publication no longer exists at InfoStore");
	            }
	            Publication updatedPublication = (Publication)objs.get(0);
	            // perDoc Processing info
                // merge the processinginfos with those gotten from the store, in order to retain any props which were not downloaded
                for (Iterator updatedProcessingInfos = updatedPublication.getPerDocProcessingInfos().iterator();updatedProcessingInfos.hasNext();) {
                    IPublicationPerDocProcessingInfo updatedProcessingInfo = (IPublicationPerDocProcessingInfo)updatedProcessingInfos.next();
                    if ( (updatedProcessingInfo != null) ) {
                        // Local entries win. Stored entries are added only for documents that have
                        // no local processing info.
                        if (getPerDocProcessingInfos().get(new Integer(updatedProcessingInfo.getSourceDocumentID())) == null) {
                            getPerDocProcessingInfos().add(updatedProcessingInfo);
                        }
                    }
                }                         
	    
	            // destinations
	            if (requireDestinations && updatedPublication.getSchedulingInfo().getDestinations() != null) {
	                IDestinations updatedDestinations = updatedPublication.getSchedulingInfo().getDestinations();  
	                // merge the destinations with those gotten from the store, in order to retain any that were not downloaded
	                getSchedulingInfo().getDestinations().addAll(updatedDestinations);
	            }                               
	        }
        }
    	
        // Backward compatibility: 
        // a) copy old processing info properties to new one
        if(m_perDocProcessingInfos != null ) {
            // The lookup is repeated because the merge above may have brought in the id-0 entry
            // from the store.
            bwcProcessingInfo = getDocumentProcessingInfo(BackwardCompatibilityProcessingIndex);
            if(bwcProcessingInfo != null) {
                if(!getDocuments().isEmpty()) {
                	Integer documentID = getDocuments().iterator().next();
                	// The legacy settings are copied onto the first document, which relies on a
                	// publication having a single document.
                	setDocumentProcessingInfo(documentID, "FullClient", bwcProcessingInfo);
                }
            }
        }
        // b) migrate from the old output format to the new one
        if (outputFormatProperty != null || bwcProcessingInfo != null) {
            // The index into s_deprecatedToSupportedFormats comes from getOutputFormat(). That
            // method returns a deprecated index 0..3 from the legacy SI_FORMAT_INFO bag, but from
            // the per-doc format infos it returns whatever formatInfo.getFormat() yields. A value
            // outside the table is used as it is.
            int deprecatedFormat = getOutputFormat();
            int outputFormat = (deprecatedFormat >= 0 && deprecatedFormat < s_deprecatedToSupportedFormats.length) ? s_deprecatedToSupportedFormats[deprecatedFormat] : deprecatedFormat;
        	if(!getDocuments().isEmpty())
        	{                		
            	// Set the format only on the <not working | crr | excel | tab delim > no longer supported
            	// formats for full client documents
            	Integer documentID = getDocuments().iterator().next();
        		IPublicationPerDocProcessingInfo processingInfo = (IPublicationPerDocProcessingInfo) getPerDocProcessingInfos().get(documentID);
        		if(processingInfo != null)
        		{
    				IProcessingPublicationInfo publicationInfo = new ProcessingPublicationInfoHelper(processingInfo.getDocProcessingInfo(), null);
        			// Set the format info only in case something is changed-
        			if(publicationInfo.getFormatInfos() != null && (outputFormatProperty!=null || (bwcProcessingInfo!=null && publicationInfo.getFormatInfos().isEmpty())))
        			{
                		// Clear any existing format infos and add the new one
        				publicationInfo.getFormatInfos().clear();
                		IFormatInfo formatInfo = publicationInfo.getFormatInfos().add();
                		formatInfo.setSourceDocumentKind("FullClient");
                		formatInfo.setFormat("FullClient", outputFormat);
        			}
        		}
        	}            	
        }
        
    	// Backward compatibilty with RC0 profile targets setting
        // The variable targets are the same per document but we can have different values per document.
		// Note that since we now only enable one document, we need to only migrate the variables defined for it.
    	if (m_targets != null) {
    		PropertyBag targetBag = ((PropertyBag)properties()).getPropertyBag(PropertyIDs.SI_PUBLICATION_DOCUMENTPROFILE_TARGETS);
			PropertyArrayHelper<PropertyBag> docProfileTargetsHelper = new PropertyArrayHelper<PropertyBag>(targetBag, PropertyIDs.SI_TOTAL, new Integer(0));
			
			// Check whether old mapping (for dummy id=0) are already migrated
			boolean bBWCProfileMappingExist = false;
			PropertyBag bwcProfileMapping = null;
			IPublicationProfileTargets bwcProfileTargets = null;
			// 0 when there are no documents, in which case the merge below is skipped.
			int srcDocID = getDocuments().isEmpty() ? 0 : getDocuments().iterator().next().intValue();
			// index for new source document
			PropertyBag srcDocProfileTargetBag = null;
			for(int i=0;i<docProfileTargetsHelper.size();i++) {
				PropertyBag docProfileTargetBag = docProfileTargetsHelper.get(i);
				int docID = docProfileTargetBag.getInt(PropertyIDs.SI_SOURCE_DOC_ID);
				// Does BWC mapping exists?
				if(docID == 0) {
					bBWCProfileMappingExist = true;
					bwcProfileMapping = docProfileTargetBag.getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
					bwcProfileTargets = new PublicationProfileTargets(bwcProfileMapping);
				}
				else if (docID == srcDocID) {
					srcDocProfileTargetBag = docProfileTargetBag;
				}
			}
			
			// Have old migration been done? If no => merge data for new document
			if(bBWCProfileMappingExist && !getDocuments().isEmpty()) {
				boolean addNewBag = false;
				if (srcDocProfileTargetBag == null) {
					srcDocProfileTargetBag = new SDKPropertyBag();
					srcDocProfileTargetBag.setProperty(PropertyIDs.SI_SOURCE_DOC_ID, srcDocID);
					addNewBag = true;
				}
				PropertyBag docProfileTargetVariableMappingsBag = srcDocProfileTargetBag.getPropertyBag(PropertyIDs.SI_VARIABLE_MAPPINGS);
				if(docProfileTargetVariableMappingsBag == null)
					docProfileTargetVariableMappingsBag = srcDocProfileTargetBag.addArray(PropertyIDs.SI_VARIABLE_MAPPINGS).getPropertyBag();
				
				// Get latest profile variable mappings
	    		IPublicationProfileTargets profileTargets = new PublicationProfileTargets(docProfileTargetVariableMappingsBag);
	    		// Add latest profile option 
	    		for(int i=0;i<bwcProfileTargets.size();i++) {
	    			IPublicationProfileTarget bwcTarget = (IPublicationProfileTarget)bwcProfileTargets.get(i);
	    			
	    			// A mapping is copied only when the same variable, profile and target is not
	    			// already present.
	    			if(!findInProfileTargets(profileTargets, bwcTarget, srcDocID)){
		    			// Add new one
		    			IPublicationProfileTarget newTarget = 
		    				profileTargets.add();
		    			newTarget.setProfileID(bwcTarget.getProfileID());
		    			newTarget.setVariable(bwcTarget.getVariable());	    				
	    			}
	    		}

				if(addNewBag) {
					docProfileTargetsHelper.add(srcDocProfileTargetBag);
				}            	
            }		
        }
    }

	// Search variable mapping from profileTargets that correspond to profileTargetToFind
	// return true if found
    private boolean findInProfileTargets(IPublicationProfileTargets profileTargets, IPublicationProfileTarget profileTargetToFind, int srcDocID)
	{
		// Search corresponding target
		for(int j=0;j<profileTargets.size();j++) { 
			IPublicationProfileTarget profileTarget = (IPublicationProfileTarget)profileTargets.get(j); 
			// Compare variable names
			if (ObjectUtils.equals(profileTarget.getVariable(), profileTargetToFind.getVariable())) {
				if(profileTarget.getProfileID() == profileTargetToFind.getProfileID() && profileTarget.getTargetID() == profileTargetToFind.getTargetID()) {
					return true;
				}
    			// The same variable with a different profile or target is reported as a duplicate
    			// and the search continues. Such a mapping then gets added again.
    			LOG.assertTrue(false, "Duplicate variable mapping created for publication " +getID()+ ", source document " + srcDocID + ", variable "+profileTarget.getVariable() +". You should not mix use of different versions of SDK.");
	    	}
		}			
		return false;
	}
    
    
    /**
     * Checks that all schedulable documents of this publication are of the same kind.
     * The getDocuments method doesn't need to be called, it is just a best practice
     * (since the IInfoObject treats it as a generic property bag this potentiically load all of the missing props)
     *
     */
    final void checkSchedulableDocuments() throws SDKException
    {
        // If we haven't been lazy-loaded, don't bother checking integrity.
    	// This is crucial for the developer integration disconnection scenario - where
    	// the user is submitting a set of partial objects and they do not want them all 
    	// scaned: and so they refresh the objects back from the store at a certain point...
    	if (m_documents == null)
    		return; 

    	// Loop over all documents to check the kind used.
    	Collection documents = getSchedulableDocuments();
    	// At least 2 documents needed for check to be performed
    	if(documents.size()>=2)
    	{
	        // The outer loop body runs once, because the inner loop drains the shared iterator.
	        // Every document is compared against the first kind.
	        for (Iterator documentsIter = documents.iterator(); documentsIter.hasNext();)
	        {
	        	IInfoObject firstDocument = (IInfoObject) documentsIter.next();
	        	// Get first object kind & loop over remaining to check same kind is used.
	        	String firstKind = firstDocument.getKind();
	        	while (documentsIter.hasNext())
	        	{
	        		IInfoObject document = (IInfoObject) documentsIter.next();
	        		String kind = document.getKind();
	        		// Does kind match first document's kind ?
	        		if(!firstKind.equals(kind)) {
	        			throw new SDKException.MultipleDocumentKinds();
	        		}
	        	}
	        }
    	}
    }
    
    private void checkProcessingInfos() throws SDKException
    {    	    
        for (Iterator documentsIter = getSchedulableDocuments().iterator(); documentsIter.hasNext();)
        {
        	IInfoObject document = (IInfoObject) documentsIter.next();
        	int documentID = document.getID();
        	String documentKind = document.getKind();
        	IProperties processingProperties = getDocumentProcessingInfo(documentID);
        	if(processingProperties == null) {
        		// Every schedulable document must carry processing info before it can run.
        		throw new SDKException.MissingProcessingInfo(documentID, documentKind);
        	}
        	// Get format infos and check they do not contain duplicate formats.
        	IProcessingPublicationInfo processingInfo = new ProcessingPublicationInfoHelper(processingProperties, null);
        	IFormatInfos formatInfos = processingInfo.getFormatInfos();

        	checkFormatInfos(formatInfos);
        }
    }

    private void checkDestinations() throws SDKException
    {
    	IDestinations destinations = getSchedulingInfo().getDestinations();
    	int numDestinations = destinations.size();
    	
    	for (int i = 0; i < numDestinations; i++) 
    	{
    	    IDestination destination = (IDestination) destinations.get(i);
    	    checkDestination(destination);
    	}
    }
    
    private void checkDestination(IDestination destination) throws SDKException 
    {
    	IDestinationFormats destinationFormats = destination.getDestinationFormats();
    	int numDestinationFormats = destinationFormats.size();
    	for (int i = 0; i < numDestinationFormats; i++)
    	{
    	    IDestinationFormat destinationFormat = (IDestinationFormat) destinationFormats.get(i);
    	    int documentID = destinationFormat.getSourceDocumentID();
    	    
    	    // Only format entries for this publication's documents are validated. Entries for
    	    // foreign ids are ignored.
    	    if (getDocuments().contains(new Integer(documentID))) 
    	    {
    	    	Iterator schedulableDocuments = getSchedulableDocuments().iterator();
    	    	
    	    	boolean documentMatchFound = false;
    	     
    	    	while(schedulableDocuments.hasNext())
    	    	{
    	    		IInfoObject document = (IInfoObject) schedulableDocuments.next();
    	    		
    	    		if(documentID == document.getID())
    	    		{
    	    			documentMatchFound = true;
    	    		}
    	    	}
    	    	
    	    	// Destination formats may only target schedulable documents.
    	    	if(!documentMatchFound) throw new SDKException.InvalidDestinationDocument(documentID);
		
	    		IFormatInfos destinationFormatInfos = destinationFormat.getFormatInfos();
    	    	checkFormatInfos(destinationFormatInfos);
    	    	
    	    	IProperties processingProperties = getDocumentProcessingInfo(documentID);
    	    	IProcessingPublicationInfo processingInfo = new ProcessingPublicationInfoHelper(processingProperties, null);
    	    	IFormatInfos processingFormatInfos = processingInfo.getFormatInfos();
    	    	
    	    	for (int j = 0; j < destinationFormatInfos.size(); j++)
    	    	{
    	    	    IFormatInfo destinationFormatInfo = (IFormatInfo) destinationFormatInfos.get(j);
    	    	    String formatString = destinationFormatInfo.getFormatString();
    	    	    boolean formatMatchFound = false;
    	    	    
    	    	    for (int k = 0; k < processingFormatInfos.size(); k++)
    	    	    {
    	    	    	IFormatInfo processingFormatInfo = (IFormatInfo) processingFormatInfos.get(k);
    	    	    	
    	    	    	String processingFormatString = processingFormatInfo.getFormatString(); 

    	    	    	// Each destination format must also be produced by that document's
    	    	    	// processing info.
    	    	    	if (formatString.equals(processingFormatString)) 
    	    	    	{
    	    	    		formatMatchFound = true;
    	    	    		break;
    	    	    	}
    	    	    }
    	    	    
    	    	    if (!formatMatchFound) throw new SDKException.InvalidDestinationFormat(documentID, formatString);
    	    	 }
    	    }
    	}  
    	
    	IDestinationStaticDocuments destinationStaticDocuments = destination.getDestinationStaticDocuments();
    	int numStaticDocuments = destinationStaticDocuments.size();

    	Set staticDocuments = new HashSet();
    	
    	for (int i = 0; i < numStaticDocuments; i++) 
    	{
    	    IDestinationStaticDocument destinationDocument = (IDestinationStaticDocument) destinationStaticDocuments.get(i);
    	    int documentID = destinationDocument.getStaticDocumentID();
    	    
    	    if (getDocuments().contains(new Integer(documentID))) 
    	    {
    	    	Iterator schedulableDocuments = getSchedulableDocuments().iterator();
    	    	    	
    	    	boolean matchFound = false;
    	     
    	    	while(schedulableDocuments.hasNext())
    	    	{
    	    		IInfoObject document = (IInfoObject) schedulableDocuments.next();
    	    		
    	    		if(documentID == document.getID())
    	    		{
    	    			matchFound = true;
    	    		}
    	    	}
    	    	
                // Static-document entries must not name schedulable documents, and each may appear
                // only once per destination.
                if(matchFound) throw new SDKException.InvalidDestinationStaticDocument(documentID);
                if (staticDocuments.add(new Integer(documentID)) == false) {
                    throw new SDKException.DuplicateDestinationStaticDocument(documentID);
                }
    	    }
    	}  
    }
    
    private void checkFormatInfos(IFormatInfos formatInfos) throws SDKException
    {
    	Set formats = new HashSet(formatInfos.size());
    	
    	for(int i=0;i<formatInfos.size();i++)
    	{
    		IFormatInfo formatInfo = (IFormatInfo)formatInfos.get(i);
    		String formatString = formatInfo.getFormatString();
    		//if entry is already in set, then throw exception
    		if (formats.add(formatString) == false) {
    			throw new SDKException.DuplicateFormatInfo(formatString);
    		}    		
    	}
    }

    /**
     * Get the objectID of the source log file for this publication instance.
     * 
     * @return	Returns the id of the source log file for this publication instance
     */
    public int getLogFileID() {
		IProperty prop = getProperty(PropertyIDs.SI_PUBLICATION_LOG_FILE_ID);
		// Non-Integer or missing values read as 0.
		if (prop != null && prop.getValue() != null && prop.getValue() instanceof Integer)
			return ((Integer)prop.getValue()).intValue();
		return 0;		        
    }

    /**
     * Set the source log file for this publication instance.
     * Saves the object ID of the source log file.
     */
    public void setLogFileID(int value) throws SDKException {
    	// Zero is allowed and reads the same as unset.
    	if(value < 0)
    		throw new SDKException.InvalidArg();
    	
    	setProperty(PropertyIDs.SI_PUBLICATION_LOG_FILE_ID, new Integer(value));		        
    }
    
    /**
     * Get the name of the APS where the publication instance is running
     * 
     * @return	Returns the name of the aps where the publication is running
     */
    public String getPublicationServerName() {
		IProperty prop = getProperty(PropertyIDs.SI_PUBLICATION_SERVER_NAME);
		if (prop != null && prop.getValue() != null)
			return (String)prop.getValue();
		return "";
    }
    
    /**
     * Set the name of the APS on which the publication instance is running
     */
    public void setPublicationServerName(String value) {
    	setProperty(PropertyIDs.SI_PUBLICATION_SERVER_NAME, value);		        
    }

    /**
     * This can be invoked by the ux to ensure the user is presented with any problems (e.g. invalid 
     * subscribers etc.) before running the publication. 
     */
    public void checkPublicationIntegrity() throws SDKException {
        checkSchedulableDocuments();
        checkProcessingInfos();
        checkDestinations();
    }
    
    //------------------------------- Enterprise data access methods

    public int getDeliveryRuleOptions() {
        // Note that we default to the new behavior if not set
        if ( getProcessingInfo().properties().getProperty(PropertyIDs.SI_DELIVERY_RULE_OPTIONS) != null ) {
            return getProcessingInfo().properties().getInt(PropertyIDs.SI_DELIVERY_RULE_OPTIONS);
        }
        // This default applies when the property is unset.
        return 2;
    }

    public void setDeliveryRuleOptions(int deliveryRuleOptions) throws SDKException {
        PropertyBag processingProps = (PropertyBag) getProcessingInfo().properties();
        processingProps.setProperty(PropertyIDs.SI_DELIVERY_RULE_OPTIONS, deliveryRuleOptions);
    }

	/**
	 * Returns the list of destination plugins and the format index and format string preselected by the developer.
	 * These settings will be used by the web publishing wizard and the web preview wizard to set the default values
	 * for the give destination plugin.
	 */
	public IDestinationPluginArtifactFormats getDefaultDestinationPluginArtifactFormats() 
	{
		if(m_defaultDestinationPlugins == null)
		{
			PropertyBag formatsBag = ((PropertyBag) properties()).getPropertyBag(PropertyIDs.SI_DEFAULT_DESTINATION_PLUGIN_FORMATS);
			if (formatsBag == null)
			{
				formatsBag = ((PropertyBag) properties()).addArray(PropertyIDs.SI_DEFAULT_DESTINATION_PLUGIN_FORMATS).getPropertyBag();
			}

			m_defaultDestinationPlugins = new DestinationPluginArtifactFormats(formatsBag);
		}
		
		return m_defaultDestinationPlugins;
	}
	
	/** 
	* Reruns this publication
	*/
	public void rerun() throws SDKException
	{
		//Reset schedule info to re-run
		getSchedulingInfo().setRightNow(true);
		// The flag value is kept as it stands. It is set together with right-now scheduling before
		// scheduling.
		getSchedulingInfo().setFlags(8);
	
		//Reset logging properties
		setProcessedRecipientCount(0);
		
		//Create a new collection and add myself to the collection
		IInternalInfoStore cms = (IInternalInfoStore) InternalInfoStoreFactory.getFactory().makeOCCA(getSession().getAPSName(), getSession());
		// The object is scheduled through a fresh collection holding only this publication.
		IInfoObjects objs = cms.newInfoObjectCollection();
		objs.add(this);
	
		//Schedule the object
		cms.schedule(objs, true, false);
	}
	
	public void setCleanupScopeBatch(boolean clean){
		setProperty(PropertyIDs.SI_CLEANUP_SCOPEBATCH, clean );
	}
   
	public boolean isCleanupScopeBatch(){
		if ( properties().get(PropertyIDs.SI_CLEANUP_SCOPEBATCH) != null ) {
            return properties().getBoolean(PropertyIDs.SI_CLEANUP_SCOPEBATCH);
        }

        return false;

	}
    
	public int getProcessedRecipientCount(){
		return properties().getInt(PropertyIDs.SI_NUM_PROCESSED_RECIPIENTS);
	}
	
	
	public void setProcessedRecipientCount(int numProcessedRecipients){
		setProperty(PropertyIDs.SI_NUM_PROCESSED_RECIPIENTS, numProcessedRecipients);
	}
	
	
	public int getSucceededRecipientCount(){
		return properties().getInt(PropertyIDs.SI_NUM_SUCCEEDED_RECIPIENTS);
	}
    
    
	public void setSucceededRecipientCount(int numSucceededRecipients){
		setProperty(PropertyIDs.SI_NUM_SUCCEEDED_RECIPIENTS, numSucceededRecipients);
	}
    

	public void setLastLogUploadPosition(String lastUpload){
		setProperty(PropertyIDs.SI_LAST_LOG_UPLOAD_POSITION, lastUpload);
	}

	
	public String getLastLogUploadPosition(){
		if ( properties().get(PropertyIDs.SI_LAST_LOG_UPLOAD_POSITION) != null ) {
            return properties().getString(PropertyIDs.SI_LAST_LOG_UPLOAD_POSITION);
        }

        return "";
	}
	
	public void setPreviousServerName(String previousApsName){
		setProperty(PropertyIDs.SI_PREVIOUS_SERVER_NAME, previousApsName);
	}	
	
	public String getPreviousServerName(){
		if ( properties().get(PropertyIDs.SI_PREVIOUS_SERVER_NAME) != null ) {
            return properties().getString(PropertyIDs.SI_PREVIOUS_SERVER_NAME);
        }

        return "";
	}
	
	public boolean isPdfMergeSupported()
	{
		if ( properties().get(PropertyIDs.SI_PDF_MERGE) != null ) {
            return properties().getBoolean(PropertyIDs.SI_PDF_MERGE);
        }

        return false;
	}
	
	
    /**
     * Override of AbstractInfoObjectCore#updateInfoObject
     */
    public IMigrationUpdateResult updateInfoObject(int srcVersion, IMigrationSource source, IMigrationDestination destination, IMigrationStore store, Locale locale) throws SDKException 
    {
        IMigrationUpdateResult updateResult = store.newUpdateResultInstance();
        // Publications from sources older than 1200 are not migrated. They and their descendants
        // are excluded, with the full-client warning.
        if (srcVersion < 1200)
        {
            updateResult.addWarning(ResourceBundle.getBundle(RESOURCES, locale).getString("migration.deprecatedSourceDoc.fullClient"));
            ((IAdvancedMigrationDestination)destination).excludeThisAndDescendants(updateResult, getCUID());
            return updateResult;
        }

        // Older sources also get their processing info updated by the document plugins
        if (srcVersion < 1400)
        {
        	// Sources older than 1400 also let document plugins rewrite their processing info.
        	// Version 1400 only gets the structural cleanup, and later versions get nothing.
        	migrateToAurora(true, srcVersion, source, destination, store, locale, updateResult);
        }
        else if (srcVersion == 1400)
        {
        	migrateToAurora(false, srcVersion, source, destination, store, locale, updateResult);
        }

        return updateResult;
    }
    
    /**
     * Current set of dependencies for a publication are:
     * - onReadRecipients doc
     */
    public void getDependees(IDependencyRule ruleObj,
    						  IInfoStore infoStore, 
    						  IInfoObject inputObj, 
    						  Set<Integer> currentDependeeIDs, 
    						  Set<String> currentDependeeCUIDs) throws SDKException {          
    	
    	getOnReadRecipientsDoc(inputObj, currentDependeeIDs);
    	return;
    }
    
    /**
     * See comment for Publication getDependees with signature using IInfoStore
     */
    public void getDependees(IDependencyRule ruleObj,
    						  IInternalObjectManager manager,  
    						  IInfoObject inputObj, 
    						  Set<Integer> currentDependeeIDs, 
    						  Set<String> currentDependeeCUIDs) throws SDKException {
    	getOnReadRecipientsDoc(inputObj, currentDependeeIDs);
    	return;
    }
    
    private void getOnReadRecipientsDoc(IInfoObject inputObj, Set<Integer> currentDependeeIDs) 
    {         
//      Get the onReadRecipientsDocIDs
        IProperties eventHandlerProps = inputObj.properties().getProperties(PropertyIDs.SI_PUBLICATION_EVENT_HANDLERS);
        if (null == eventHandlerProps) {
            return;
        }
        PropertyBag onReadRecipientsDocBag = ((PropertyBag)eventHandlerProps).getPropertyBag(PropertyIDs.SI_ON_READ_RECIPIENTS);
        if (null == onReadRecipientsDocBag) {
            return;
        }
        PropertyArrayHelper<PropertyBag> docBagHelper = new PropertyArrayHelper<PropertyBag>(onReadRecipientsDocBag, PropertyIDs.SI_TOTAL);
        for (PropertyBag target : docBagHelper) 
        {
            int targetDocumentId = target.getInt(PropertyIDs.SI_OBJID);
            // no id, doc might have been deleted
            if (0 != targetDocumentId)
            {
                // add the doc id to the currentDependeeIDs
                currentDependeeIDs.add(targetDocumentId);
            }
        }
        return;
    }
    
	/**
	 * Migrates a Publication for the new Migration service.
     *  
     * This method assumes that an entire validation has been performed and when we are here
     * we conform to valid states.
	 */
	private void migrateToAurora(
			boolean updateProcessingBag,
			int srcVersion, 
			IMigrationSource source,
			IMigrationDestination destination, 
			IMigrationStore store, 
			Locale locale, 
			IMigrationUpdateResult updateResult) throws SDKException 
	{
		// Replace the PROCESSING_INFO document property bags with non FULLCLIENT formats.
		// Several possibe states can happen:
		// a) A ProcInfo default format was FULLCLIENT_FORMAT
		// b) A ProcInfo default format was not FULLCLIENT_FORMAT but docs.size() == 0.
		// c) A ProcInfo default format was not FULLCLIENT_FORMAT and docs.size() > 0.  
        // if you are trying to run a publication for a deleted object, we don't allow it
        Set removedSourceDocs = new HashSet();
        Iterator sourceDocIter = getDocuments().iterator();
        boolean bExistsSourceDoc = sourceDocIter.hasNext();
        if (bExistsSourceDoc)
        {
        	boolean bExistsValidSourceDoc = false;
        	Set invalidKinds = new HashSet();
        	while (sourceDocIter.hasNext())
        	{
        		Integer curDocId = (Integer)sourceDocIter.next();
        		String[] outInvalidKind = new String[1];
        		if (store.isValidKind(destination, curDocId.intValue(), outInvalidKind))
        		{
                    bExistsValidSourceDoc = true;
        		}
        		else
        		{
                    // remove this invalid doc from our source documents list
        			removedSourceDocs.add(curDocId);
        			// Removal goes through the iterator so the document relation itself is changed
        			// during iteration.
        			sourceDocIter.remove();
        			if (null != outInvalidKind[0])
        			{
        				invalidKinds.add(outInvalidKind[0]);
        			}
        		}
        	}
        	if (!invalidKinds.isEmpty())
        	{
        		// Report warnings
        		if (!bExistsValidSourceDoc && invalidKinds.size() == 1 && invalidKinds.contains("FullClient"))
        		{
        			// if all source docs are FULLCLIENT then add a specific warning
                    updateResult.addWarning(ResourceBundle.getBundle(RESOURCES, locale).getString("migration.deprecatedSourceDoc.fullClient"));
        		}
        		else
        		{
        			String srcDocInvalidKindTemplate = ResourceBundle.getBundle(RESOURCES, locale).getString("migration.deprecatedSourceDoc.general");
        			StringBuilder kindStr = new StringBuilder();
        			for (Iterator iter = invalidKinds.iterator(); iter.hasNext();)
        			{
        				String curInvalidKind = (String)iter.next();
						if (kindStr.length() > 0)
						{
							kindStr.append(", ");
						}
						kindStr.append('\"').append(curInvalidKind).append('\"');
        			}
        			updateResult.addWarning(MessageFormat.format(srcDocInvalidKindTemplate, kindStr.toString()));
        		}
        	}
        	// Nothing usable remains, so the object is excluded instead of migrated empty.
        	if (!bExistsValidSourceDoc)
        	{
        		// all of the source documents are invalid, create a LIAS warning and exclude this object and its descendants
        		((IAdvancedMigrationDestination)destination).excludeThisAndDescendants(updateResult, getCUID());
        		return;
        	}
        }
        
        // remove profile targets with source doc id == 0 and/or variable mapping with profile id == 0
        Iterator targetIter = getPublicationDocumentProfileTargets().iterator();
        while (targetIter.hasNext())
        {
        	IPublicationDocumentProfileTarget profileTarget = (IPublicationDocumentProfileTarget)targetIter.next();
        	// Id 0 is the legacy dummy target from getProfileTargets. After migration it must not
        	// survive.
        	if (profileTarget.getSourceDocumentID() == 0)
        	{
        		// hack to remove sourcedocid = 0
        		// remove it by removing its ID
        		// this will remove the entire property bag
        		targetIter.remove();
        	}
        	else
        	{
        		Iterator mappingIter = profileTarget.getVariableMappings().iterator();
        		while (mappingIter.hasNext())
        		{
        			IPublicationDocumentVariableMapping mapping = (IPublicationDocumentVariableMapping)mappingIter.next();
        			if (mapping.getProfileID() == 0)
        			{
        				// hack to remove profileid = 0
            			// remove it by removing its ID
            			// this will remove the entire property bag
        				mappingIter.remove();
        			}
        		}
        	}
        }
		
        IPublicationPerDocProcessingInfos perDocProcInfos = getPerDocProcessingInfos();
		for (Iterator iter = perDocProcInfos.iterator(); iter.hasNext();)
		{
			IPublicationPerDocProcessingInfo processingInfo = (IPublicationPerDocProcessingInfo)iter.next();
			if (processingInfo != null)
			{
				// if there are documents that we have removed because they don't migrate,
				// and any processing infos related to those documents,
				// they need to be removed also.
				// the processing info could have sourceDocId = 0 if it is leftover from Aurora FPS
				// and we could have removed it due to profile target fixup
				int srcDocId = processingInfo.getSourceDocumentID();
				// Processing infos whose document was dropped above, or that still use the legacy
				// id 0, are removed.
				if (srcDocId == 0 ||
                    removedSourceDocs.contains(srcDocId))
				{
					iter.remove();
				}
				else if (updateProcessingBag)
				{
					// Validate that the plugin of the document kind is loaded
					String srcDocKind = processingInfo.getSourceDocumentKind();
					Object docPlugin;
					try
					{
						docPlugin = getInfoStore().getPluginMgr().getPluginInterface(srcDocKind, "desktop");
					}
					catch (SDKException.PluginNotFoundAtCMS e)
					{
			            if (LOG.isDebugEnabled())
			            {
			                LOG.debug("migrateToAurora(): "+e.getMessage(), e);
			            }

			            docPlugin = null;
					}
					// Plugin is no longer valid, discard this source document.
					if (null == docPlugin)
					{
						// A kind with no desktop plugin at the target CMS cannot be processed, so
						// its info is dropped.
						iter.remove();
					}
					else
					{
						// Let the document plugin update its processing info
						if (docPlugin instanceof ISourceDocumentProcessingInfoUpdate)
						{
							ISourceDocumentProcessingInfoUpdate plg = (ISourceDocumentProcessingInfoUpdate)docPlugin;
							IProperties docProcInfo = plg.updateProcessingInfo(srcVersion, 
																			   processingInfo.getDocProcessingInfo(), 
																			   source,
																			   destination, 
																			   locale,
																			   updateResult);
							processingInfo.setDocProcessingInfo(docProcInfo);
							// The id and kind are set again after replacing the info bag, because
							// the plugin's returned properties may not carry them.
							processingInfo.setSourceDocumentID(srcDocId);
							processingInfo.setSourceDocumentKind(srcDocKind);
						}
					}
				}
			}
		}

    	// remove per doc recipient props for docs that we no longer have as source docs
    	IProperties dynRecMappings = properties().getProperties(PropertyIDs.SI_DYNAMIC_RECIPIENTS_PROFILE_VALUE_MAPPINGS);
    	if (null != dynRecMappings)
    	{
    		IProperties perDocMappings = dynRecMappings.getProperties(PropertyIDs.SI_PERDOC_DYNAMIC_RECIPIENTS_PROFILE_MAPPINGS);
    		if (null != perDocMappings)
    		{
    			@SuppressWarnings("unchecked")
				PropertyArrayHelper<PropertyBag> perDocMappingArr = new PropertyArrayHelper<PropertyBag>((PropertyBag)perDocMappings, PropertyIDs.SI_TOTAL);
    			// index backwards so we can remove
    			for (int i = perDocMappingArr.size() - 1;i >= 0;--i)
    			{
    				PropertyBag innerMapping = perDocMappingArr.get(i);
    				// Entries with a non-positive document id have no valid source document and
    				// are dropped.
    				if (innerMapping.getInt(PropertyIDs.SI_SOURCE_DOC_ID) <= 0)
    				{
    					perDocMappingArr.remove(i);
    				}
    			}
    		}
    	}

    }

    /**
     * Hook for updating publication properties during migration; does nothing here.
     * 
     * @param srcVersion
     * @param obj
     * @param source
     * @param destination
     * @param locale
     * @param updateResult
     * @throws SDKException
     */
    public void updatePublicationProperties(int srcVersion, IInfoObject obj, IMigrationSource source, IMigrationDestination destination, Locale locale,
			IMigrationUpdateResult updateResult) throws SDKException {
    }
    
    public IPublicationPersonalization getPersonalization() throws SDKException {
        if (m_personalization == null) {
            // The personalization object is created lazily and reset through handlePropertyChange
            // when its inputs change.
            m_personalization = new PublicationPersonalization(this);            
        }
        return m_personalization;
    }
    
    public interface IProfileChangeListener
    {
        public void profileChanged();
    }

    public interface IEventHandlerChangeListener
    {
        public void pluginRemoved(Integer eventHandlerID);
    }
	
}
