/*
 * Wraps a FileStoreEx reference so it can act as an out or inout parameter, with FileStoreExHelper
 * handling the stream work and the TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileStoreExHolder
    implements Streamable
{
    public FileStoreEx value;

    public FileStoreExHolder()
    {
    }

    public FileStoreExHolder(
        FileStoreEx initial)
    {
        value = initial;
    }

    /**
     * Sets value to the decoded reference, which may be null or a newly built stub.
     */
    public void _read(
        InputStream in)
    {
        value = FileStoreExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileStoreExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileStoreExHelper.type();
    }
}
