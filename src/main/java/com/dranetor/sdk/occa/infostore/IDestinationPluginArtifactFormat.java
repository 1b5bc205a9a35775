/*
 * A plug-in artifact format on a destination: a format string and an int distribution mode, and
 * both setters may throw SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;

public interface IDestinationPluginArtifactFormat
{
    String getFormat();
    void setFormat(String pluginFormat) throws SDKException;
    int getDistributionMode();
    void setDistributionMode(int distributionMode) throws SDKException;
}
