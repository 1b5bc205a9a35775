package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The scopes of a publication scope batch.
 */
public interface IScopeBatchScopes extends ISDKList
{
   /**
    * add(String) creates a scope of the given kind, and add(IScopeBatchScope) takes one the caller
    * already built.
    */
   IScopeBatchScope add(String kind);
   void add(IScopeBatchScope scope);
   IScopeBatchScope getScope(int index) throws SDKException;
}
