package com.torvevia.sdk.plugin.desktop.tenant.internal;

import com.torvevia.sdk.plugin.desktop.tenant.ITenantBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory class used to instantiate an ITenant plugin.
 */
public class TenantFactory implements IPluginFactory
{

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#makePlugin(java.lang.String)
	 */
	@Override
	public Object makePlugin(String subsystem) throws SDKException
	{
		// Only the "desktop" subsystem is supported; a null subsystem throws NullPointerException
		// here instead of PluginNotFound.
		if (subsystem.equals("desktop"))
		{
			return new Tenant();
		}
		else
		{
			// The message names the missing plugin, e.g. "CrystalEnterprise.Tenant.web" for
			// subsystem "web".
			throw new SDKException.PluginNotFound(ITenantBase.PROGID + "." + subsystem);
		}
	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedName(java.util.Locale)
	 */
	@Override
	public String getLocalizedName(Locale locale)
	{
		// resource id of the localized tenant plugin name
		return ServerMsgResourcesBundle.getString( Integer.toString(ServerMsgIDs.IDS_TENANT), locale );

	}

	/* (non-Javadoc)
	 * @see com.dranetor.sdk.occa.pluginmgr.IPluginFactory#getLocalizedDescription(java.util.Locale)
	 */
	@Override
	public String getLocalizedDescription(Locale locale)
	{
		// No description is provided; callers get an empty string, never null.
		return "";
	}

}
