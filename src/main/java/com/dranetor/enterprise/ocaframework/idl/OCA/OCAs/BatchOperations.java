/*
 * Declares the two Batch operations shared by the Batch reference type and the BatchPOA servant
 * base: Process, which may raise oca_abuse, and free.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchInChunk;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage.BatchOutStreamHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface BatchOperations
{
    void Process(
        BatchInChunk[] arg0,
        BatchOutStreamHolder holder1)
        throws oca_abuse;

    void free();
}
