/*
 * Adds LogonWithTokenEx to the Logon operations; its key arrives as a wide string, and its int
 * result is sent as a STATUS value.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqPropertyHolder;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface LogonExOperations
    extends LogonOperations
{
    int LogonWithTokenEx(
        String TrustedKey,
        SeqPropertyHolder pProps)
        throws oca_abuse;
}
