package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

import java.util.List;

/**
 * <b.userdesc>Use the IReportAlerts interface to read the specified settings 
 * of one or more alerts.
 * </p>
 * <p>Refer to the IReportAlert interface for details of the alert settings. 
 *   <b> You may want to reuse the IReportAlert object to hold your alerts
 *  throughout your modeling session</b>.
 * </p>
 * @see IReportAlert
 * @b.investigate
 */
public interface IReportAlerts extends List {

	/**
	 * Returns the body of the alert, which is, the message in text content.
	 * @return String
	 * @see IReportAlert
	 * @throws SDKException
	 */
	public String getBody() throws SDKException;

	
	/**
	 * Sets the body of the alert, which is, the message in text content.
	 * @param body String
	 */
	public void setBody(String body);

}
