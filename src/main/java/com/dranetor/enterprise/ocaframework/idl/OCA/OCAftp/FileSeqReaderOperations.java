/*
 * Declares the five FileSeqReader operations that both the server skeleton and the client stub
 * implement, each of which may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface FileSeqReaderOperations
{
    boolean eof()
        throws oca_abuse;

    byte[] getContentImmediate()
        throws oca_abuse;

    void seek(
        int pos)
        throws oca_abuse;

    void setPartialMaxLength(
        short maxLength)
        throws oca_abuse;

    void free()
        throws oca_abuse;
}
