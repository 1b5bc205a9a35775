/*
 * Info object type for a scope batch that also reports whether unmanaged destinations are
 * supported.
 */
package com.torvevia.sdk.plugin.desktop.scopebatch;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IScopeBatch extends IInfoObject, IScopeBatchBase
{
    public boolean isUnmanagedDestinationSupported();
}
