/*
 * Declares the three writer operations, putContent with a byte array, flush and free, each of
 * which may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface FileSeqWriterOperations
{
    void putContent(
        byte[] content)
        throws oca_abuse;

    void flush()
        throws oca_abuse;

    void free()
        throws oca_abuse;
}
