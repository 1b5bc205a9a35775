/*
 * Stand-in for the central management server: the Pinger service the SDK uses to check that the server is alive.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.*;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.enterprise.ocaframework.idl.PingerEx2POA;
import com.dranetor.thirdparty.org.omg.CORBA.NO_IMPLEMENT;

class PingerServant extends PingerEx2POA
{
    public void PingEx(String[] ids) throws oca_abuse
    {
        // the server is alive: nothing else to report
    }

    public void RenewSessions(long ccId, byte[] oldToken, byte[] sessionIds, BufferHolder newToken, SeqStatusHolder status, IntHolder interval) throws oca_abuse
    {
        // Session renewal is not served here: callers get NO_IMPLEMENT.
        throw new NO_IMPLEMENT();
    }
}
