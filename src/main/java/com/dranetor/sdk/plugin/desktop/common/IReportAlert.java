package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Represents a report alert.
 * <p>
 * Like a bookmark, alerts are ways to find specific interesting data inside the report.
 * </p>
 */
public interface IReportAlert {

	/**
	 * Returns the name of the alert.
	 * @return String
	 * @throws SDKException
	 */
	public String getName() throws SDKException;

	
	/**
	 * Returns the Web Reporting link to be used when browsing from alert to the linked report.
	 * @return String
	 * @throws SDKException
	 */
	public String getViewerURL() throws SDKException;

	
	/**
	 * Sets the Web Reporting link to be used when browsing from alert to the linked report.
	 * @param viewerURL String
	 */
	public void setViewerURL(String viewerURL);

	
	/**
	 * Returns whether the alert is enabled.
	 * @return boolean
	 * @see IReportAlert#setEventID
	 * @throws SDKException
	 */
	public boolean isEnabled() throws SDKException;

	
	/**
	 * Returns the alert's limit, the number of alert facts that is greater than or equal to this limit generates an alert to be triggered.
	 * @return int
	 * @see IReportAlert#setAlertSetSize
	 * @throws SDKException
	 */
	public int getAlertSetSize() throws SDKException;

	
	/**
	 * Sets the alert's limit, the number of alert facts that is greater than or equal to this limit generates an alert to be triggered.
	 * @param alertSetSize int
	 */
	public void setAlertSetSize(int alertSetSize);

	
	/**
	 * Returns the alert's event id. The default is 0, i.e. no event.
	 * @return int
	 * @see IReportAlert#isEnabled
	 * @throws SDKException
	 */
	public int getEventID() throws SDKException;

	
	/**
	 * Sets the alert's event id. The default is 0, i.e. no event.
	 * @param eventID int
	 */
	public void setEventID(int eventID);

	
	/**
	 * Sets the specified formulas.
	 * @param alertsSelectionFormulas The formulas to specify alerts, if any.  The formulas are cumulative. If it wants no formulas re-set it to empty.
	 */
	public void setAlertsSelectionFormulas(String alertsSelectionFormulas);

	
	/**
	 * Returns the specified alerts.
	 * 
	 * @return The formulas specifying alerts, if any. The formulas are cumulative.
	 * @throws SDKException
	 */
	public String getAlertsSelectionFormulas() throws SDKException;
}
