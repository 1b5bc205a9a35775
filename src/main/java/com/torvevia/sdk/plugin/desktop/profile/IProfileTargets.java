/*
 * List of profile targets, grown through add, which returns the target it adds.
 */
package com.torvevia.sdk.plugin.desktop.profile;

import com.dranetor.sdk.properties.ISDKList;

public interface IProfileTargets extends ISDKList
{
    public IProfileTarget add();
}
