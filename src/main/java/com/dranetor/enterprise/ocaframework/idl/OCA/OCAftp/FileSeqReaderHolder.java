/*
 * Carries a FileSeqReader reference as a Streamable, with reading, writing and typing all
 * delegated to FileSeqReaderHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileSeqReaderHolder
    implements Streamable
{
    public FileSeqReader value;

    public FileSeqReaderHolder()
    {
    }

    public FileSeqReaderHolder(
        FileSeqReader initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Replaces value, setting it to null when the stream holds a nil reference.
        value = FileSeqReaderHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileSeqReaderHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileSeqReaderHelper.type();
    }
}
