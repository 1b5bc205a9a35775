/*
 * Info object type for replication, joining IInfoObject with IReplicationBase.
 */
package com.torvevia.sdk.plugin.desktop.replication;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IReplication extends IInfoObject, IReplicationBase
{
}
