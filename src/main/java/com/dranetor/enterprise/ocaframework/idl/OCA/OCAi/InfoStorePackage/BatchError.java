/*
 * Holds two int arrays, failedItems and failureCodes; the two-argument constructor stores the
 * given arrays themselves, without copying them.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class BatchError
    implements IDLEntity
{
    public int[] failedItems;
    public int[] failureCodes;

    public BatchError()
    {
    }

    public BatchError(
        int[] failedItems,
        int[] failureCodes)
    {
        this.failedItems = failedItems;
        this.failureCodes = failureCodes;
    }
}
