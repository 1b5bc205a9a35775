/*
 * Mutable container for a FileSeqWriterEx value, used when a reference is passed as an out or
 * inout parameter. _read, _write and _type all delegate to FileSeqWriterExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileSeqWriterExHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _read overwrites it with the reference decoded from
     * the stream.
     */
    public FileSeqWriterEx value;

    public FileSeqWriterExHolder()
    {
    }

    public FileSeqWriterExHolder(
        FileSeqWriterEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = FileSeqWriterExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileSeqWriterExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileSeqWriterExHelper.type();
    }
}
