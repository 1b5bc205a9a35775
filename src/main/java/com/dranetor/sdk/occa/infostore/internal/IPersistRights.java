/*
 * Persists rights through either of two admin types, and packs security with a boolean flag; each
 * call can throw SDKException.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.internal.IRightsAdmin;

public interface IPersistRights
{
    public abstract void saveRights(IRightsAdmin rightsAdmin)
        throws SDKException;

    public abstract void saveRights2(ISecRightsAdmin rightsAdmin)
        throws SDKException;

    public abstract void packSecurity(boolean flag)
        throws SDKException;
}
