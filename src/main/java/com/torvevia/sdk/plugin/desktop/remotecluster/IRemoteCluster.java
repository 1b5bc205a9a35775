/*
 * Info object type for a remote cluster, joining IInfoObject with IRemoteClusterBase.
 */
package com.torvevia.sdk.plugin.desktop.remotecluster;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IRemoteCluster extends IInfoObject, IRemoteClusterBase
{
}
