/*
 * Converts dts_request_abuse to and from CORBA streams and Any values, and builds its exception
 * TypeCode. On the wire the exception is only its repository id string: write emits id(), and read
 * checks that the first string equals id() before it builds an empty exception. insert and extract
 * go through write and read. type() builds the TypeCode on its first call and keeps it in
 * typeCode_ for later calls.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class dts_request_abuseHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        dts_request_abuse val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reads the bytes just written back into the Any, tagged with type(), so that a later
        // extract finds an equivalent TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static dts_request_abuse extract(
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
            // An empty member array, because the exception carries no fields beyond its id.
            StructMember[] members = new StructMember[0];
            typeCode_ = orb.create_exception_tc(id(), "dts_request_abuse", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:img.seagatesoftware.com/OCA/OCAsa/DTSRequest/dts_request_abuse:2.0";
    }

    public static dts_request_abuse read(
        InputStream in)
    {
        // A different id means the stream does not hold this exception, so MARSHAL is raised
        // before anything is built.
        if (!id().equals(in.read_string()))
            throw new MARSHAL();
        dts_request_abuse _ob_v = new dts_request_abuse();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        dts_request_abuse val)
    {
        out.write_string(id());
    }
}
