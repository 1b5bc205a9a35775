package com.torvevia.sdk.plugin.desktop.manifest.internal;

import com.torvevia.sdk.plugin.desktop.manifest.IManifestBase;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class ManifestFactory implements IPluginFactory
{

   /**
    * This method returns the Manifest plugin.  Currently only desktop manifest plugins are supported.
    *
    * @param desiredKind - the desired type of plugin.  Only "desktop" is supported.
    *
    * @see IPluginFactory#makePlugin for more information on this method
    */
   public Object makePlugin(String desiredKind)
      throws SDKException
   {
      // Only the "desktop" kind is served; a null desiredKind throws NullPointerException rather
      // than PluginNotFound.
      if(desiredKind.equals("desktop"))
         return new Manifest();
      else
         throw new SDKException.PluginNotFound(IManifestBase.PROGID + "." + desiredKind);
   }

   /**
    * Returns the text string for the name of the plugin.
    *
    * @see IPluginFactory#getLocalizedName for more information on this method
    */

   public String getLocalizedName(Locale desiredLocale)
   {
      // The name comes from the server message bundle for the given locale; the description is
      // always empty.
      return ServerMsgResourcesBundle.getString("65009",desiredLocale);
   }


   /**
    * Returns the description for the plugin.
    *
    * @see IPluginFactory#getLocalizedDescription for more information on this method
    */

   public String getLocalizedDescription(Locale desiredLocale)
   {
      return "";
   }

}
