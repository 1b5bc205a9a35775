/*
 * Carries a FileStoreEx3 reference as an out or inout value for CORBA calls, reading, writing and
 * typing it only through FileStoreEx3Helper, so both classes must agree on the same repository id.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

//
// IDL:OSCA/OSCAfs/FileStoreEx3:3.0
//
/**
* This is a remote object that represents a local file outside of the
repository.
*
*/
public final class FileStoreEx3Holder implements Streamable
{
    /**
     * Stays null after the no-argument constructor until it is set directly or filled by _read.
     */
    public FileStoreEx3 value;
    
    public FileStoreEx3Holder()
    {
    } // ctor
    
    public FileStoreEx3Holder(final FileStoreEx3 initial)
    {
        this.value = initial;
    } // ctor
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx3:3.0
    //
    public void _read(final InputStream in)
    {
        // Replaces any earlier value; a nil reference in the stream leaves value null.
        this.value = com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs.FileStoreEx3Helper.read(in);
    } // read
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx3:3.0
    //
    public void _write(final OutputStream out)
    {
        com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs.FileStoreEx3Helper.write(out, this.value);
    } // write
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx3:3.0
    //
    public TypeCode _type()
    {
        // Reports the same cached interface type code that FileStoreEx3Helper uses for Any values.
        return com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs.FileStoreEx3Helper.type();
    } // type
    
} // class FileStoreEx3Holder
