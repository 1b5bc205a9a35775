/*
 * List of profile values; add takes a profile ID and may throw SDKException, and remove works by
 * index.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.ISDKList;

public interface IProfileValues extends ISDKList
{
    public IProfileValue add(int profileID) throws SDKException;
    public Object remove(int index);
}
