/*
 * Struct value that pairs a wide-string header and an int size with a remote ChunkedInputStream
 * reference for the body; its fields are public and unchecked.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class ChunkedPayload
    implements IDLEntity
{
    public String headerBag;
    public int size;
    public ChunkedInputStream body;

    public ChunkedPayload()
    {
    }

    public ChunkedPayload(
        String headerBag,
        int size,
        ChunkedInputStream body)
    {
        this.headerBag = headerBag;
        this.size = size;
        this.body = body;
    }
}
