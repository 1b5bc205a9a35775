/*
 * Wraps one BatchOutChunk in a mutable Streamable holder, so it can be passed where a CORBA out or
 * inout parameter needs a reference the call can replace. Reading, writing and the type code are
 * all passed on to BatchOutChunkHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BatchOutChunkHolder
    implements Streamable
{
    public BatchOutChunk value;

    public BatchOutChunkHolder()
    {
    }

    public BatchOutChunkHolder(
        BatchOutChunk initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces the held reference with a newly decoded chunk.
        value = BatchOutChunkHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BatchOutChunkHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BatchOutChunkHelper.type();
    }
}
