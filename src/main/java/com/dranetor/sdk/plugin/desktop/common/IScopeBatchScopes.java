package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * Interface of ScopeBatchScopes.
 */
public interface IScopeBatchScopes extends ISDKList
{
   IScopeBatchScope add(String kind);
   void add(IScopeBatchScope scope);
   IScopeBatchScope getScope(int index) throws SDKException;
}
