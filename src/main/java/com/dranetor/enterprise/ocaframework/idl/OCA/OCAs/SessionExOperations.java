/*
 * Adds two extended token calls to the Session operations; each returns an int status and may
 * raise oca_abuse, and GetLogonTokenEx also fills holder3.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

public interface SessionExOperations
    extends SessionOperations
{
    int GetLogonTokenEx(
        String arg0,
        int arg1,
        int arg2,
        StringHolder holder3)
        throws oca_abuse;

    int ReleaseTokenEx(
        String arg0)
        throws oca_abuse;
}
