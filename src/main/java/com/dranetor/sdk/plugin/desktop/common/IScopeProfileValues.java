package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * Interface of ScopeProfileValues.
 */
public interface IScopeProfileValues extends ISDKList
{
   IScopeProfileValue add();
   IScopeProfileValue getProfileValue(int index) throws SDKException;
}
