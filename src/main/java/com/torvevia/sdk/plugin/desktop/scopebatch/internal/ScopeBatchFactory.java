/*
 * Plugin factory that builds the desktop ScopeBatch object and gives its display name from the
 * server message bundle.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ScopeBatchFactory implements IPluginFactory
{
	/**
	 * 
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#makePlugin(String)
	 */
	public Object makePlugin(String interfaceType) throws SDKException
	{
		// Only "desktop" is accepted; any other type ends in PluginNotFound, and a null type
		// throws NullPointerException first.
		if (interfaceType.equals("desktop"))
			return new ScopeBatch();

		throw new SDKException.PluginNotFound("CrystalEnterprise.ScopeBatch." + interfaceType);
	}

	public String getLocalizedName(Locale locale)
	{
		return ServerMsgResourcesBundle.getString(Integer.toString(62103), locale);
	}

	public String getLocalizedDescription(Locale locale)
	{
		// No description text is supplied.
		return "";
	}


}
