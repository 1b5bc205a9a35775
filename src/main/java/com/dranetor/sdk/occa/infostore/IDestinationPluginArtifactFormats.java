/*
 * A list of plug-in artifact formats; add() creates and returns a new entry.
 */
package com.dranetor.sdk.occa.infostore;

public interface IDestinationPluginArtifactFormats extends com.dranetor.sdk.properties.ISDKList
{
    IDestinationPluginArtifactFormat add();
}
