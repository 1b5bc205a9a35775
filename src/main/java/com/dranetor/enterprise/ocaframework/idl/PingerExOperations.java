/*
 * Declares PingEx, which takes a sequence of strings and may throw oca_abuse.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;

public interface PingerExOperations
{
    void PingEx(
        String[] ids)
        throws oca_abuse;
}
