/*
 * Plugin factory for replication objects: it creates a Replication for the "desktop" type, rejects
 * every other type, and supplies a localized display name and an empty description.
 */
package com.torvevia.sdk.plugin.desktop.replication.internal;

import com.torvevia.sdk.plugin.desktop.replication.IReplicationBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ReplicationFactory implements IPluginFactory {

	public Object makePlugin( String type ) throws SDKException {
		// Any other type, including null, throws PluginNotFound naming PROGID, a dot and the
		// requested type.
		if( "desktop".equals( type ) )  //$NON-NLS-1$
			return new Replication();
		throw new SDKException.PluginNotFound( IReplicationBase.PROGID + '.' + type );
	}

	/*
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedName(java.util.Locale)
	 */
	public String getLocalizedName(Locale locale) {
		// The name comes from the server message bundle, keyed by the decimal string of
		// IDS_REPLICATION_OBJ.
		return ServerMsgResourcesBundle.getString(
				Integer.toString(ServerMsgIDs.IDS_REPLICATION_OBJ), locale);
	}

	/*
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedDescription(java.util.Locale)
	 */
	public String getLocalizedDescription(Locale locale) {
		// The description is empty for every locale.
		return "";
	}

}
