package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginFactory;

import java.util.Locale;

/**
 * Internal factory used to create the ReportEvent object 
 * 
 * 
 */
public class ReportEventFactory		implements IPluginFactory
{
	/*!
	  *	\name	Methods
	  *	\{
	  */

		/**
		 *	Create the REPORT_EVENT object.
		 *	 
		 *	\param	pluginKey	access key and it identifies the approved object to create
		 *	 
		 *	\return	one of the objects specific to the Report Events plugin
		 *	 
		 *	\exception
		 *		-	Invalid Key
		  */
		public Object makePlugin( String pluginKey ) throws SDKException
		{
			// Only the key "desktop" is recognised; a null key throws NullPointerException here
			// rather than PluginNotFound.
			if ( pluginKey.equals( "desktop" ) )
			{
				return 	new ReportEvent();
			}	
		
			// Any other key fails, and the message carries the full prog id with the rejected key
			// appended, for example "CrystalEnterprise.ReportEvent.admin".
			throw new SDKException.PluginNotFound( "CrystalEnterprise.ReportEvent." + pluginKey );
		}		//	end of makePlugin(...)

		/**
	      *	Get the localized name for this plugin.
	      *	 
	      *	\param	i_productLocale		the locale to use
		  * 
	      *	\return	whatever was entered for this locale 
		  */
		public String getLocalizedName( Locale i_productLocale )
		{
			// A null locale falls back to the default locale inside the bundle lookup.
			return ReportEventPluginResourceBundle.getString( i_productLocale, 
								ReportEventPluginResourceBundle.REPORT_EVENT_NAME );
		}

		/**
	      *	Get the localized description for this plugin.
	      *	 
	      *	\param	i_productLocale	the locale to use
		  *		
	      *	\return	whatever was entered for this locale 
		  */
		public String getLocalizedDescription( Locale i_productLocale )
		{
			// The resource key keeps the spelling REPORT_EVENT_DECRIPTION; it must match the key
			// name in the properties file, not the constant name.
			return ReportEventPluginResourceBundle.getString( i_productLocale, 
								ReportEventPluginResourceBundle.REPORT_EVENT_DECRIPTION );
		}

	/*!
	  *	\}
	  */	//	end of methods
};
