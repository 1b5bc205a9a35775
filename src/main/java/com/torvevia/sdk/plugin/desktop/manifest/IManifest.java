/*
 * Info object type for a manifest, joining IInfoObject with IManifestBase.
 */
package com.torvevia.sdk.plugin.desktop.manifest;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IManifest extends IInfoObject, IManifestBase
{
}
