/*
 * Declares the LogonEx3 operations, each taking an int hLogon first. Results come back as an int
 * return plus StringHolder and SeqOctetHolder out parameters, which the caller allocates and the
 * implementation fills.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface LogonEx3Operations
    extends LogonExOperations
{
    int ContinueLogonEx3(
        int hLogon,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse;

    void GetParamsEx3(
        int hLogon,
        String pzLocale,
        StringHolder pzParams)
        throws oca_abuse;

    int LogonWithTokenEx3(
        int hLogon,
        String TrustedKey,
        StringHolder pzLocale)
        throws oca_abuse;

    int UserLogonEx3(
        int hLogon,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse;

    /**
     * Unlike its siblings, freeEx3 declares no oca_abuse, so the dispatcher has no exception-reply
     * path for it.
     */
    void freeEx3(
        int handle);
}
