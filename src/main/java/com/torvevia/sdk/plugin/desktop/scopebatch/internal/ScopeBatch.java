/*
 * Schedulable info object for a scope batch. initialize marks the object as non-system, flags
 * artifact regeneration and child instance, and gives it an empty file list pointing at the
 * default output location when none exists. Each state getter wraps a sub-bag of the object's own
 * properties in a state object on first call and caches it in a field, so later calls return the
 * same wrapper and its changes land in those properties. Recipients and the dynamic-recipients
 * flag are read and written directly as properties.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.ISchedulingDocumentState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatch;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchState;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.FrsURL;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractSchedulableObject;
import com.dranetor.sdk.occa.infostore.internal.ObjectRelatives;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.common.IScopeBatchScopes;
import com.dranetor.sdk.plugin.desktop.common.internal.ScopeBatchScopes;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Collection;

public class ScopeBatch 
	extends AbstractSchedulableObject
	implements IScopeBatch
{

	public ScopeBatch()
	{
	}

	@Override
	public void initialize(ISecuritySession session, IInfoObjects collection, ObjectID_Ex id, short type)
	    throws SDKException
	{
	    // Runs after the base initialization, so the values set below win over any the base set
	    // for the same properties.
	    super.initialize(session, collection, id, type);
	    properties().setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.FALSE);
	    properties().setProperty(PropertyIDs.SI_REGENERATE_ARTIFACTS, Boolean.TRUE);
	    properties().setProperty(PropertyIDs.SI_CHILD_INSTANCE, Boolean.TRUE);
	    IProperties filesProps = properties().getProperties(PropertyIDs.SI_FILES);
	    // The file list is only seeded when absent, so an object loaded with existing files keeps
	    // them; a new one starts with zero files and a path built from the "Output" friendly name
	    // and the default destination directory.
	    if (filesProps == null) {
	    	filesProps = properties().addProperties(PropertyIDs.SI_FILES);
	    	filesProps.setProperty(PropertyIDs.SI_NUM_FILES, 0);
	    	FrsURL frsURL = new FrsURL(OUTPUT_FRS_FRIENDLY_NAME, getDefaultDestFRSDirPath());
	    	filesProps.setProperty(PropertyIDs.SI_PATH, frsURL.toString());
	    }

	}

	@Override
	public IScopeBatchScopes getScopes() throws SDKException
	{
	    // Built once from the SI_SCOPEBATCH_SCOPES bag and cached; every later call returns the
	    // same ScopeBatchScopes.
	    if(m_scopes == null)
	    {
	        PropertyBag bag = (PropertyBag)properties().getProperties(PropertyIDs.SI_SCOPEBATCH_SCOPES, true);
	        m_scopes = new ScopeBatchScopes(bag);
	    }

	    return m_scopes;
	}

	@Override
	public boolean getIsDynamicRecipientsScopeBatch() throws SDKException
	{
	    return ((Boolean)properties().getBoolean(PropertyIDs.SI_IS_DYNAMICRECIPIENTS_SCOPES)).booleanValue();
	}

	@Override
	public void setIsDynamicRecipientsScopeBatch(boolean value) throws SDKException
	{
	    properties().setProperty(PropertyIDs.SI_IS_DYNAMICRECIPIENTS_SCOPES, value);
	}

	@Override
	public Collection getArtifacts() throws SDKException
	{
	    // The relatives list is told whether the object is new as of the first call; that flag is
	    // not re-read later because the list is cached.
	    if(m_artifacts == null)
	    {
	        m_artifacts = new ObjectRelatives();
	        ((ObjectRelatives)m_artifacts).initialize(PropertyIDs.SI_SCOPEBATCH_ARTIFACTS, properties(), false, isNew());
	    }

	    return m_artifacts;
	}

	@Override
	public IScopeBatchState getPublicationServiceState()
	    throws SDKException
	{
	    if(m_state == null)
	    {
	        PropertyBag props = (PropertyBag)properties().getProperties(PropertyIDs.SI_PUBLICATION_LAST_STATE, true);
	        m_state = new ScopeBatchState(props);
	    }

	    return m_state;
	}

	@Override
	public ISchedulingDocumentState getSchedulingDocumentState(int sourceDocumentID)
	{
	    // Unlike the other getters, looking up an unknown document ID adds a new state entry to
	    // the cached set, so reading can change the object's properties.
	    if(m_schedulingState == null)
	    {
	        PropertyBag props = (PropertyBag)properties().getProperties(PropertyIDs.SI_PUBLICATION_LAST_STATE_SCHEDULING_DOCUMENTS, true);
	        m_schedulingState = new SchedulingDocumentStates(props);
	    }

	    return m_schedulingState.get(sourceDocumentID);
	}

	@Override
	public IScopeBatchPostProcessingState getPostProcessingState()
	    throws SDKException
	{
	    if(m_postProcessingState == null)
	    {
	        PropertyBag props = (PropertyBag)properties().getProperties(PropertyIDs.SI_PUBLICATION_LAST_STATE_POST_PROCESSING, true);
	        m_postProcessingState = new ScopeBatchPostProcessingState(props);
	    }

	    return m_postProcessingState;
	}

	@Override
	public IScopeBatchDistributionState getDistributionState()
	    throws SDKException
	{
	    if(m_distributionState == null)
	    {
	        PropertyBag props = (PropertyBag)properties().getProperties(PropertyIDs.SI_PUBLICATION_LAST_STATE_DISTRIBUTION, true);
	        m_distributionState = new ScopeBatchDistributionState(props);
	    }

	    return m_distributionState;
	}

	@Override
	public boolean isUnmanagedDestinationSupported()
	{
	    // Always true for scope batches, overriding the base class answer.
	    return true;
	}

	@Override
	public String getFirstRecipient() throws SDKException
	{
	    return properties().getString(PropertyIDs.SI_FIRST_RECIPIENT);
	}

	@Override
	public String getLastRecipient() throws SDKException
	{
	    return properties().getString(PropertyIDs.SI_LAST_RECIPIENT);
	}

	@Override
	public void setFirstRecipient(String firstRecipient) throws SDKException
	{
	    // Setters go through the object's setProperty while the getters read properties()
	    // directly.
	    setProperty(PropertyIDs.SI_FIRST_RECIPIENT, firstRecipient);
	}

	@Override
	public void setLastRecipient(String lastRecipient) throws SDKException
	{
	    setProperty(PropertyIDs.SI_LAST_RECIPIENT, lastRecipient);
	}

	private static final String OUTPUT_FRS_FRIENDLY_NAME = "Output";

	/**
	 * This and the fields below are lazily built wrappers over sub-bags of properties(); each
	 * stays null until its getter is first called.
	 */
	private IScopeBatchScopes m_scopes;

	private Collection m_artifacts;

	private IScopeBatchState m_state;

	private SchedulingDocumentStates m_schedulingState;

	private IScopeBatchDistributionState m_distributionState;

	private IScopeBatchPostProcessingState m_postProcessingState;

}
