/*
 * Marshals connection_failure to and from CORBA streams and Any values. The wire form is the
 * repository id followed by the reason as a wide string. The exception type code is built on first
 * use and then cached. Stubs call read when a reply carries this exception, and the servant base
 * calls write to build exception replies.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class connection_failureHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        connection_failure val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static connection_failure extract(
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
            StructMember[] members = new StructMember[1];
            // A bound of 0 makes reason an unbounded wide string in the type code.
            members[0] = new StructMember("reason", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_exception_tc(id(), "connection_failure", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:ImplServ/OSCAFactoryPackage/connection_failure:1.0";
    }

    public static connection_failure read(
        InputStream in)
    {
        // The id comes first on the stream, so a stream carrying any other exception raises
        // MARSHAL before the reason is read.
        if (!id().equals(in.read_string()))
            throw new MARSHAL();
        connection_failure _ob_v = new connection_failure();
        _ob_v.reason = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        connection_failure val)
    {
        out.write_string(id());
        // The reason follows the id, which is exactly the order read expects.
        out.write_wstring(val.reason);
    }
}
