/*
 * Moves JavaServer object references to and from streams and Any values, and converts general
 * CORBA objects into JavaServer references. narrow returns an object that already implements the
 * interface unchanged. Otherwise it asks the object whether it supports this interface's id and,
 * if so, wraps the object's delegate in a _JavaServerStub so calls go through that same delegate.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class JavaServerHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        JavaServer val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static JavaServer extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "JavaServer");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAjavaserver/JavaServer:1.0";
    }

    public static JavaServer read(
        InputStream in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        // A null reference on the wire decodes to null instead of being narrowed.
        if (obj == null)
            return null;
        return narrow(obj);
    }

    public static void write(
        OutputStream out,
        JavaServer val)
    {
        out.write_Object(val);
    }

    public static JavaServer narrow(
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj != null) {
            try {
                // Succeeds when obj's class already implements JavaServer, which avoids an _is_a
                // query.
                return (JavaServer) obj;
            } catch (ClassCastException e) {
                // _is_a may contact the remote object; if it denies the id, BAD_PARAM is raised.
                if (obj._is_a(id())) {
                    _JavaServerStub stub = new _JavaServerStub();
                    stub._set_delegate(((ObjectImpl) obj)._get_delegate());
                    return stub;
                } else {
                    throw new BAD_PARAM();
                }
            }
        } else {
            return null;
        }
    }
}
