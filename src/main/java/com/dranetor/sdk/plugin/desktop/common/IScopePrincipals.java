package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The principals of a publication scope.
 */
public interface IScopePrincipals extends ISDKList
{
   /**
    * Principals are held as int ids and read back by list position.
    */
   void add(int principalID);
   int getPrincipalID(int index) throws SDKException;
}
