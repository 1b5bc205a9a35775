/*
 * Marshals BindingType as a CORBA enum. write sends the integer value as a ulong, and read maps a
 * ulong back through BindingType.from_int. insert and extract route the value through an Any
 * tagged with the enum TypeCode, which type() builds once and caches.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class BindingTypeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        BindingType val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static BindingType extract(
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
            // Member order must match the integer values in BindingType, where nobject is 0 and
            // ncontext is 1.
            String[] members = new String[] { "nobject", "ncontext" };
            typeCode_ = orb.create_enum_tc(id(), "BindingType", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/BindingType:1.0";
    }

    public static BindingType read(
        InputStream in)
    {
        // An out-of-range ulong such as 2 surfaces as the BAD_PARAM thrown by from_int.
        return BindingType.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        BindingType val)
    {
        out.write_ulong(val.value());
    }
}
