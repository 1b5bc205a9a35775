/*
 * Wraps one alert's property bag and exposes typed getters and setters over it. Getters go through
 * getProp, which throws PropertyNotFound naming the property when the key is absent, and otherwise
 * cast the stored value to the expected type. populate strips the viewer URL and the alert set
 * size from a destination bag without touching the wrapped bag.
 */
package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IReportAlert;
import com.dranetor.sdk.plugin.desktop.common.IReportRefreshOptions;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class ReportAlert implements IReportAlert, IUpdateable {

	public ReportAlert(PropertyBag bag) {
		m_bag = bag;
	}

	/**
	 * A missing key fails with the property's name from PropertyIDs.idToName; a present key whose
	 * value has the wrong type fails at the caller's cast instead.
	 */
	private Object getProp(Integer propid) throws SDKException {
		Property prop = m_bag.getItem(propid);
		if (prop == null)
		{
			throw new SDKException.PropertyNotFound(new String(PropertyIDs.idToName(propid)));
		}
		return prop.getValue();
	}

	public String getName() throws SDKException {
		return (String)getProp(PropertyIDs.SI_NAME);
	}

	public String getViewerURL() throws SDKException {
		return (String)getProp(PropertyIDs.SI_VIEWER_URL);
	}

	public void setViewerURL(String strURL) {
		m_bag.setProperty(PropertyIDs.SI_VIEWER_URL, strURL);
	}	

	public boolean isEnabled() throws SDKException {
		Boolean value = (Boolean)getProp(PropertyIDs.SI_ENABLED);
		return value.booleanValue();
	}

	public int getAlertSetSize() throws SDKException {
		Integer value = (Integer)getProp(PropertyIDs.SI_ALERTSET_SIZE);
		return value.intValue();
	}

	public void setAlertSetSize(int size) {
		m_bag.setProperty(PropertyIDs.SI_ALERTSET_SIZE, size);
	}	

	/**
	 * Works on dest only, removing the two entries locally, so the wrapped bag keeps its values.
	 */
	public void populate(IProperties dest, IReportRefreshOptions options) throws SDKException {
		PropertyBag filesBag = (PropertyBag)dest;

		// remove these props from the returned props
		filesBag.removeLocal(PropertyIDs.SI_VIEWER_URL);
		filesBag.removeLocal(PropertyIDs.SI_ALERTSET_SIZE);
	}
	
	public void setAlertsSelectionFormulas(String formula) {
		m_bag.setProperty(PropertyIDs.SI_RECORD_FORMULA, formula);
	}

	public String getAlertsSelectionFormulas() throws SDKException {
		return (String)getProp(PropertyIDs.SI_RECORD_FORMULA);
	}
	
	public void setEventID(int eventID) {
		m_bag.setProperty(PropertyIDs.SI_EVENT_ID, eventID);		
	}

	public int getEventID() throws SDKException {
		Integer value = (Integer)getProp(PropertyIDs.SI_EVENT_ID);
		return value.intValue();
	}
	private PropertyBag m_bag;
}
