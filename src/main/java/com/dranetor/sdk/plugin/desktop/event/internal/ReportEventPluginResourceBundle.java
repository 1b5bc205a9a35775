package com.dranetor.sdk.plugin.desktop.event.internal;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resources used by the report event plugin.
 * 
 * 
 */
class ReportEventPluginResourceBundle
{
	/*!
	  *	\name	Data members
	  *	\{
	  */

		//	Report event resources
		public static final String REPORT_EVENT_NAME = "ReportEvent";
		/**
		 * The value here is the lookup key in the resources file; renaming the constant is
		 * harmless, but changing the string breaks the lookup.
		 */
		public static final String REPORT_EVENT_DECRIPTION = "ReportEventDescription";
	/*!
	  *	\}
	  */	//	end of data members
	
	/*!
	  *	\name	Static methods
	  *	\{
	  */


		/**
	      *	Get the specified string.
	      *	 
	      *	\param	i_productLocale	the locale to use
		  *	\param	i_resourceID the string id
		  *		
	      *	\return the string for the given locale and ID
		  */
		static String getString( Locale i_productLocale, String i_resourceID )
		{
			// Passing null details means the raw bundle string is returned with no MessageFormat
			// pass, so quotes and braces in it stay literal.
			return getString( i_productLocale, i_resourceID, null, null, null );
		}	//	end of getString( i_productLocale, i_resourceID )
	
		/**
	      *	Get the specified string.
	      *	 
	      *	\param	i_productLocale	the locale to use
		  *	\param	i_resourceID the string id
		  *	\param	i_sDetail a sub string (used for formatting)
		  *		
	      *	\return the string for the given locale and ID
		  */
		static String getString( Locale i_productLocale, String i_resourceID, String i_sDetail )
		{
			return getString( i_productLocale, i_resourceID, i_sDetail, null, null );
		}	//	end of getString( i_productLocale, i_resourceID, i_sDetail )
	
		/**
	      *	Get the specified string.
	      *	 
	      *	\param	i_productLocale	the locale to use
		  *	\param	i_resourceID the string id
		  *	\param	i_sDetail0 as needed sub string
		  *	\param	i_sDetail1 as needed sub string
		  *		
	      *	\return the string for the given locale and ID
		  */
		static String getString( Locale i_productLocale, String i_resourceID, 
			String i_sDetail0, String i_sDetail1 )
		{
			return getString( i_productLocale, i_resourceID, i_sDetail0, i_sDetail1, null );
		}	//	end of getString( extra details 0 & 1 )
	
		/**
	      *	Get the specified string.
	      *	 
	      *	\param	i_productLocale	the locale to use
		  *	\param	i_resourceID the string id
		  *	\param	i_sDetail0 as needed sub string
		  *	\param	i_sDetail1 as needed sub string
		  *	\param	i_sDetail2 as needed sub string
		  *		
	      *	\return the string for the given locale and ID
		  */
		static String getString( 
			Locale i_productLocale, 
			String i_resourceID, 
			String i_sDetail0, 
			String i_sDetail1,
			String i_sDetail2 )
		{
			// Fallback text for a path that leaves sRet untouched; every path shown assigns it, so
			// this mainly guards future edits.
			String sRet = "Unknown error.";
			// A null locale is replaced by the JVM default, so callers may pass null safely.
			Locale locale = ( null == i_productLocale ) ? Locale.getDefault() : i_productLocale;
			// A missing bundle throws MissingResourceException here, outside the try, so it
			// reaches the caller instead of the fallback message.
			ResourceBundle bundle = ResourceBundle.getBundle( 
				"com/dranetor/sdk/plugin/desktop/event/internal/ReportEventPluginResources",
				locale  );
			try
			{
				String sBaseString = bundle.getString( i_resourceID );
	
				//	We don't have anything to substitute in.
				if ( null == i_sDetail0 )
					sRet = sBaseString;
				else
				{
					// Details are positional: a null detail1 stops the list even if detail2 is
					// set, so {2} then stays unfilled.
					ArrayList substStringList = new ArrayList();
	
					substStringList.add( i_sDetail0 );
					if ( null != i_sDetail1 )
					{
						substStringList.add( i_sDetail1 );
						if ( null != i_sDetail2 )
							substStringList.add( i_sDetail2 );
					}
					Object [] substStrings = substStringList.toArray();
					// Only strings that reach MessageFormat have their apostrophes treated as
					// quote characters; with detail0 set, write a literal quote as two quotes.
					sRet = MessageFormat.format( sBaseString, substStrings );
				}
			}
			//	If message not found, result not a show stopper, just return a generic
			//	string informing the user that the resource string was not found.
			catch ( MissingResourceException except )
			{
				// Missing keys never throw to the caller; the key name is embedded so the absent
				// resource can be identified.
				sRet = "Unknown error.  String resource not found: " + i_resourceID;
			}	//	End	catch ( MissingResourceException except )
	
			return sRet;
		}	//	end of getString( Locale, String, String, String, String )
	/*!
	  *	\}
	  */	//	end of static methods
};
