/*
 * Declares an info object that holds a web service's trace log level and access URL, both read and
 * written as strings.
 */
package com.torvevia.sdk.plugin.desktop.webservice;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IWebService extends IInfoObject {
	public String getLogLevel() throws SDKException;

	public void setLogLevel(String level) throws SDKException;

	public String getURL() throws SDKException;

	public void setURL(String url) throws SDKException;
}
