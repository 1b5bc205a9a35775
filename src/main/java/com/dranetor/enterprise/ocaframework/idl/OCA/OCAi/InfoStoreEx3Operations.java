/*
 * Declares the five operations InfoStoreEx3 adds to those inherited from InfoStoreEx2Operations,
 * which a subclass of InfoStoreEx3POA implements. Holder parameters are outputs the implementation
 * fills, and every method except freeEx3 may raise oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface InfoStoreEx3Operations
    extends InfoStoreEx2Operations
{
    int commitEx3(
        int options,
        int extOptions,
        info_wire_ob3[] objects,
        InfoWireObjects3Holder committed)
        throws oca_abuse;

    void freeEx3(
        int options);

    void getUIDsEx3(
        int options,
        int extOptions,
        UIDsHolder uids)
        throws oca_abuse;

    int prepare_commitEx3(
        int options,
        int extOptions,
        InfoWireObjectIDExsHolder ids)
        throws oca_abuse;

    int queryEx3(
        int options,
        int extOptions,
        String query,
        InfoWireObjects3Holder objects,
        InfoObjectWireIteratorEx3Holder iterator)
        throws oca_abuse;
}
