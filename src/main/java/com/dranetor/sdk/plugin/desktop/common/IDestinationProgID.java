package com.dranetor.sdk.plugin.desktop.common;


/**
 * The prog id of a destination plug-in.
 */
public interface IDestinationProgID
{
   /**
    * The name is the prog id itself.
    */
   String getName();
   void setName(String sVal);
}
