package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * Interface of DestinationProgIDs.
 */
public interface IDestinationProgIDs extends ISDKList
{
   IDestinationProgID add() throws SDKException;
}
