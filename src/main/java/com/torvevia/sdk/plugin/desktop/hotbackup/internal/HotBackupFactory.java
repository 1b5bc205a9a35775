/*
 * Creates hot backup plugin objects for the plugin manager and supplies their display texts. Only
 * the "desktop" architecture yields an object. The description is looked up in the server message
 * bundle for the given locale, while the name is returned as an empty string.
 */
package com.torvevia.sdk.plugin.desktop.hotbackup.internal;

import com.torvevia.sdk.plugin.desktop.hotbackup.IHotBackupBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class HotBackupFactory implements IPluginFactory {

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedName(java.util.Locale)
	 */
	public String getLocalizedName(Locale localeIn) {
		return "";
	}
	
	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedDescription(java.util.Locale)
	 */
	public String getLocalizedDescription(Locale localeIn) {
		return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_HOTBACKUP_OBJ), localeIn);
	}

	/* (non-Javadoc)
	 * @see IPluginFactory#makePlugin(String)
	 */
	public Object makePlugin(String archID) throws SDKException {
		// Any other architecture, for example "web", fails with PluginNotFound naming
		// "CrystalEnterprise.HotBackup.web"; a null archID throws NullPointerException from
		// equals.
		if (archID.equals("desktop")) {
			return new HotBackup();
		} else {
			throw new SDKException.PluginNotFound(IHotBackupBase.PROGID + "." + archID);
		}
	}

}
