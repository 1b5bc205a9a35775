/*
 * Converts InfoStore_XRL4 object references to and from wire streams and Any values, and turns
 * general object references into InfoStore_XRL4 instances. A reference that already implements the
 * interface is passed back unchanged. Any other reference has its delegate attached to a new
 * _InfoStore_XRL4Stub, and narrow first confirms through _is_a that the target supports the
 * repository ID, which read and unchecked_narrow skip. The TypeCode used by insert, extract and
 * type is created lazily and kept in a static field.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class InfoStore_XRL4Helper
{
    /**
     * Null until type() first runs; the same TypeCode is then returned on every call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        InfoStore_XRL4 val)
    {
        // The reference is marshalled into a scratch stream, then the Any reads it back tagged
        // with this interface's TypeCode.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static InfoStore_XRL4 extract(
        Any any)
    {
        // An Any holding a type that is not equivalent to this one causes BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            // Relies on the singleton ORB, so no ORB has to be supplied by the caller.
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "InfoStore_XRL4");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoStore_XRL4:3.0";
    }

    public static InfoStore_XRL4 read(
        InputStream in)
    {
        // A nil reference comes back as null, which is returned directly.
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        if (obj == null)
            return null;
        try {
            return (InfoStore_XRL4) obj;
        } catch (ClassCastException e) {
            // The reference is not an InfoStore_XRL4, so a new stub takes over its delegate and
            // forwards calls to the same target.
            ObjectImpl objb = (ObjectImpl) obj;
            _InfoStore_XRL4Stub stub = new _InfoStore_XRL4Stub();
            stub._set_delegate(objb._get_delegate());
            return stub;
        }
    }

    public static void write(
        OutputStream out,
        InfoStore_XRL4 val)
    {
        out.write_Object(val);
    }

    public static InfoStore_XRL4 narrow(
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj != null) {
            try {
                return (InfoStore_XRL4) obj;
            } catch (ClassCastException e) {
                // Confirms with the target that it supports this repository ID; BAD_PARAM is
                // thrown when it does not.
                if (obj._is_a(id())) {
                    _InfoStore_XRL4Stub stub = new _InfoStore_XRL4Stub();
                    ObjectImpl objb = (ObjectImpl) obj;
                    stub._set_delegate(objb._get_delegate());
                    return stub;
                } else {
                    throw new BAD_PARAM();
                }
            }
        } else {
            return null;
        }
    }

    public static InfoStore_XRL4 unchecked_narrow(
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj != null) {
            try {
                // No _is_a query is made: any non-null reference that is not already an
                // InfoStore_XRL4 is wrapped in a stub.
                return (InfoStore_XRL4) obj;
            } catch (ClassCastException e) {
                _InfoStore_XRL4Stub stub = new _InfoStore_XRL4Stub();
                ObjectImpl objb = (ObjectImpl) obj;
                stub._set_delegate(objb._get_delegate());
                return stub;
            }
        } else {
            return null;
        }
    }
}
