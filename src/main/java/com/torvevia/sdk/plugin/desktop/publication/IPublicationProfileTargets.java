/*
 * List of publication profile targets, grown through add, which returns the target it adds.
 */
package com.torvevia.sdk.plugin.desktop.publication;

import com.dranetor.sdk.properties.ISDKList;

public interface IPublicationProfileTargets extends ISDKList
{
    public IPublicationProfileTarget add();
}
