/*
 * Stores a web service's log level and access URL as properties on the underlying info object, so
 * each setter writes the property that the matching getter reads. When a property is absent, the
 * getter returns a fixed default instead.
 */
package com.torvevia.sdk.plugin.desktop.webservice.internal;

import com.torvevia.sdk.plugin.desktop.webservice.IWebService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class WebService extends AbstractInfoObject implements IWebService {

	private static final String DEFAULT_LOG_LEVEL = "unspecified";
	private static final String DEFAULT_ACCESS_URL = "http://localhost:8080/dswsbobje";

	/**
	 * Returns the stored value cast to String, or the default when no log level property has been
	 * set yet.
	 */
	public String getLogLevel() throws SDKException {
		IProperty logLevelProp = this
				.getProperty(PropertyIDs.SI_TRACELOG_LOG_LEVEL);

		if (logLevelProp != null) {
			return (String) logLevelProp.getValue();
		} else {
			return DEFAULT_LOG_LEVEL;
		}
	}

	public void setLogLevel(String logLevel) throws SDKException {
		this.setProperty(PropertyIDs.SI_TRACELOG_LOG_LEVEL, logLevel);
	}

	public String getURL() throws SDKException {
		IProperty urlProp = this.getProperty(PropertyIDs.SI_ACCESS_URL);
		if (urlProp != null) {
			return (String) urlProp.getValue();
		} else {
			return DEFAULT_ACCESS_URL;
		}
	}

	public void setURL(String url) throws SDKException {
		this.setProperty(PropertyIDs.SI_ACCESS_URL, url);
	}
}
