/*
 * Encodes and decodes the `message_id` struct as a long followed by a short. It lazily builds a
 * struct type code whose member list follows that field order, and wraps the encoding in an `Any`
 * through `insert` and `extract`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class message_idHelper
{
    /**
     * Created on the first `type()` call and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        message_id val)
    {
        // Encodes into a scratch stream, then the any reads the bytes back with the struct type
        // code.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static message_id extract(
        Any any)
    {
        // An any whose type code is not equivalent to this struct raises `BAD_OPERATION`.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Member order here must match the field order used by `read` and `write`, `msgId`
            // first and then `num_strings`.
            StructMember[] members = new StructMember[2];
            // IDL `long` is 32 bits, matching the Java `int` field, and IDL `short` matches the
            // Java `short`.
            members[0] = new StructMember("msgId", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("num_strings", orb.get_primitive_tc(TCKind.tk_short), null);
            typeCode_ = orb.create_struct_tc(id(), "message_id", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/message_id:3.0";
    }

    public static message_id read(
        InputStream in)
    {
        // Fields are filled in wire order on a fresh instance, so the reads must not be reordered.
        message_id _ob_v = new message_id();
        _ob_v.msgId = in.read_long();
        _ob_v.num_strings = in.read_short();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        message_id val)
    {
        // Written in the same order that `read` consumes them; a null `val` fails on the first
        // access.
        out.write_long(val.msgId);
        out.write_short(val.num_strings);
    }
}
