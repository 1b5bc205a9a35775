/*
 * Stand-in for the connectivity service's migration library (not served by any registry): the
 * conversion of a legacy data connection into the connectivity service's form is not available
 * here, so it refuses; DataConnection records the refusal in its migration result and keeps the
 * legacy properties.
 */
package com.sap.connectivity.cis.api;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;

public final class Migration
{
    private Migration()
    {
    }

    public static void migrateFromLegacyDC(IInfoObject dataConnection) throws SDKException
    {
        throw new SDKException.NotImplemented("Migration.migrateFromLegacyDC");
    }
}
