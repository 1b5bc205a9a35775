package com.dranetor.sdk.plugin.desktop.server.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.IAdministrator;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.desktop.server.IServer;

/**
 * Internal server interface
 * 
 *
 */
public interface IInternalServer extends IServer {
	boolean checkRequiresRestart(IInternalInfoStore iis)
		throws SDKException;
	/**
	 * The flags control which objects get updated and whether the result is cached. The first
	 * overload takes only the info store.
	 */
	boolean checkRequiresRestart(boolean updateServer, boolean updateCenterServer, boolean shouldCache, IInternalInfoStore iis)
		throws SDKException;

	// Sets the requires-restart flag
	void setRequiresRestart(boolean mode);

	/** Returns an IAdministrator object for the server.
	 *  If this object is a server, then the server must have been retrieved
	 *  from an Enterprise application before this method can be called.  You can
	 *  only access a server administration object through a server that can
	 *  be contacted by the client.
	 * 
	 *  If this object represents a default service, then this object can be
	 *  used without being retrieved from an Enterprise application.
	 *
	 *  @return IAdministrator object for the server or service
	 */
	IAdministrator getServerAdminFromServer() throws SDKException;
}
