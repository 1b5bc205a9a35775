/*
 * Extends the PingerEx reference type so it can also call RenewSessions.
 */
package com.dranetor.enterprise.ocaframework.idl;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public interface PingerEx2
    extends PingerEx2Operations,
        PingerEx,
        IDLEntity
{
}
