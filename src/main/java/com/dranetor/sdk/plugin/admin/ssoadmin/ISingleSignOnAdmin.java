package com.dranetor.sdk.plugin.admin.ssoadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The single sign-on settings of a server.
 */
public interface ISingleSignOnAdmin
{
   /**
    * The expiry is in seconds, the unit setProviderContextCacheExpiry takes.
    */
   int getProviderContextCacheExpiry() throws SDKException;
   void setProviderContextCacheExpiry(int seconds) throws SDKException;
   void commit() throws SDKException;
}
