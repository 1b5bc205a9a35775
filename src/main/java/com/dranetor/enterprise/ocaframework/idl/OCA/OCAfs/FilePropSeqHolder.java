/*
 * Wraps a FileProp array so it can travel as an out or inout argument, and hands marshalling and
 * the TypeCode to FilePropSeqHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FilePropSeqHolder
    implements Streamable
{
    public FileProp[] value;

    public FilePropSeqHolder()
    {
    }

    public FilePropSeqHolder(
        FileProp[] initial)
    {
        value = initial;
    }

    /**
     * The old array is dropped and replaced by the one decoded from the stream.
     */
    public void _read(
        InputStream in)
    {
        value = FilePropSeqHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FilePropSeqHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FilePropSeqHelper.type();
    }
}
