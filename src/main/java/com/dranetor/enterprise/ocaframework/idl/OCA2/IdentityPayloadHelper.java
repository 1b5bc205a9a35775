/*
 * Converts IdentityPayload structs to and from streams, writing the wide-string header and then
 * the body as an octet sequence through SeqOctetHelper. type() builds and caches the matching
 * struct type code, which insert and extract use with Any values.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class IdentityPayloadHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        IdentityPayload val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Stores an encoded copy of the struct in the Any, tagged with this type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static IdentityPayload extract(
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
            StructMember[] members = new StructMember[2];
            // A wstring bound of 0 means unbounded; the member order must match read and write,
            // with the header before the body.
            members[0] = new StructMember("headerBag", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("body", SeqOctetHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "IdentityPayload", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA2/IdentityPayload:1.0";
    }

    public static IdentityPayload read(
        InputStream in)
    {
        IdentityPayload _ob_v = new IdentityPayload();
        // Decodes in the same order that write uses; the body array comes whole from
        // SeqOctetHelper, so its length is whatever the sender encoded.
        _ob_v.headerBag = in.read_wstring();
        _ob_v.body = SeqOctetHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        IdentityPayload val)
    {
        out.write_wstring(val.headerBag);
        SeqOctetHelper.write(out, val.body);
    }
}
