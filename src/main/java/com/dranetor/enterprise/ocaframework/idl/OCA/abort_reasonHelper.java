/*
 * Marshals `abort_reason` as a ulong holding its integer value. It builds and caches an enum type
 * code whose member order matches those values, and wraps the encoding in an `Any` through
 * `insert` and `extract`.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class abort_reasonHelper
{
    /**
     * Created on the first `type()` call and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        abort_reason val)
    {
        // The value is encoded into a scratch stream, then the any reads it back with the enum
        // type code attached.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static abort_reason extract(
        Any any)
    {
        // Decodes only an any whose type code is equivalent to this enum; otherwise it throws
        // `BAD_OPERATION`.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The position of each name must equal the integer value of its constant, for example
            // `ar_connection_lost` at index 2.
            String[] members = new String[] { "ar_unknown", "ar_server_shutdown", "ar_connection_lost" };
            typeCode_ = orb.create_enum_tc(id(), "abort_reason", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/abort_reason:3.0";
    }

    public static abort_reason read(
        InputStream in)
    {
        // The wire integer goes through `from_int`, so an out-of-range value such as 5 raises
        // `BAD_PARAM` rather than producing a new instance.
        return abort_reason.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        abort_reason val)
    {
        // Only the integer value travels on the wire.
        out.write_ulong(val.value());
    }
}
