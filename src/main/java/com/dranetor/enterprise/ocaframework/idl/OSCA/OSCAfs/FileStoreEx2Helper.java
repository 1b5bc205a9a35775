/*
 * Converts FileStoreEx2 object references to and from CORBA streams and Any values, and narrows
 * generic references to this type. insert and extract both go through write, read and the
 * interface type code from type(), which is built once through ORBHelper and kept in a static
 * field. When a reference is not already a local implementation, read and narrow wrap its delegate
 * in a _FileStoreEx2Stub, so calls on the result go through the same ORB binding as the original.
 */
package com.dranetor.enterprise.ocaframework.idl.OSCA.OSCAfs;

import com.dranetor.enterprise.ocaframework.idl.helper.ORBHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

//
// IDL:OSCA/OSCAfs/FileStoreEx2:3.0
//
/**
* This is a remote object that represents a local file outside of the
repository.
*
*/
public final class FileStoreEx2Helper
{
    
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static void insert(final Any any, final FileStoreEx2 val)
    {
        // The value is marshalled into a stream the Any creates, then read back into the Any
        // together with the interface type code, so the Any holds both the reference and its type.
        final OutputStream out = any.create_output_stream();
        FileStoreEx2Helper.write(out, val);
        any.read_value(out.create_input_stream(), FileStoreEx2Helper.type());
    } // insert
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static FileStoreEx2 extract(final Any any)
    {
        // Only an Any whose type code is equivalent to this interface's is unpacked; other content
        // raises BAD_OPERATION instead of a cast failure.
        if ( any.type().equivalent(FileStoreEx2Helper.type()) )
            return FileStoreEx2Helper.read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    } // extract
    
    private static TypeCode typeCode_ = null;
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static TypeCode type()
    {
        if ( FileStoreEx2Helper.typeCode_ == null )
        {
            final ORB orb = ORBHelper.init();
            FileStoreEx2Helper.typeCode_ = orb.create_interface_tc(FileStoreEx2Helper.id(), "FileStoreEx2");
        }
        return FileStoreEx2Helper.typeCode_;
    } // type
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static String id()
    {
        return "IDL:OSCA/OSCAfs/FileStoreEx2:3.0";
    } // id
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static FileStoreEx2 read(final InputStream in)
    {
        final com.dranetor.thirdparty.org.omg.CORBA.Object _ob_v = in.read_Object();
        if (_ob_v == null)
            return null;
        try
        {
            // An object that already implements the interface is returned without a stub.
            return (FileStoreEx2)_ob_v;
        }
        catch (final ClassCastException ex)
        {
        }
        // Otherwise the new stub takes over the delegate, so its calls reach the same object; a
        // reference that is not an ObjectImpl fails here with ClassCastException.
        final ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
        final _FileStoreEx2Stub _ob_stub = new _FileStoreEx2Stub();
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return _ob_stub;
    } // read
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static void write(final OutputStream out, final FileStoreEx2 val)
    {
        out.write_Object(val);
    } // write
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx2:3.0
    //
    public static FileStoreEx2 narrow(final com.dranetor.thirdparty.org.omg.CORBA.Object val)
    {
        if (val == null)
            return null;
        try
        {
            return (FileStoreEx2)val;
        }
        catch (final ClassCastException ex)
        {
        }
        // Unlike read, narrow asks the object through _is_a whether it supports this repository id
        // before building a stub, and raises BAD_PARAM if it does not.
        if ( val._is_a(FileStoreEx2Helper.id()) )
        {
            final _FileStoreEx2Stub _ob_stub = new _FileStoreEx2Stub();
            final ObjectImpl _ob_impl = (ObjectImpl)val;
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
        else
            throw new BAD_PARAM();
    } // narrow
    
} // class FileStoreEx2Helper
