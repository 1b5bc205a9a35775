/*
 * Plugin factory that builds CryptographicKey objects for the desktop type and supplies the
 * localized display name from the server message resources.
 */
package com.torvevia.sdk.plugin.desktop.cryptographickey.internal;

import com.torvevia.sdk.plugin.desktop.cryptographickey.ICryptographicKeyBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class CryptographicKeyFactory implements IPluginFactory {

	/**
	 * Only the exact type "desktop" is accepted; any other type fails with PluginNotFound naming
	 * the prog id and type, e.g. CrystalEnterprise.CryptographicKey.client.
	 */
	public Object makePlugin( String type ) throws SDKException {
		if ( type.equals( "desktop" ) )
			return new CryptographicKey();
		else
			throw new SDKException.PluginNotFound( ICryptographicKeyBase.PROGID + '.' + type );
	}

	public String getLocalizedName( Locale locale ) {
		return ServerMsgResourcesBundle.getString( Integer.toString( ServerMsgIDs.IDS_CRYPTOGRAPHIC_KEY_OBJ ), locale );
	}

	/**
	 * Every locale gets an empty description.
	 */
	public String getLocalizedDescription( Locale locale ) {
		return "";
	}
	
}
