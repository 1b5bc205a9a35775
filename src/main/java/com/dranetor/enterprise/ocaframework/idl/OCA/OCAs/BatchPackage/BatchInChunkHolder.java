/*
 * Wraps a single BatchInChunk in a mutable public field so it can be passed where CORBA expects a
 * Streamable, for example as an out or inout argument. _read replaces value with a newly decoded
 * union, _write encodes the current value, and _type reports the union TypeCode, all through
 * BatchInChunkHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BatchInChunkHolder
    implements Streamable
{
    public BatchInChunk value;

    public BatchInChunkHolder()
    {
    }

    public BatchInChunkHolder(
        BatchInChunk initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BatchInChunkHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BatchInChunkHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BatchInChunkHelper.type();
    }
}
