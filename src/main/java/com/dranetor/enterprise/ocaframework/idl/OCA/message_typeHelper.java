/*
 * Static marshalling support for message_type: an enum goes on the wire as an unsigned long
 * holding its value, and comes back through message_type.from_int. insert and extract move values
 * in and out of an Any by writing to the Any's own stream. type lazily builds and caches the enum
 * type code that extract compares against.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class message_typeHelper
{
    /**
     * Cached type code; null until type() is first called.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        message_type val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The value is marshalled to a stream and then read back into the Any together with this
        // type code, so the Any records both value and type.
        any.read_value(out.create_input_stream(), type());
    }

    public static message_type extract(
        Any any)
    {
        // Only an Any whose type code is equivalent to this enum's is decoded; any other raises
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
            // Member names are listed in value order: position 0 is mt_id and position 1 is
            // mt_string, matching the integers used on the wire.
            String[] members = new String[] { "mt_id", "mt_string" };
            typeCode_ = orb.create_enum_tc(id(), "message_type", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/message_type:3.0";
    }

    public static message_type read(
        InputStream in)
    {
        // A value outside the table makes from_int raise BAD_PARAM.
        return message_type.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        message_type val)
    {
        out.write_ulong(val.value());
    }
}
