package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionPluginState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionScopeState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

/**
 * Wraps a property bag that holds the distribution phase, static documents, scope states and
 * plugin states; all reads and writes go straight to that bag.
 */
public class ScopeBatchDistributionState implements IScopeBatchDistributionState
{
	private PropertyBag							        m_bag;
	private ScopeBatchDistributionScopeStates		    m_scopeStates;
	private ScopeBatchDistributionPluginStates		    m_pluginStates;
	
	public ScopeBatchDistributionState(PropertyBag bag)
	{
		m_bag = bag;
	}

	public int getPhase()
	{
		// The Integer wrapper is never null here, so the value from getInt is always returned and
		// the fallback below never runs.
		Integer returnInt = new Integer(m_bag.getInt(PropertyIDs.SI_DISTRIBUTION_STATUS));
		if (returnInt != null)
		{
			return returnInt.intValue();
		}
		return 0;
	}
	public void setPhase(int phase) throws SDKException
	{
		//check to be sure that the phase is valid
		StateHelper.verifyValidDistributionPhase(phase);
		
		//add it to the bag
		m_bag.setProperty(PropertyIDs.SI_DISTRIBUTION_STATUS, phase);
	}
	public List getStaticDocuments()
	{
		//get the static documents bag
		PropertyBag aliasesBag = m_bag.getPropertyBag(PropertyIDs.SI_STATIC_DOCUMENTS);
		if ( aliasesBag == null)
		{
			//there is not static document bag to get so we will create it
			Property prop = m_bag.addArray(PropertyIDs.SI_STATIC_DOCUMENTS);
			aliasesBag = prop.getPropertyBag();
		}
		return new ScopeBatchDistributionStaticDocuments(aliasesBag);
	}
	public IScopeBatchDistributionScopeState getScopeState(int scopeIndex)
	{
		
		// The scope states wrapper is built once and cached, so later calls reuse the same child
		// bag until clearState drops it.
		if ( m_scopeStates == null)
		{
			//there are no scope states to get so we will create the overall scope state, so we have a storage area
			PropertyBag targetBag = m_bag.getPropertyBag(PropertyIDs.SI_DISTRIBUTION_SCOPE_STATE);
		
		    if (targetBag == null) 
		    {
			    // The child bag is created on first access, so reading a scope state also adds an
			    // empty storage area to the bag.
			    targetBag = m_bag.addPropertyBag(PropertyIDs.SI_DISTRIBUTION_SCOPE_STATE, null).getPropertyBag();
		    }
		    
		    m_scopeStates = new ScopeBatchDistributionScopeStates(targetBag);
		}
		return m_scopeStates.get(scopeIndex);
	}

	public IScopeBatchDistributionPluginState getPluginState(int pluginIndex)
	{
		// Built once and cached like the scope states, but clearState never resets it, so the
		// plugin states outlive a clear.
		if ( m_pluginStates == null)
		{
			//there are no plugins states to get so we will create the overall plugin state, so we have a storage area
			PropertyBag targetBag = m_bag.getPropertyBag(PropertyIDs.SI_DISTRIBUTION_PLUGIN_STATE);
		
			if (targetBag == null) 
			{
		        targetBag = m_bag.addPropertyBag(PropertyIDs.SI_DISTRIBUTION_PLUGIN_STATE, null).getPropertyBag();
			}
	    
			m_pluginStates = new ScopeBatchDistributionPluginStates(targetBag);
		}
		return m_pluginStates.get(pluginIndex);
	}

	public void clearState() 
	{
        //we have to clear out our cached scope.  To reaccess the scope, you would need to call getScopeState(int).
        m_scopeStates = null;
		// Only the scope state child bag and the phase are reset; static documents and plugin
		// states stay in the bag.
		m_bag.remove(PropertyIDs.SI_DISTRIBUTION_SCOPE_STATE);
		// The phase is written directly as 0, without the check setPhase runs.
		m_bag.setProperty(PropertyIDs.SI_DISTRIBUTION_STATUS, 0);		
	}

}
