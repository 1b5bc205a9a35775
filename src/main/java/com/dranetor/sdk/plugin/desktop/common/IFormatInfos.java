package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The output formats of a document.
 */
public interface IFormatInfos extends ISDKList
{
   /**
    * Creates a new format entry in this list and returns it.
    */
   IFormatInfo add() throws SDKException;
}
