/*
 * Finds a localized message string on an info object by resource ID and, when substitution strings
 * are given, fills its placeholders with MessageFormat.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.text.Format;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

// Helper class to support components that share ObjectID_MessageStrings.
public class MessageStringHelper
{
  public static String getMessageString(IInfoObject obj, int resourceid, Locale loc, List<String> substrings)
  {
    IProperty prop = obj.properties().getProperty(PropertyIDs.SI_STRINGS);
    // A missing SI_STRINGS property, or one that isn't a nested bag, means no strings, so the
    // result is null.
    if (prop == null || (prop.getValue() instanceof PropertyBag) == false)
      return null;

    PropertyBag bag = (PropertyBag)prop.getValue();
    Integer total = bag.getInt(PropertyIDs.SI_TOTAL);
    PropertyBag mlStringBag = null;
    
    // Entries are keyed "1" to SI_TOTAL and the first whose SI_ID matches wins; with a total of 3
    // and a match in entry 2, entry 3 is never read.
    for (int i = 1; i <= total.intValue(); i++)
    {
      PropertyBag stringBag = bag.getPropertyBag( new Integer(i).toString() );
      int their_resourceid = stringBag.getInt( PropertyIDs.SI_ID );
      
      // don't have other reference to find out resource id, have to iterate each time now.
      if(their_resourceid == resourceid)
      {
        mlStringBag = stringBag.getPropertyBag(PropertyIDs.SI_ML_STRING);
        break;
      }
    }
    
    if (mlStringBag == null)
      return null;
    
    try
    {
      String msg = mlStringBag.getString(loc); // can turn up null
      if (substrings == null || substrings.size() == 0)
        return msg;

      // Text without placeholders, such as "Done", is returned as is instead of going through
      // format.
      Format [] formats = (new MessageFormat (msg)).getFormats();
      if (formats == null || formats.length <= 0)
        return msg;

      return MessageFormat.format(msg, substrings.toArray());
    }
    catch(Exception e)
    {
      // Any failure here, including a null localized string when substitution strings are given,
      // yields null.
      return null;
    }
    
  }
}
