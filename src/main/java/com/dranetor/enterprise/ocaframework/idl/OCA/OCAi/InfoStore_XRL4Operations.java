/*
 * Declares the four XRL4 store operations that a servant implements on top of those inherited from
 * InfoStoreEx4Operations. InfoStore_XRL4POA decodes each request and calls these methods. It
 * passes the plain arguments in, reads the holder arguments back for the reply, and turns any
 * oca_abuse they throw into an exception reply.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface InfoStore_XRL4Operations
    extends InfoStoreEx4Operations
{
    void batchQuery_XRL4(
        int flags,
        String[] queries,
        InfoWireObjectsBatch_XRL4Holder wireObjects,
        InfoObjectWireIteratorBatch_XRL4Holder iterator)
        throws oca_abuse;

    int commitEx_XRL4(
        int handle,
        int flags,
        info_wire_ob_xrl4[] objects,
        InfoWireObjects_XRL4Holder results,
        SeqAnyHolder sequence,
        SeqAnyHolder otherSequence)
        throws oca_abuse;

    int commit_XRL4(
        int handle,
        int flags,
        info_wire_ob_xrl4[] objects,
        InfoWireObjects_XRL4Holder results)
        throws oca_abuse;

    int query_XRL4(
        int handle,
        int flags,
        String query,
        InfoWireObjects_XRL4Holder results,
        InfoObjectWireIterator_XRL4Holder iterator)
        throws oca_abuse;
}
