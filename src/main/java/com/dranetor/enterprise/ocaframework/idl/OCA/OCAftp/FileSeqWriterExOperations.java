/*
 * Adds registerSession, which takes a session ID string and may throw oca_abuse, to the inherited
 * writer operations.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface FileSeqWriterExOperations
    extends FileSeqWriterOperations
{
    void registerSession(
        String sessionId)
        throws oca_abuse;
}
