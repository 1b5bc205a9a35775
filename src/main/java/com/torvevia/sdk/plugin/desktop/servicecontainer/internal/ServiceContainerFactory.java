/*
 * Plugin factory for the service container: makePlugin builds a new ServiceContainer only for the
 * "desktop" type, getLocalizedName reads the name from the server message bundle, and the
 * description is always empty.
 */
package com.torvevia.sdk.plugin.desktop.servicecontainer.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ServiceContainerFactory implements IPluginFactory
{

	public ServiceContainerFactory()
	{		
		super();		
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#makePlugin(java.lang.String)
	 */
	public Object makePlugin(String type)	throws SDKException
	{
		Object obj;	
		
		// The match is exact and case-sensitive. Any other type throws PluginNotFound with the
		// type appended to the plugin name, and a null type throws NullPointerException.
		if (type.equals("desktop"))
		{
			obj = ((Object)(new ServiceContainer()));
		}else
		{
			throw new SDKException.PluginNotFound("CrystalEnterprise.ServiceContainer." + type);
		}
		
		return obj;
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedName(java.util.Locale)
	 */
	public String getLocalizedName(Locale locale)
	{
		// The message ID is turned into its decimal string because the bundle lookup takes a
		// string key.
		String s = Integer.toString(ServerMsgIDs.IDS_SERVICE_CONTAINER_OBJ);
		return ServerMsgResourcesBundle.getString(s, locale);
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedDescription(java.util.Locale)
	 */
	public String getLocalizedDescription(Locale locale)
	{
		return "";
	}

}
