/*
 * Reads, writes, inserts, extracts and narrows FileStoreEx object references for the CORBA layer.
 * Both Any operations depend on type(), whose interface type code is made once from id() and
 * cached, and on the stream methods read and write. When a reference is not already a local
 * FileStoreEx, read and narrow hand its delegate to a new _FileStoreExStub so calls go out through
 * the same ORB binding.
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
// IDL:OSCA/OSCAfs/FileStoreEx:3.0
//
public final class FileStoreExHelper
{
    
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static void insert(final Any any, final FileStoreEx val)
    {
        // Writing first and then calling read_value on the resulting input stream is how the Any
        // receives both the reference and the FileStoreEx type code.
        final OutputStream out = any.create_output_stream();
        FileStoreExHelper.write(out, val);
        any.read_value(out.create_input_stream(), FileStoreExHelper.type());
    } // insert
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static FileStoreEx extract(final Any any)
    {
        // equivalent compares type codes, so content of any other type is refused with
        // BAD_OPERATION.
        if ( any.type().equivalent(FileStoreExHelper.type()) )
            return FileStoreExHelper.read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    } // extract
    
    private static TypeCode typeCode_ = null;
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static TypeCode type()
    {
        // Only the first call creates the type code; later calls return the stored one.
        if ( FileStoreExHelper.typeCode_ == null )
        {
            final ORB orb = ORBHelper.init();
            FileStoreExHelper.typeCode_ = orb.create_interface_tc(FileStoreExHelper.id(), "FileStoreEx");
        }
        return FileStoreExHelper.typeCode_;
    } // type
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static String id()
    {
        return "IDL:OSCA/OSCAfs/FileStoreEx:3.0";
    } // id
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static FileStoreEx read(final InputStream in)
    {
        final com.dranetor.thirdparty.org.omg.CORBA.Object _ob_v = in.read_Object();
        if (_ob_v == null)
            return null;
        try
        {
            // A failed cast is caught and ignored, so references that are not local
            // implementations continue to the stub path below.
            return (FileStoreEx)_ob_v;
        }
        catch (final ClassCastException ex)
        {
        }
        // The stub shares the original reference's delegate; read makes no _is_a check, and a
        // reference that is not an ObjectImpl throws ClassCastException.
        final ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
        final _FileStoreExStub _ob_stub = new _FileStoreExStub();
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return _ob_stub;
    } // read
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static void write(final OutputStream out, final FileStoreEx val)
    {
        out.write_Object(val);
    } // write
    
    //
    // IDL:OSCA/OSCAfs/FileStoreEx:3.0
    //
    public static FileStoreEx narrow(final com.dranetor.thirdparty.org.omg.CORBA.Object val)
    {
        if (val == null)
            return null;
        try
        {
            return (FileStoreEx)val;
        }
        catch (final ClassCastException ex)
        {
        }
        // _is_a may contact the object to confirm it supports FileStoreEx; if it does not,
        // BAD_PARAM is raised and no stub is returned.
        if ( val._is_a(FileStoreExHelper.id()) )
        {
            final _FileStoreExStub _ob_stub = new _FileStoreExStub();
            final ObjectImpl _ob_impl = (ObjectImpl)val;
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
        else
            throw new BAD_PARAM();
    } // narrow
    
} // class FileStoreExHelper
