/*
 * Adds RenewSessions to the inherited PingEx. It returns a new token, statuses and an interval
 * through the three holder arguments, and may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

public interface PingerEx2Operations
    extends PingerExOperations
{
    void RenewSessions(
        long ccId,
        byte[] oldToken,
        byte[] sessionIds,
        BufferHolder newToken,
        SeqStatusHolder status,
        IntHolder interval)
        throws oca_abuse;
}
