/*
 * Carries a stringified name, held as a Java String, into and out of CORBA Any values and streams.
 * The value goes on the wire as a plain string, while the Any is labelled with an alias TypeCode
 * named StringName that wraps tk_string.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextExtPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class StringNameHelper
{
    public static void insert(Any a, String that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        // write must run first so that the input stream given to read_value already holds the
        // string.
        a.read_value(out.create_input_stream(), type());
    }

    public static String extract(Any a)
    {
        // Matching is by equivalent(), so an alias of string and plain string both satisfy the
        // check; any other kind throws BAD_OPERATION.
        if (!a.type().equivalent(type())) throw new BAD_OPERATION();
        return read(a.create_input_stream());

    }

    /**
     * Null until the first type() call, then reused by insert, extract and later type() calls.
     */
    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "StringName", orb.get_primitive_tc(TCKind.tk_string));
        }
        return typeCode_;

    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NamingContextExt/StringName:1.0";

    }

    public static String read(InputStream in)
    {
        return in.read_string();

    }

    public static void write(OutputStream out, String value)
    {
        out.write_string((String)value);
    }

}
