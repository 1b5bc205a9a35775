package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of DynamicRecipientProfileValueScopeBatch.
 */
public interface IDynamicRecipientProfileValueScopeBatch extends IDynamicRecipientProfileValue
{
   int getProviderColumn();
   void setProviderColumn(int providerColumn) throws SDKException;
}
