package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

/**
 * The profile values of a publication scope.
 */
public interface IScopeProfileValues extends ISDKList
{
   /**
    * Creates a new profile value in this list and returns it.
    */
   IScopeProfileValue add();
   IScopeProfileValue getProfileValue(int index) throws SDKException;
}
