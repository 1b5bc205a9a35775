/*
 * Declares the InfoStoreEx operations: everything in InfoStoreOperations plus queryEx, which also
 * returns results through two holders.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface InfoStoreExOperations
    extends InfoStoreOperations
{
    int queryEx(
        int query_kind,
        String query,
        InfoWireObjectsHolder objects,
        InfoObjectWireIteratorHolder out_iterator)
        throws oca_abuse;
}
