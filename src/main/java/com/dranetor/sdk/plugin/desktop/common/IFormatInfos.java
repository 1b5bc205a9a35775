package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * Interface of FormatInfos.
 */
public interface IFormatInfos extends ISDKList
{
   IFormatInfo add() throws SDKException;
}
