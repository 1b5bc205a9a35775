/*
 * Mutable container for a FileSeqWriter value, used for out and inout parameters; reading, writing
 * and the type code all go through FileSeqWriterHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAftp;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileSeqWriterHolder
    implements Streamable
{
    /**
     * Null unless set by the constructor or by _read.
     */
    public FileSeqWriter value;

    public FileSeqWriterHolder()
    {
    }

    public FileSeqWriterHolder(
        FileSeqWriter initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = FileSeqWriterHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileSeqWriterHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileSeqWriterHelper.type();
    }
}
