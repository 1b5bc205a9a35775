/*
 * Marshals ChunkedPayload structs field by field in declaration order and builds their struct type
 * code, reusing ChunkedInputStreamHelper for the body reference. insert and extract move values
 * through an Any using that type code.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ChunkedPayloadHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        ChunkedPayload val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Round-trips through a scratch stream so the Any holds an encoded copy tagged with this
        // type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static ChunkedPayload extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Built lazily once; the member order here must match the order that read and write use on
        // the wire.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            // A bound of 0 makes headerBag an unbounded wide string, matching the write_wstring
            // and read_wstring calls.
            members[0] = new StructMember("headerBag", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("size", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("body", ChunkedInputStreamHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "ChunkedPayload", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA2/ChunkedPayload:1.0";
    }

    public static ChunkedPayload read(
        InputStream in)
    {
        // Fields are read in the same order that write emits them: headerBag, size, then body.
        // Reordering either side would misread every later field.
        ChunkedPayload _ob_v = new ChunkedPayload();
        _ob_v.headerBag = in.read_wstring();
        _ob_v.size = in.read_long();
        _ob_v.body = ChunkedInputStreamHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        ChunkedPayload val)
    {
        out.write_wstring(val.headerBag);
        out.write_long(val.size);
        ChunkedInputStreamHelper.write(out, val.body);
    }
}
