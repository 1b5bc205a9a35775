package com.dranetor.sdk.plugin.desktop.common;


/**
 * Interface of DestinationProgID.
 */
public interface IDestinationProgID
{
   String getName();
   void setName(String sVal);
}
