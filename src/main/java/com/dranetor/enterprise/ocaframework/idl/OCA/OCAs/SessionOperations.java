/*
 * Declares the Session operations that SessionExPOA dispatches and that servants implement. Every
 * operation except free returns an int status and may throw oca_abuse. Holder parameters are
 * outputs that the implementation fills and the skeleton writes back after the status.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface SessionOperations
{
    int AdmGetUserId(
        String arg0,
        String arg1,
        StringHolder holder2,
        StringHolder holder3)
        throws oca_abuse;

    int AdmGetUserName(
        String arg0,
        String arg1,
        StringHolder holder2,
        StringHolder holder3)
        throws oca_abuse;

    int AdmValidateGroup(
        String arg0,
        String arg1,
        StringHolder holder2)
        throws oca_abuse;

    int AdmValidateUser(
        String arg0,
        String arg1,
        StringHolder holder2)
        throws oca_abuse;

    int ChangePassword(
        String arg0,
        String arg1)
        throws oca_abuse;

    /**
     * arg1 and arg2 arrive from IDL unsigned longs, so large values show as negative ints; the
     * token goes out through holder3 as bytes.
     */
    int GetLogonToken(
        String arg0,
        int arg1,
        int arg2,
        SeqOctetHolder holder3)
        throws oca_abuse;

    /**
     * holder0 is sent back as an IDL unsigned long.
     */
    int GetPasswordExpiry(
        IntHolder holder0)
        throws oca_abuse;

    int GetSecondaryCredential(
        String arg0,
        StringHolder holder1)
        throws oca_abuse;

    int GetUserInfo(
        StringHolder holder0,
        StringHolder holder1,
        StringHolder holder2,
        StringHolder holder3)
        throws oca_abuse;

    int GetV7LogonToken(
        String arg0,
        SeqOctetHolder holder1)
        throws oca_abuse;

    int ReleaseToken(
        byte[] arg0)
        throws oca_abuse;

    int SetSecondaryCredential(
        String arg0,
        String arg1)
        throws oca_abuse;

    int UserLogoff()
        throws oca_abuse;

    /**
     * No status and no oca_abuse; the skeleton replies with an empty body.
     */
    void free();
}
