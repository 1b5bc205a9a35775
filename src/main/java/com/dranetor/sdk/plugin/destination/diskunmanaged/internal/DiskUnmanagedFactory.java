/*
 * Creates DiskUnmanaged objects for the plugin manager and supplies their localized display text.
 */
package com.dranetor.sdk.plugin.destination.diskunmanaged.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class DiskUnmanagedFactory implements IPluginFactory
{
   public Object makePlugin(String type) throws SDKException
   {
      // Only the "desktop" type is supported; any other type throws PluginNotFound with the type
      // appended to the plugin name, and a null type fails on this equals call.
      if (type.equals("desktop"))
      {

         return new DiskUnmanaged();
      }

      throw new SDKException.PluginNotFound("CrystalEnterprise.DiskUnmanaged." + type);
   }

   public String getLocalizedName(Locale locale)
   {
      // The name is looked up in the server message bundle for the given locale, while the
      // description is always empty.
      return ServerMsgResourcesBundle.getString(Integer.toString(61914), locale);
   }

   public String getLocalizedDescription(Locale locale)
   {
      return "";
   }
}
