/*
 * Struct value for an in-line payload: a header string and the complete body as a byte array.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class IdentityPayload
    implements IDLEntity
{
    public String headerBag;
    public byte[] body;

    public IdentityPayload()
    {
    }

    public IdentityPayload(
        String headerBag,
        byte[] body)
    {
        this.headerBag = headerBag;
        this.body = body;
    }
}
