/*
 * Converts a naming-context address, held as a Java String, to and from CORBA Any values and
 * marshalling streams. insert and extract go through write and read, and they tag or check the Any
 * against the alias TypeCode that type() builds over the primitive string kind.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextExtPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class AddressHelper
{
    public static void insert(Any a, String that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        // Reading the bytes back with type() makes the Any carry the alias TypeCode, not a bare
        // string one.
        a.read_value(out.create_input_stream(), type());
    }

    public static String extract(Any a)
    {
        // equivalent() disregards aliases under CORBA rules, so an Any typed as plain string also
        // passes here.
        if (!a.type().equivalent(type())) throw new BAD_OPERATION();
        return read(a.create_input_stream());

    }

    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "Address", orb.get_primitive_tc(TCKind.tk_string));
        }
        return typeCode_;

    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NamingContextExt/Address:1.0";

    }

    public static String read(InputStream in)
    {
        return in.read_string();

    }

    public static void write(OutputStream out, String value)
    {
        out.write_string(value);
    }

}
