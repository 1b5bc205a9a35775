/*
 * Adds three operations to the FileStoreEx2 set; each takes the same leading long and byte array
 * as the Ex2 methods and declares oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqReader;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp.FileSeqWriter;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface FileStoreEx3Operations
    extends FileStoreEx2Operations
{
    FileSeqWriter appendAndMove(
        long ob_a0,
        byte[] ob_a1,
        String ob_a2,
        double ob_a3,
        String ob_a4)
        throws oca_abuse;

    /**
     * Has the parameters of getEx2 plus a trailing boolean.
     */
    FileSeqReader getEx3(
        long ob_a0,
        byte[] ob_a1,
        String ob_a2,
        boolean ob_a3)
        throws oca_abuse;

    /**
     * Takes exactly the parameters of removeEx2.
     */
    void removeEx3(
        long ob_a0,
        byte[] ob_a1,
        String ob_a2)
        throws oca_abuse;
}
