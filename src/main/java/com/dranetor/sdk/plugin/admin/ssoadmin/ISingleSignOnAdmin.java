package com.dranetor.sdk.plugin.admin.ssoadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * Interface of SingleSignOnAdmin.
 */
public interface ISingleSignOnAdmin
{
   int getProviderContextCacheExpiry() throws SDKException;
   void setProviderContextCacheExpiry(int seconds) throws SDKException;
   void commit() throws SDKException;
}
