/*
 * Builds a new Shortcut for the "desktop" plugin type and supplies a localized name from the
 * server message bundle, with an empty description.
 */
package com.dranetor.sdk.plugin.desktop.shortcut.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;
import com.dranetor.sdk.plugin.desktop.shortcut.IShortcutBase;

import java.util.Locale;

/**
 * Factory class for shortcut plugins.
 */
public class ShortcutFactory implements IPluginFactory
{

  public ShortcutFactory()
  {
  }

  public Object makePlugin(String type) throws SDKException
  {
    // Matching is exact and case-sensitive; any other type fails with PluginNotFound naming the
    // shortcut prog id plus that type, and a null type throws NullPointerException.
    if (type.equals("desktop"))
    {
      return new Shortcut();
    }
    else
    {
      throw new SDKException.PluginNotFound(IShortcutBase.PROGID + "." + type);
    }
  }

  public String getLocalizedName(Locale locale)
  {
    return (ServerMsgResourcesBundle.getString(Integer.toString(65032), locale));
  }

  public String getLocalizedDescription(Locale locale)
  {
    return ("");
  }
}
