/*
 * Set of property render templates, read by index through get.
 */
package com.torvevia.sdk.plugin.desktop.metricdescriptions;

import com.dranetor.sdk.properties.ISDKSet;

public interface IPropertyRenderTemplates extends ISDKSet
{
    public IPropertyRenderTemplate get(int index);
}
