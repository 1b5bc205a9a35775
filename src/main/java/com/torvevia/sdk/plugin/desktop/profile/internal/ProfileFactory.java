/*
 * Plugin factory that creates a Profile only for the "desktop" type and throws PluginNotFound for
 * any other type, naming the requested type in the message. The name is looked up by locale in the
 * server message bundle, and the description is always empty.
 */
package com.torvevia.sdk.plugin.desktop.profile.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ProfileFactory
  implements IPluginFactory
{
  public Object makePlugin(String type)
    throws SDKException
  {
    if (type.equals("desktop")) {
      return new Profile();
    }
    throw new SDKException.PluginNotFound("CrystalEnterprise.Profile." + type);
  }

  public String getLocalizedName(Locale locale)
  {
    return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_PROFILE), locale);
  }

  public String getLocalizedDescription(Locale pLocale)
  {
    return "";
  }
}
