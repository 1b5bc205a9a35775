/*
 * Declares the operations an InfoStore implementation provides and InfoStorePOA dispatches to.
 * Each holder parameter is an out value the implementation fills, and every method except free may
 * throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface InfoStoreOperations
{
    int commit(
        int commit_flag_to_set,
        info_wire_ob[] commit_list,
        InfoWireObjectsHolder commit_errors)
        throws oca_abuse;

    void free();

    int prepare_commit(
        int flag,
        InfoWireObjectIDsHolder out_objects)
        throws oca_abuse;

    int query(
        int query_kind,
        String query,
        InfoWireObjectsHolder objects)
        throws oca_abuse;

    int register_query(
        int flags,
        String query,
        int client,
        InfoCollectionListener out_listener)
        throws oca_abuse;

    void unregister_query(
        int toggle_id)
        throws oca_abuse;
}
