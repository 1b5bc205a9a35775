/*
 * Wraps a BatchInChunk array in a mutable public field so a whole batch can be passed where CORBA
 * expects a Streamable. _read replaces the array with a freshly decoded one and _write encodes it,
 * both as a length-prefixed sequence through BatchInStreamHelper. _type reports the alias
 * TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BatchInStreamHolder
    implements Streamable
{
    public BatchInChunk[] value;

    public BatchInStreamHolder()
    {
    }

    public BatchInStreamHolder(
        BatchInChunk[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BatchInStreamHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BatchInStreamHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BatchInStreamHelper.type();
    }
}
