package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingScopeState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchPostProcessingState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Top-level post-processing state, holding a status and one state for each scope.
 */
public class ScopeBatchPostProcessingState implements IScopeBatchPostProcessingState
{
	private PropertyBag							             m_bag;
	private ScopeBatchPostProcessingScopeStates		         m_ppScopeStates;
    
	public ScopeBatchPostProcessingState()
	{
		m_bag = new SDKPropertyBag();
	}
	
	public ScopeBatchPostProcessingState(PropertyBag bag)
	{
		m_bag = bag;
	}

	public int getStatus()
	{
		//get the status
		Property prop = m_bag.getItem(PropertyIDs.SI_POST_PROCESSING_STATUS);
		if (prop != null)
		{
			// Returns 0 when no status is stored; a non-Integer value throws ClassCastException.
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

	public IScopeBatchPostProcessingScopeState getPostProcessingScopeStatus(int scopeIndex)
	{
		// The scope states wrapper is created once and reused; a missing child bag is added on
		// first access.
		if ( m_ppScopeStates == null)
		{
			//there is no post processing scope state to get so we will create the scope state, so we have a storage area
			PropertyBag targetBag = m_bag.getPropertyBag(PropertyIDs.SI_POST_PROCESSING_SCOPE_STATE);
		
			if (targetBag == null) 
			{
		        targetBag = m_bag.addPropertyBag(PropertyIDs.SI_POST_PROCESSING_SCOPE_STATE, null).getPropertyBag();
			}
	    
			m_ppScopeStates = new ScopeBatchPostProcessingScopeStates(targetBag);
		}
		return m_ppScopeStates.get(scopeIndex);
	}

}
