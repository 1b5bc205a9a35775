/*
 * Adds getUIDs and prepare_commitEx2 to the InfoStoreEx operations; each reports results through a
 * holder and may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface InfoStoreEx2Operations
    extends InfoStoreExOperations
{
    void getUIDs(
        int kind,
        UIDsHolder uids)
        throws oca_abuse;

    int prepare_commitEx2(
        int flag,
        InfoWireObjectIDExsHolder infoObjects)
        throws oca_abuse;
}
