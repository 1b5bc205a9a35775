/*
 * Adds processSerializedBatch to the SessionBatch operations: bytes go in, and the result comes
 * back as bytes through the holder, with no status.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface SessionBatchExOperations
    extends SessionBatchOperations
{
    void processSerializedBatch(
        byte[] arg0,
        SeqOctetHolder holder1)
        throws oca_abuse;
}
