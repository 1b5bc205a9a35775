/*
 * Marshalling support for the nameValuePair struct, which is sent as two consecutive wide strings:
 * name, then value. insert and extract move a struct in and out of an Any through the Any's
 * stream. type lazily builds and caches a struct type code with the same two members in the same
 * order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class nameValuePairHelper
{
    /**
     * Cached struct type code; it stays null until the first type() call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        nameValuePair val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Marshals the struct, then reads it back into the Any under this type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static nameValuePair extract(
        Any any)
    {
        // Only an Any carrying this struct's type code is decoded; any other raises BAD_OPERATION.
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
            // Both members are unbounded wide strings, which is what read_wstring and
            // write_wstring handle below.
            members[0] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("value", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "nameValuePair", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/nameValuePair:3.0";
    }

    public static nameValuePair read(
        InputStream in)
    {
        nameValuePair _ob_v = new nameValuePair();
        // Fields are read in declaration order; write must keep the same order.
        _ob_v.name = in.read_wstring();
        _ob_v.value = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        nameValuePair val)
    {
        // Writes the two fields in the order read expects them back.
        out.write_wstring(val.name);
        out.write_wstring(val.value);
    }
}
