package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKList;

/**
 * A list of values that adds no members to ISDKList.
 */
public interface IEnabledValues extends ISDKList
{
}
