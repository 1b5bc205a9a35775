package com.dranetor.sdk.occa.pluginmgr;

import com.dranetor.sdk.exception.SDKException;

import java.util.Locale;

/**
 * The factory of a plug-in, named by the "factory" entry of the plug-in's registry file.
 */
public interface IPluginFactory
{
	/**
	 * Makes the plug-in object for the given subsystem or interface.
	 */
	public Object makePlugin(String subsystem) throws SDKException;

	/**
	 * Name and description are asked for per locale, so one factory can serve several languages.
	 */
	public String getLocalizedName(Locale locale);

	public String getLocalizedDescription(Locale locale);
}
