/*
 * Declares the five Logon operations that LogonPOA dispatches and that a servant must implement.
 * The int results are sent as STATUS values. Holder arguments are out-only: the POA creates them
 * empty, and it writes whatever each holder's value holds into the reply.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface LogonOperations
{
    int ContinueLogon(
        byte[] sLogonToken,
        String pzParams,
        SeqPropertyHolder pProps,
        SeqOctetHolder pLogonToken)
        throws oca_abuse;

    void GetParams(
        String pzLocale,
        SeqPropertyHolder pParams)
        throws oca_abuse;

    int LogonWithToken(
        byte[] sLogonToken,
        SeqPropertyHolder pProps)
        throws oca_abuse;

    int UserLogon(
        byte[] sLogonToken,
        String pzParams,
        SeqPropertyHolder pProps,
        SeqOctetHolder pLogonToken)
        throws oca_abuse;

    void free();
}
