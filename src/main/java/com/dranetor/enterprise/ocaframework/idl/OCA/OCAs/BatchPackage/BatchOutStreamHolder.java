/*
 * Holds a BatchOutChunk array for use as a CORBA out or inout parameter. _read replaces the whole
 * array reference, and _write encodes it through BatchOutStreamHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BatchOutStreamHolder
    implements Streamable
{
    /**
     * _read replaces this reference with a newly decoded array instead of filling the existing
     * one.
     */
    public BatchOutChunk[] value;

    public BatchOutStreamHolder()
    {
    }

    public BatchOutStreamHolder(
        BatchOutChunk[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BatchOutStreamHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BatchOutStreamHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BatchOutStreamHelper.type();
    }
}
