package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

/**
 * A profile value of a dynamic recipient taken from a provider column of the scope batch.
 */
public interface IDynamicRecipientProfileValueScopeBatch extends IDynamicRecipientProfileValue
{
   /**
    * The getter never throws SDKException here; only the setter can.
    */
   int getProviderColumn();
   void setProviderColumn(int providerColumn) throws SDKException;
}
