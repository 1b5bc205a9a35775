/*
 * Distribution status of one scope plus its per-destination states, both kept in the scope's
 * property bag; the destination states live in a child bag under
 * SI_DISTRIBUTION_DESTINATION_STATE.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionDestinationState;
import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionScopeState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class ScopeBatchDistributionScopeState implements IScopeBatchDistributionScopeState {
	private PropertyBag m_propBag;
	private ScopeBatchDistributionDestinationStates m_destinationStates;

	public ScopeBatchDistributionScopeState() {
		m_propBag = new SDKPropertyBag();
	}

	public ScopeBatchDistributionScopeState(PropertyBag bag) {
		m_propBag = bag;
	}

	public int getStatus() {
		// Missing status reads as 0; a non-Integer value fails the cast.
		Property statusProp = m_propBag.getItem(PropertyIDs.SI_DISTRIBUTION_STATUS);
		if (statusProp != null) {
			return ((Integer)statusProp.getValue()).intValue();
		} else {
			return 0;
		}
	}
	
	public void setStatus(int status) throws SDKException {
		// Validation comes first, so a rejected status is never written.
		StateHelper.verifyValidStatus(status);
		m_propBag.setProperty(PropertyIDs.SI_DISTRIBUTION_STATUS, new Integer(status));
	}

	public IScopeBatchDistributionDestinationState getDestinationState(int propertyBagKey)
	{
		if (m_destinationStates == null)
		{
			// The child bag is reused when present and only added when absent; the wrapping set is
			// then cached, so it is built once per instance.
			PropertyBag bag = m_propBag.getPropertyBag(PropertyIDs.SI_DISTRIBUTION_DESTINATION_STATE);
			if (bag == null)
			{
				bag = m_propBag.addPropertyBag(PropertyIDs.SI_DISTRIBUTION_DESTINATION_STATE, null).getPropertyBag();
			}
			m_destinationStates = new ScopeBatchDistributionDestinationStates(bag);
		}
		
		return m_destinationStates.get(propertyBagKey);
	}

}
