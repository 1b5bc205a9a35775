/*
 * Holds a FileStore reference for use as an out or inout argument, and passes reading, writing and
 * the TypeCode to FileStoreHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileStoreHolder
    implements Streamable
{
    public FileStore value;

    public FileStoreHolder()
    {
    }

    public FileStoreHolder(
        FileStore initial)
    {
        value = initial;
    }

    /**
     * Replaces value with the reference that FileStoreHelper decodes from the stream.
     */
    public void _read(
        InputStream in)
    {
        value = FileStoreHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileStoreHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileStoreHelper.type();
    }
}
