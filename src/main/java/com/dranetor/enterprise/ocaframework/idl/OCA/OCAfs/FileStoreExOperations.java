/*
 * Adds three calls to the base file store operations, and all three can raise oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface FileStoreExOperations
    extends FileStoreOperations
{
    /**
     * Same parameter list and writer result as checkout.
     */
    FileSeqWriter checkoutForAppend(
        String arg0,
        double arg1)
        throws oca_abuse;

    /**
     * Takes an array of StringPair values, a type that is not marshalled anywhere in this
     * package's dispatcher.
     */
    void remapSessions(
        StringPair[] arg0)
        throws oca_abuse;

    void unregisterSessions(
        String[] arg0)
        throws oca_abuse;
}
