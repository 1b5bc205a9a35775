package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingDestinationState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingPluginState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Post-processing state for one destination, kept in its own property bag or in one supplied by
 * the caller.
 */
public class ScopeBatchPostProcessingDestinationState implements IScopeBatchPostProcessingDestinationState
{
	private PropertyBag							               m_bag;
	private ScopeBatchPostProcessingPluginStates		           m_pluginStates;
    
	public ScopeBatchPostProcessingDestinationState()
	{
		m_bag = new SDKPropertyBag();
	}
	
	public ScopeBatchPostProcessingDestinationState(PropertyBag bag)
	{
		m_bag = bag;
	}

	public int getStatus()
	{
		//get the status
		Property prop = m_bag.getItem(PropertyIDs.SI_POST_PROCESSING_STATUS);
		if (prop != null)
		{
			// The status is cast to Integer, so a stored value of another type throws
			// ClassCastException; when the status is absent, 0 is returned.
			return ((Integer)(prop.getValue())).intValue();
		}
		return 0;
	}

	public void setStatus(int status) throws SDKException
	{
		//check to make sure that the status is valid
		StateHelper.verifyValidStatus(status);
		
		//add the status to the bag
		m_bag.setProperty(PropertyIDs.SI_POST_PROCESSING_STATUS, new Integer(status));

	}

	public IScopeBatchPostProcessingPluginState getPluginState(int pluginIndex)
	{
		// The plugin states wrapper is cached on first use, and the child bag is created if it
		// does not yet exist, so even a read adds storage.
		if ( m_pluginStates == null)
		{
			//there is not plugin state to get so we will create the plugin state, so we have a storage area
			PropertyBag targetBag = m_bag.getPropertyBag(PropertyIDs.SI_POST_PROCESSING_PLUGIN_STATE);
		
			if (targetBag == null) 
			{
		        targetBag = m_bag.addPropertyBag(PropertyIDs.SI_POST_PROCESSING_PLUGIN_STATE, null).getPropertyBag();
			}
	    
			m_pluginStates = new ScopeBatchPostProcessingPluginStates(targetBag);
		}
		return m_pluginStates.get(pluginIndex);
	}

}
