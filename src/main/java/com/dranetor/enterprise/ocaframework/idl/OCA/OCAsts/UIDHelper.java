/*
 * Marshals UID, a CORBA alias of a 32-bit long, as a Java int. read and write move a single long.
 * insert and extract wrap it in an Any checked against type(). type() builds the alias TypeCode on
 * its first call and keeps it in typeCode_.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class UIDHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        int val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static int extract(
        Any any)
    {
        // Only an Any whose TypeCode is equivalent to this alias is read; any other Any raises
        // BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "UID", orb.get_primitive_tc(TCKind.tk_long));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAsts/UID:1.0";
    }

    public static int read(
        InputStream in)
    {
        int _ob_v;
        // Read as a signed 32-bit long with no range check, so every int value round-trips
        // unchanged.
        _ob_v = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        int val)
    {
        out.write_long(val);
    }
}
