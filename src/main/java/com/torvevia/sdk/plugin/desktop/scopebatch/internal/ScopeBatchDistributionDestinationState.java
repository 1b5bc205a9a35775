/*
 * Status node of a distribution destination that can hold nested destination states, forming a
 * tree of bags under SI_DISTRIBUTION_DESTINATION_STATE.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionDestinationState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class ScopeBatchDistributionDestinationState implements IScopeBatchDistributionDestinationState {
	private PropertyBag m_bag;
	private ScopeBatchDistributionDestinationStates m_subDestinationStates;

	/**
	 * Standalone state backed by a new empty bag, not attached to any parent.
	 */
	public ScopeBatchDistributionDestinationState() {
		m_bag = new SDKPropertyBag();
	}

	public ScopeBatchDistributionDestinationState(PropertyBag bag) {
		m_bag = bag;
	}

	public int getStatus() {
		// An absent status reads as 0; a present value must be an Integer or the cast throws
		// ClassCastException.
		Property propertyStatus = m_bag.getItem(PropertyIDs.SI_DISTRIBUTION_STATUS);
		if (propertyStatus != null) {
			return ((Integer)propertyStatus.getValue()).intValue();
		} else {
			return 0;
		}
	}
	
	public void setStatus(int status) throws SDKException{
		// Checked before writing, so a rejected status leaves the bag as it was.
		StateHelper.verifyValidStatus(status);
		m_bag.setProperty(PropertyIDs.SI_DISTRIBUTION_STATUS, new Integer(status));
	}
	
	public IScopeBatchDistributionDestinationState getDestinationState(int propertyBagKey)
	{
		if (m_subDestinationStates == null)
		{
			// The child bag is added on first access and wrapped once; later calls reuse the
			// cached set.
			PropertyBag subPropBag = m_bag.getPropertyBag(PropertyIDs.SI_DISTRIBUTION_DESTINATION_STATE);
			if (subPropBag == null) {
				subPropBag = m_bag.addPropertyBag(PropertyIDs.SI_DISTRIBUTION_DESTINATION_STATE, null).getPropertyBag();
			}
			m_subDestinationStates = new ScopeBatchDistributionDestinationStates(subPropBag);
		}
		
		return m_subDestinationStates.get(propertyBagKey);
	}
}
