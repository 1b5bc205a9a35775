/*
 * Plugin factory that builds the single sign-on admin for the "admin" info type and gives a
 * localized name from the server message bundle, with an empty description.
 */
package com.dranetor.sdk.plugin.admin.ssoadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * plugin factory for the single sign on plugin.
 */
public class SingleSignOnAdminFactory implements IPluginFactory {
	public SingleSignOnAdminFactory() {}
	public Object makePlugin(String infoType) throws SDKException {
	  // Comparing from the literal lets a null infoType reach PluginNotFound instead of throwing
	  // NullPointerException.
	  if ("admin".equals(infoType)) {
		  return new SingleSignOnAdmin();
	  } else {  
	    throw new SDKException.PluginNotFound ("CrystalEnterprise.SSOAdmin." + infoType);
	  }
	} 
	public String getLocalizedName(Locale locale) {
		return ServerMsgResourcesBundle.getString (Integer.toString(65023), locale);
	}
	public String getLocalizedDescription(Locale locale) {
		return "";
	}
}
