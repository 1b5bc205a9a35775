/*
 * Builds LDAP plugin objects for the plugin manager by subtype: "auth" gives a new
 * LDAPAuthentication, "desktop" a new LDAPDesktop, and anything else throws PluginNotFound naming
 * "secLDAP." plus the subtype.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class LDAPAuthenticationFactory
  implements IPluginFactory
{
  public Object makePlugin(String subtype)
    throws SDKException
  {
    // A null subtype throws NullPointerException here rather than PluginNotFound.
    if (subtype.equals("auth")) {
      return new LDAPAuthentication();
    }
    if (subtype.equals("desktop")) {
      return new LDAPDesktop();
    }
    throw new SDKException.PluginNotFound("secLDAP." + subtype);
  }
  
  public String getLocalizedName(Locale locale)
  {
    // Looks up the display name under resource key "65025" for the given locale.
    return ServerMsgResourcesBundle.getString(Integer.toString(65025), locale);
  }
  
  public String getLocalizedDescription(Locale locale)
  {
    return "";
  }
}
