/*
 * Info object type for a delta store, joining IInfoObject with IDeltaStoreBase.
 */
package com.torvevia.sdk.plugin.desktop.deltastore;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IDeltaStore extends IInfoObject, IDeltaStoreBase
{
}
