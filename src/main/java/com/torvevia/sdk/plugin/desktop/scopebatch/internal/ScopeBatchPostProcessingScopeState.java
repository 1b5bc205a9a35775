/*
 * Holds one scope's post-processing status and its per-destination states in a property bag,
 * either one handed in or a fresh SDKPropertyBag. The status is a validated integer under a single
 * key, while destination states come from a collection built on first use over a nested bag.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingDestinationState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingScopeState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class ScopeBatchPostProcessingScopeState implements IScopeBatchPostProcessingScopeState
{
	private PropertyBag							               m_propBag;
	private ScopeBatchPostProcessingDestinationStates	           m_destinationStates;
	
	public ScopeBatchPostProcessingScopeState()
	{
		m_propBag = new SDKPropertyBag();
	}
	
	public ScopeBatchPostProcessingScopeState(PropertyBag pb)
	{
		m_propBag = pb;
	}
	
	public int getStatus()
	{
		//get the status
		Property prop = m_propBag.getItem(PropertyIDs.SI_POST_PROCESSING_STATUS);
		// An unset status reads as 0.
		if (prop != null)
		{
			return ((Integer)(prop.getValue())).intValue();
		}
		return 0;
	}

	public void setStatus(int status) throws SDKException
	{
		//check to be sure that the status is valid
		StateHelper.verifyValidStatus(status);
		
		// Reached only when verification did not throw, so an invalid status leaves the stored
		// value as it was.
		m_propBag.setProperty(PropertyIDs.SI_POST_PROCESSING_STATUS, new Integer(status));
	}

	public IScopeBatchPostProcessingDestinationState getDestinationState(int destIndex)
	{
		// Built once and cached: an existing nested bag is reused, otherwise an empty one is
		// added.
		if ( m_destinationStates == null)
		{
			//there is not destination state to get so we will create it, so we have a storage area
			PropertyBag targetBag = m_propBag.getPropertyBag(PropertyIDs.SI_POST_PROCESSING_DESTINATION_STATE);
		
			if (targetBag == null) 
			{
		        targetBag = m_propBag.addPropertyBag(PropertyIDs.SI_POST_PROCESSING_DESTINATION_STATE, null).getPropertyBag();
			}
	    
			m_destinationStates = new ScopeBatchPostProcessingDestinationStates(targetBag);
		}
		// The index goes straight to the collection.
		return m_destinationStates.get(destIndex);
	}

}
