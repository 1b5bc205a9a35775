/*
 * Holds the distribution status of one plugin in a property bag, with 0 reported when no status is
 * stored.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.torvevia.sdk.plugin.desktop.scopebatch.IScopeBatchDistributionPluginState;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

public class ScopeBatchDistributionPluginState 
	implements IScopeBatchDistributionPluginState 
{
	private PropertyBag m_propBag;

	public ScopeBatchDistributionPluginState() {
		m_propBag = new SDKPropertyBag();
	}

	public ScopeBatchDistributionPluginState(PropertyBag bag) {
		m_propBag = bag;
	}

	public int getStatus() {
		// A stored status must be an Integer; any other value type fails the cast with
		// ClassCastException.
		Property propertyStatus = m_propBag.getItem(PropertyIDs.SI_DISTRIBUTION_STATUS);
		if (propertyStatus != null) {
			return ((Integer)propertyStatus.getValue()).intValue();
		} else {
			return 0;
		}
	}
	
	public void setStatus(int status) throws SDKException {
		// Validation precedes the write, so an exception leaves the previous status in place.
		StateHelper.verifyValidStatus(status);
		m_propBag.setProperty(PropertyIDs.SI_DISTRIBUTION_STATUS, new Integer(status));
	}

}
