/*
 * Marshalling helpers for Platform. The value travels as its ordinal in an unsigned long, and
 * insert and extract move it through an Any tagged with the enum TypeCode built on first use.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class PlatformHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        Platform val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static Platform extract(
        Any any)
    {
        // Reads only when the Any holds an equivalent TypeCode; otherwise it raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Member names in ordinal order; their positions must match the int constants in
            // Platform.
            String[] members = new String[] { "PLATFORM_INDEPENDENT", "WindowsPlatform", "UnixPlatform" };
            typeCode_ = orb.create_enum_tc(id(), "Platform", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAd/PluginDistributionExPackage/Platform:3.0";
    }

    public static Platform read(
        InputStream in)
    {
        // Converts the ordinal back to the singleton; an ordinal of 3 or more ends in BAD_PARAM
        // from from_int.
        return Platform.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        Platform val)
    {
        // Example: WindowsPlatform is written as 1.
        out.write_ulong(val.value());
    }
}
