/*
 * An ISDKSet of processing extensions that add fills from a name string, returning the extension
 * object.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.properties.ISDKSet;

public interface IReportProcessingExtensions extends ISDKSet
{
    public IReportProcessingExtension add(String logonExtension);
}
