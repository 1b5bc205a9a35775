/*
 * Creates DependencyRule plugin instances on request and supplies the localized name and
 * description reported for this plugin kind.
 */
package com.torvevia.sdk.plugin.desktop.dependencyrule.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Factory for DependencyRule.
 */
public class DependencyRuleFactory implements IPluginFactory
   {
   public Object makePlugin(String plugin_name) throws SDKException
      {
      
      // Only the plugin name "desktop" is served; any other name, null included, throws
      // PluginNotFound carrying the requested name.
      if ("desktop".equals(plugin_name))
         {
         return new DependencyRule();
         }
      throw new SDKException.PluginNotFound("CrystalEnterprise.Replication." + plugin_name);
      }

   public String getLocalizedName(Locale locale)
      {         
      return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_DEPENDENCYRULE_OBJ), locale);
      }

   public String getLocalizedDescription(Locale locale)
      {
      // No description is provided; an empty string is returned for every locale.
      return "";
      }
   }
