/*
 * Plugin factory that builds an AuditEventInfo for the type "desktop" and throws PluginNotFound,
 * naming the requested type, for any other type. The localized name comes from the server message
 * resource bundle; the description is always empty.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgIDs;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

public class AuditEventInfoFactory implements IPluginFactory
{
   public Object makePlugin(String type) throws SDKException
   {
      // A null type throws NullPointerException from equals.
      if (type.equals("desktop"))
         return new AuditEventInfo();
      else
         throw new SDKException.PluginNotFound("CrystalEnterprise.AuditEventInfo2." + type);
   }

   public String getLocalizedName(Locale locale)
   {
      return ServerMsgResourcesBundle.getString(Integer.toString(ServerMsgIDs.IDS_AUDITEVENTINFO2_OBJ), locale);
   }

   public String getLocalizedDescription(Locale locale)
   {
      return "";
   }
}
