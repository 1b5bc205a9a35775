package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

//
// IDL:OSCA/OSCAfs/FileStoreEx2:3.0
//
/**
* This is a remote object that represents a local file outside of the
repository.
*
*/
public final class FileStoreEx2Holder implements Streamable
{
    /**
     * May be null. The holder carries an in/out parameter value, and _read replaces it.
     */
    public FileStoreEx2 value;
    
    public FileStoreEx2Holder()
    {
    } // ctor
    
    public FileStoreEx2Holder(final FileStoreEx2 initial)
    {
        this.value = initial;
    } // ctor

    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public void _read(final InputStream in)
    {
        // Overwrites the current value, including with null when the stream holds a nil reference.
        this.value = FileStoreEx2Helper.read(in);
    } // read

    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public void _write(final OutputStream out)
    {
        // A null value is written as a nil object reference.
        FileStoreEx2Helper.write(out, this.value);
    } // write

    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public TypeCode _type()
    {
        return FileStoreEx2Helper.type();
    } // type

} // class FileStoreEx2Holder
