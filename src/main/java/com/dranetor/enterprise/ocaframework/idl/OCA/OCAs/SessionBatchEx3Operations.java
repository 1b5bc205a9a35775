/*
 * Extends the SessionBatchEx2 operation set with eight further calls, each returning an int status
 * and able to throw oca_abuse. Byte arrays are passed in directly, and tokens come back through
 * SeqOctetHolder arguments whose value the implementation sets.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface SessionBatchEx3Operations
    extends SessionBatchEx2Operations
{
    int ChangePasswordEx(
        byte[] oldEncPswd,
        byte[] newEncPswd)
        throws oca_abuse;

    int GetLogonTokenEx2(
        String securityHint,
        int turnOver,
        int timeOut,
        SeqOctetHolder logonToken)
        throws oca_abuse;

    /**
     * Returns two separate octet sequences, the token and a hash of it, each in its own holder.
     */
    int GetSessionToken(
        int tokenType,
        SeqOctetHolder token,
        SeqOctetHolder tokenHash)
        throws oca_abuse;

    int ReleaseTokenEx2(
        byte[] logonToken)
        throws oca_abuse;

    int ComponentLogoffEx()
        throws oca_abuse;

    int GetTemporaryStorageFolderId()
        throws oca_abuse;

    int SessionLogoffEx()
        throws oca_abuse;

    int UserLogoffEx()
        throws oca_abuse;
}
