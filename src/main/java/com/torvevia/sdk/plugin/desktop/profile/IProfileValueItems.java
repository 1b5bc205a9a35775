/*
 * List of profile value items, grown through add, which returns the item it adds.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.properties.ISDKList;

public interface IProfileValueItems extends ISDKList
{
    public IProfileValueItem add();
}
