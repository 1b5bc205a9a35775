package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The dynamic recipients of a publication scope.
 */
public interface IDynamicRecipientInfos extends ISDKList
{
   IDynamicRecipientInfo add();
   /**
    * Looks up by position in the list, not by recipient.
    */
   IDynamicRecipientInfo getProfileValue(int pos) throws SDKException;
}
