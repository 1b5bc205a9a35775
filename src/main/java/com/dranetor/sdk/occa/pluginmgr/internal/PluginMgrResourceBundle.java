package com.dranetor.sdk.occa.pluginmgr.internal;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized strings of the plug-in manager (the names of the type collections).
 */
class PluginMgrResourceBundle
{
	private static final String BUNDLE = "com/dranetor/sdk/occa/pluginmgr/internal/PluginMgrResources";

	static String getString(String resID, Locale locale)
	{
		// A null locale falls back to the default locale of the JVM.
		Locale l = (locale == null) ? Locale.getDefault() : locale;
		try
		{
			return ResourceBundle.getBundle(BUNDLE, l).getString(resID);
		}
		catch (MissingResourceException e)
		{
			// A missing bundle or key yields the resource ID itself instead of an exception.
			return resID;
		}
	}
}
