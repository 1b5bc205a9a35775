/*
 * Lets a FileStoreEx3 reference be returned through an out or inout parameter, with
 * FileStoreEx3Helper doing the marshalling and supplying the TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FileStoreEx3Holder
    implements Streamable
{
    public FileStoreEx3 value;

    public FileStoreEx3Holder()
    {
    }

    public FileStoreEx3Holder(
        FileStoreEx3 initial)
    {
        value = initial;
    }

    /**
     * Overwrites value with whatever FileStoreEx3Helper.read yields, which includes null for a nil
     * reference.
     */
    public void _read(
        InputStream in)
    {
        value = FileStoreEx3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FileStoreEx3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return FileStoreEx3Helper.type();
    }
}
