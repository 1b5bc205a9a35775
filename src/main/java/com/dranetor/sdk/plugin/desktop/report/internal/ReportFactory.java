package com.dranetor.sdk.plugin.desktop.report.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.occa.infostore.internal.IDesktopPluginFactory;

import java.util.Locale;

/**
 * Implements the plugin object factory for a report.
 *
 * @see       com.dranetor.sdk.occa.infostore.internal.IDesktopPluginFactory
 *
 */
public class ReportFactory implements IDesktopPluginFactory
{
   public ReportFactory()
   {
   }

   /**
    * Given the type of an object to create, the factory will return an instance of a
    * plugin.
    *
    * @param		type	a <code>String</code> value
    * @return    an <code>Object</code> value
    * @exception SDKException if an error occurs
    */
   public Object makePlugin( String type )
      throws SDKException
   {
      // Only the "desktop" type is supported; any other type throws PluginNotFound with the full
      // plugin name.
      if( type.equals( "desktop" ) )
         return new Report();

      // unknown plugin type
      throw new SDKException.PluginNotFound("CrystalEnterprise.Report." + type);
   }

		public void updateRoles() {
		}

		public String getLocalizedName(Locale locale) {
			// The name is always the English resource string, whatever locale is passed.
			return ServerMsgResourcesBundle.getString(Integer.toString(65094),Locale.ENGLISH);
		}
		
	
		public String getLocalizedDescription(Locale locale) {
			return "";
		}	
}
