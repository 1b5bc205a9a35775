/*
 * Adds Ex4 forms of ContinueLogon, LogonWithToken and UserLogon, each shaped like its Ex3
 * counterpart with an extra pzStartOver string right after hLogon. All three return an int, raise
 * oca_abuse and inherit the rest from LogonEx3Operations.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface LogonEx4Operations
    extends LogonEx3Operations
{
    int ContinueLogonEx4(
        int hLogon,
        String pzStartOver,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse;

    int LogonWithTokenEx4(
        int hLogon,
        String pzStartOver,
        String TrustedKey,
        StringHolder pzLocale)
        throws oca_abuse;

    int UserLogonEx4(
        int hLogon,
        String pzStartOver,
        byte[] sLogonToken,
        String pzParams,
        StringHolder pzCurrentLocale,
        SeqOctetHolder pLogonToken)
        throws oca_abuse;
}
