/*
 * Adds batchQuery and commitEx4 to the InfoStoreEx3 operations; both may raise oca_abuse, and
 * their holder parameters are outputs the implementation fills for the reply.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqAnyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface InfoStoreEx4Operations
    extends InfoStoreEx3Operations
{
    void batchQuery(
        int param,
        String[] params,
        InfoWireObjectsBatch3Holder objects,
        InfoObjectWireIteratorBatch3Holder iterators)
        throws oca_abuse;

    int commitEx4(
        int token,
        int flags,
        info_wire_ob3[] wireObjects,
        InfoWireObjects3Holder errorResults,
        SeqAnyHolder errors,
        SeqAnyHolder errorDetails)
        throws oca_abuse;
}
