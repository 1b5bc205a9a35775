/*
 * One named processing extension; reading its name can fail with SDKException.
 */
package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

public interface IReportProcessingExtension
{
    public String getName() throws SDKException;
}
