package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The prog ids of the destination plug-ins of a document.
 */
public interface IDestinationProgIDs extends ISDKList
{
   /**
    * Returns the new entry so its name can be set.
    */
   IDestinationProgID add() throws SDKException;
}
