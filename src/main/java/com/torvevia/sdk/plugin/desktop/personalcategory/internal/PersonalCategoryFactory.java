/*
 * Plugin factory that returns a PersonalCategory only for the "desktop" type and throws
 * PluginNotFound for any other type, with the requested type appended to the message. Its display
 * name is looked up by locale in the server message bundle, and its description is always empty.
 */
package com.torvevia.sdk.plugin.desktop.personalcategory.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class PersonalCategoryFactory
  implements IPluginFactory
{
  public Object makePlugin(String type)
    throws SDKException
  {
    // Calls equals on the argument, so a null type ends in a NullPointerException rather than
    // PluginNotFound.
    if (type.equals("desktop")) {
      return new PersonalCategory();
    }
    throw new SDKException.PluginNotFound("CrystalEnterprise.PersonalCategory." + type);
  }

  public String getLocalizedName(Locale locale)
  {
    return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_PERSONALCATEGORY), locale);
  }

  public String getLocalizedDescription(Locale pLocale)
  {
    return "";
  }
}
