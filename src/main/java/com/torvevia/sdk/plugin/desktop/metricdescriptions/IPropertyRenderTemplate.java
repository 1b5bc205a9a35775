package com.torvevia.sdk.plugin.desktop.metricdescriptions;

import java.util.Locale;

public interface IPropertyRenderTemplate 
{
   /**
    * The id is either an Integer or a String, so callers must check its type before casting.
    */
   Object getID();  //Integer or String
   
   ValueFormat getValueFormat();
   
   String getLabel(Locale desiredLocale);
   
   /**
    * Returns null when the property uses no string map, so callers must handle null before looking
    * up the map.
    */
   String getStringMapName();   //null if it does not exist
   String getRenderTemplateName();
   
   boolean isConfigurable();
}
