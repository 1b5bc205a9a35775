package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of DynamicRecipientProfileValueMasterDoc.
 */
public interface IDynamicRecipientProfileValueMasterDoc extends IDynamicRecipientProfileValue
{
   int getDocVariable() throws SDKException;
   void setDocVariable(int docVariable) throws SDKException;
}
