/*
 * Creates the CMS admin plugin. The "admin" aspect yields a new CMSAdmin and any other aspect
 * raises PluginNotFound; the display name is read from the server message bundle.
 */
package com.dranetor.sdk.plugin.admin.cmsadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class CMSAdminFactory implements IPluginFactory {
   public Object makePlugin(String aspectName) throws SDKException {
      // aspectName must be non-null, since equals is called on it.
      if (aspectName.equals("admin")) {
         return new CMSAdmin();
      }

      throw new SDKException.PluginNotFound("CrystalEnterprise.APSAdmin." + aspectName);
   }

   public String getLocalizedName(Locale locale) {
      return ServerMsgResourcesBundle.getString(Integer.toString(65019), locale);
   }

   public String getLocalizedDescription(Locale locale) {
      return "";
   }
}
