/*
 * Marshals FileStoreEx3 references for CORBA streams and Any containers and narrows plain object
 * references to this interface. Each Any operation is built on read, write and the cached
 * interface type code, so a change to id() affects insert, extract and narrow together.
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

/**
This is a remote object that represents a local file outside of the
repository.
*/
public final class FileStoreEx3Helper
{
    
    // insert
    public static void insert(final Any any, final FileStoreEx3 val)
    {
        final OutputStream out = any.create_output_stream();
        FileStoreEx3Helper.write(out, val);
        // Reading the freshly written stream back with type() stores the reference in the Any
        // together with its type code.
        any.read_value(out.create_input_stream(), FileStoreEx3Helper.type());
    } // insert
    
    // extract
    public static FileStoreEx3 extract(final Any any)
    {
        // A mismatched type code ends in BAD_OPERATION; null is never returned for it.
        if ( any.type().equivalent(FileStoreEx3Helper.type()) )
        {
            return FileStoreEx3Helper.read(any.create_input_stream());
        }
        throw new BAD_OPERATION();
    } // extract
    
    private static TypeCode typeCode_ = null;
    
    // type
    public static TypeCode type()
    {
        // Built through ORBHelper.init on first use and cached in typeCode_ for all later calls.
        if ( FileStoreEx3Helper.typeCode_ == null )
        {
            final ORB orb = ORBHelper.init();
            FileStoreEx3Helper.typeCode_ =
                orb.create_interface_tc(FileStoreEx3Helper.id(), "FileStoreEx3");
        }
        return FileStoreEx3Helper.typeCode_;
    } // type
    
    // id
    public static String id()
    {
        return "IDL:OSCA/OSCAfs/FileStoreEx3:3.0";
    } // id
    
    // read
    public static FileStoreEx3 read(final InputStream in)
    {
        final com.dranetor.thirdparty.org.omg.CORBA.Object _ob_v =
            in.read_Object();
        if (_ob_v == null)
        {
            return null;
        }
        try
        {
            // A local implementation of FileStoreEx3 is returned directly; only other references
            // fall through to the stub path.
            return (FileStoreEx3)_ob_v;
        }
        catch (final ClassCastException ex)
        {
        }
        // No _is_a query is made here; the delegate of the read reference moves into a new stub,
        // and a reference that is not an ObjectImpl throws ClassCastException.
        final ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
        final _FileStoreEx3Stub _ob_stub = new _FileStoreEx3Stub();
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return _ob_stub;
    } // read
    
    // write
    public static void write(final OutputStream out, final FileStoreEx3 val)
    {
        out.write_Object(val);
    } // write
    
    // narrow
    public static FileStoreEx3 narrow(final com.dranetor.thirdparty.org.omg.CORBA.Object val)
    {
        if (val == null)
        {
            return null;
        }
        // instanceof gives the same result as the cast-and-catch form used in read, without
        // raising an exception.
        if ( val instanceof FileStoreEx3 )
        {
            return (FileStoreEx3)val;
        }
        // _is_a checks the repository id against the object itself; a reference that does not
        // support FileStoreEx3 leads to BAD_PARAM.
        if ( val._is_a(id()) )
        {
            final _FileStoreEx3Stub _ob_stub = new _FileStoreEx3Stub();
            final ObjectImpl _ob_impl = (ObjectImpl)val;
            _ob_stub._set_delegate(_ob_impl._get_delegate());
            return _ob_stub;
        }
        throw new BAD_PARAM();
    } // narrow
    
} // class FileStoreEx3Helper
