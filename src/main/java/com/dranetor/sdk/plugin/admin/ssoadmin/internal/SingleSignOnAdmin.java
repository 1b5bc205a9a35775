/*
 * Admin plugin for single sign-on that reads and writes the SSPI provider context cache expiry
 * through the service admin. initialize must run first, because it sets up the service admin and
 * loads the config properties that the getter and setter pass along. commit asks that same service
 * admin to commit.
 */
package com.dranetor.sdk.plugin.admin.ssoadmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.enadmin.internal.IInternalAdminService;
import com.dranetor.sdk.occa.enadmin.internal.IServiceAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.ssoadmin.ISingleSignOnAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;

class SingleSignOnAdmin extends AbstractServerAdmin implements IInternalAdminService, ISingleSignOnAdmin {
	private static final String PROP_SSPI_CTXT_CACHE_EXPIRY = "SSPI_CTXT_CACHE_EXPIRY";

	private IConfigProperties m_configProps = null;

	// Initialize the SSO server plugin
	public void initialize(String name, Object parent, String parentURI, IInfoObject serverObject, IInternalInfoStore iStore)
		throws SDKException {
		super.initialize(name, parent, parentURI, serverObject, iStore);
		initServiceAdmin("SSOAdmin");
		// For a server object that is not an IServer, the config properties stay null, and that
		// null is what the getter and setter pass on.
		if (serverObject instanceof IServer) {
			m_configProps = this.getServiceAdmin().getConfigProperties((IServer)serverObject, "AU4X8Y8d9HVOgCcoxJVTGS4");	
		}
	}

	public int getProviderContextCacheExpiry() throws SDKException {
		return getIntSSOProp(
			"SSPI",
			PROP_SSPI_CTXT_CACHE_EXPIRY,
			m_configProps);
	}
	
	public void setProviderContextCacheExpiry(int seconds) throws SDKException {
		IServiceAdmin sadmin = this.getServiceAdmin();
		// Without a service admin, the new value is dropped without an error.
		if (sadmin != null) {
			sadmin.setSSOServerProperty(
				"SSPI",
				PROP_SSPI_CTXT_CACHE_EXPIRY,
				new Integer(seconds),
				m_configProps);
		}
	}
	
	public void commit() throws SDKException {
		this.getServiceAdmin().commit();
	}
	

}
