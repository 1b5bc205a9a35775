package com.torvevia.sdk.utils.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;

import java.util.Locale;

/**
 * Helper class used to do locale related operations.
 */
public class LocaleHelper
{

	/**
	 * Choose the locale for the localized text.
	 * 
	 * @param pvl the locale used when the object's plugin is translatable.
	 * @param pl the locale used otherwise.
	 * @param iStore {@link com.dranetor.sdk.occa.infostore.IInfoStore}
	 * @param obj {@link com.dranetor.sdk.occa.infostore.IInfoObject}
	 * @return the locale whichever should be used.
	 * @throws SDKException {@link com.dranetor.sdk.exception.SDKException}
	 */
	public static Locale chooseLocale(Locale pvl, Locale pl,
			IInfoStore iStore, IInfoObject obj)
			throws SDKException
	{
		// Throws if the object's kind has no plugin info only if getPluginInfo does. No null check
		// is made here.
		IPluginMgr pluginMgr = iStore.getPluginMgr();
		IPluginInfo pluginInfo = pluginMgr.getPluginInfo(obj.getKind());
		// Translatable plugins get pvl, all others pl.
		if (pluginInfo.isTranslatable())
		{
			return pvl;
		}
		else
		{
			return pl;
		}
	}
}
