/*
 * Marshals NameComponent as a CORBA struct of two strings, writing id and then kind and reading
 * them back in the same order. insert and extract carry the struct through an Any. extract checks
 * TypeCode equivalence first and throws BAD_OPERATION on a mismatch. type() builds the struct
 * TypeCode once and caches it in a static field.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class NameComponentHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        NameComponent val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static NameComponent extract(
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
            StructMember[] members = new StructMember[2];
            // Bound 0 means unbounded strings, and the member order here has to match the field
            // order that read and write use.
            members[0] = new StructMember("id", orb.create_string_tc(0), null);
            members[1] = new StructMember("kind", orb.create_string_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "NameComponent", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NameComponent:1.0";
    }

    public static NameComponent read(
        InputStream in)
    {
        // The fields are filled straight from the stream, so swapping the two read calls would
        // swap id and kind.
        NameComponent _ob_v = new NameComponent();
        _ob_v.id = in.read_string();
        _ob_v.kind = in.read_string();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        NameComponent val)
    {
        out.write_string(val.id);
        out.write_string(val.kind);
    }
}
