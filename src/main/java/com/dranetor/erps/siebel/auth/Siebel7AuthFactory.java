/*
 * Plugin factory that serves only the auth subsystem, handing out a new Siebel7Authentication on
 * each request. Any other subsystem name raises PluginNotFound naming secSiebel7 followed by that
 * name.
 */
package com.dranetor.erps.siebel.auth;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class Siebel7AuthFactory implements IPluginFactory
{

	/**
	 * makePlugin.
	 *
	 * @param	subSystem       subSystem
	 */
	public Object makePlugin(String subSystem) throws
		com.dranetor.sdk.exception.SDKException
	{
		if (subSystem.equals("auth"))
		{
			return new Siebel7Authentication();
		}
		else
		{
			throw new SDKException.PluginNotFound("secSiebel7." + subSystem);
		}
	}




	/**
	 * getLocalizedName.
	 *
	 * @param	locale      locale
	 */
	public String getLocalizedName(Locale locale)
	{
		// The name is looked up by message id 65110 in the server message bundle for the given
		// locale.
		return ServerMsgResourcesBundle.getString(Integer.toString(65110), locale);
	}


	/**
	 * getLocalizedDescription.
	 *
	 * @param	locale			locale
	 */
	public String getLocalizedDescription( Locale locale)
	{
		// Every locale gets an empty description.
		return "";
	}

}
