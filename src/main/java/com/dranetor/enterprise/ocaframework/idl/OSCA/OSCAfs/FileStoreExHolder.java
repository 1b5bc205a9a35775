/*
 * Wraps a FileStoreEx reference so it can be passed as a CORBA out or inout value, with all
 * marshalling and typing done by FileStoreExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

//
// IDL:OSCA/OSCAfs/FileStoreEx:3.0
//
public final class FileStoreExHolder implements Streamable
{
    /**
     * Null until assigned or read from a stream.
     */
    public FileStoreEx value;
    
    public FileStoreExHolder()
    {
    } // ctor
    
    public FileStoreExHolder(final FileStoreEx initial)
    {
        this.value = initial;
    } // ctor
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public void _read(final InputStream in)
    {
        // Overwrites value with the reference read; a nil reference in the stream gives null.
        this.value = FileStoreExHelper.read(in);
    } // read
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public void _write(final OutputStream out)
    {
        FileStoreExHelper.write(out, this.value);
    } // write
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public TypeCode _type()
    {
        // Same cached type code as FileStoreExHelper.type().
        return FileStoreExHelper.type();
    } // type
    
} // class FileStoreExHolder
