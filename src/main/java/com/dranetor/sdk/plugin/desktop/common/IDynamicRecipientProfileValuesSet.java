package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * Interface of DynamicRecipientProfileValuesSet.
 */
public interface IDynamicRecipientProfileValuesSet extends ISDKList
{
   IDynamicRecipientProfileValues add(String kind);
   IDynamicRecipientProfileValues getDynamicRecipientProfileValues(int pos) throws SDKException;
}
