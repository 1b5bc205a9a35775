/*
 * Marshals RightInfoOutStruct to and from CORBA streams and Any values, and supplies its struct
 * TypeCode. The wire form is only the Reason field as a 32-bit long, so write and read must stay
 * in step with the single StructMember declared in type(). insert and extract reuse write and read
 * through the Any's stream.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class RightInfoOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        RightInfoOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static RightInfoOutStruct extract(
        Any any)
    {
        // A TypeCode mismatch throws BAD_OPERATION before any bytes are read.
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
            // The member list must name the fields that write and read handle, in the same order;
            // adding a field means changing all three.
            members[0] = new StructMember("Reason", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "RightInfoOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/RightInfoOutStruct:3.0";
    }

    public static RightInfoOutStruct read(
        InputStream in)
    {
        // Each call builds a new struct from the stream, so the result is never null.
        RightInfoOutStruct _ob_v = new RightInfoOutStruct();
        _ob_v.Reason = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        RightInfoOutStruct val)
    {
        out.write_long(val.Reason);
    }
}
