/*
 * Declares a property bag: a raw Map of values keyed by an Object ID, with typed getters and
 * setters, nested bags fetched or created by key, per-locale strings, flagged entries and a full
 * copy.
 */
package com.dranetor.sdk.properties;

import com.dranetor.sdk.exception.SDKException;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public interface IProperties extends Map
{
   /**
    * flags is an int bit set whose bit values are declared in IProperty.
    */
   IProperty add(Object keyID, Object value, int flags);


   IProperties addProperties(Object keyID);


   IProperty getProperty(Object keyID);


   String getString(Object keyID);


   int getInt(Object keyID);


   Date getDate(Object keyID);


   boolean getBoolean(Object keyID);


   long getLong(Object keyID);


   String getString(Locale locale) throws SDKException;


   String getString(Locale locale, Locale def, String keyname);


   void setString(Locale locale, String value);


   IProperties getProperties(Object keyID);


   IProperties getProperties(Object keyID, boolean create);


   void setProperty(Object keyID, Object value);


   void setProperty(Object keyID, int value);


   void setProperty(Object keyID, long value);


   void setProperty(Object keyID, boolean value);


   Object removeLocal(Object key);


   IProperties copyAll();

}
