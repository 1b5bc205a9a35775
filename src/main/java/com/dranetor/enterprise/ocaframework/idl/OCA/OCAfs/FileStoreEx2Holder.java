/*
 * Carries one FileStoreEx2 reference as an out or inout parameter, and uses FileStoreEx2Helper for
 * reading, writing and the TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileStoreEx2Holder
    implements Streamable
{
    public FileStoreEx2 value;

    public FileStoreEx2Holder()
    {
    }

    public FileStoreEx2Holder(
        FileStoreEx2 initial)
    {
        value = initial;
    }

    /**
     * Decodes through FileStoreEx2Helper.read, so a null reference on the wire leaves value null
     * and a foreign object arrives wrapped in a stub.
     */
    public void _read(
        InputStream in)
    {
        value = FileStoreEx2Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileStoreEx2Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileStoreEx2Helper.type();
    }
}
