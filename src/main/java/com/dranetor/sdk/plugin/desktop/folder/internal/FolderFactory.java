/*
 * Creates Folder plugin objects for a requested type and supplies the kind's localized name and an
 * empty description.
 */
package com.dranetor.sdk.plugin.desktop.folder.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class FolderFactory implements IPluginFactory {

	@Override
	public Object makePlugin(String type) throws SDKException {
		// Only the exact, case-sensitive type "desktop" yields a Folder. Any other type, such as
		// "web", throws PluginNotFound naming "CrystalEnterprise.Folder.web".
		if (type.equals("desktop"))
			return new Folder();

		throw new SDKException.PluginNotFound(Folder.FOLDER_PROGID + "." + type);
	}

	/*
	 * @return The localized name of the kind
	 */
	@Override
	public String getLocalizedName(Locale locale)
	{
		// The name is read from the server message bundle under the key "65030" for the given
		// locale.
		return ServerMsgResourcesBundle.getString(Integer
				.toString(65030), locale);
	}

	@Override
	public String getLocalizedDescription(Locale locale)
	{
		return "";
	}

}
