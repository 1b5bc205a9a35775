/*
 * Marshals EncodedResponse unions with the same layout as requests: the PayloadKind tag, then the
 * body of the selected branch through IdentityPayloadHelper or ChunkedPayloadHelper. The union
 * type code built in type() labels each member with its PayloadKind value and is cached for
 * insert, extract and the holder.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA2;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.UnionMember;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class EncodedResponseHelper
{
    /**
     * Filled lazily by type() and never reset.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        EncodedResponse val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static EncodedResponse extract(
        Any any)
    {
        // Accepts only an Any whose type code is equivalent to the response union's; anything else
        // raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            UnionMember[] members = new UnionMember[2];
            Any label0 = orb.create_any();
            // A label Any carries the tag value that picks this member; the chunked label below
            // picks chunkedPayload.
            PayloadKindHelper.insert(label0, PayloadKind.identity);
            members[0] = new UnionMember("identityPayload", label0, IdentityPayloadHelper.type(), null);
            Any label1 = orb.create_any();
            PayloadKindHelper.insert(label1, PayloadKind.chunked);
            members[1] = new UnionMember("chunkedPayload", label1, ChunkedPayloadHelper.type(), null);
            // Builds a union type code whose discriminator is PayloadKind's type, under the
            // response id and name.
            typeCode_ = orb.create_union_tc(id(), "EncodedResponse", PayloadKindHelper.type(), members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA2/EncodedResponse:1.0";
    }

    public static EncodedResponse read(
        InputStream in)
    {
        EncodedResponse _ob_v = new EncodedResponse();
        // The tag comes first because it selects the branch decoder; for identity, the data that
        // follows is a wide-string header and then an octet sequence.
        PayloadKind _ob_d = PayloadKindHelper.read(in);
        switch (_ob_d.value()) {
            case PayloadKind._identity: {
                IdentityPayload _ob_b;
                _ob_b = IdentityPayloadHelper.read(in);
                _ob_v.identityPayload(_ob_b);
                break;
            }
            case PayloadKind._chunked: {
                ChunkedPayload _ob_b;
                _ob_b = ChunkedPayloadHelper.read(in);
                _ob_v.chunkedPayload(_ob_b);
                break;
            }
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        EncodedResponse val)
    {
        // The tag goes out before the branch, mirroring read; the branch getter rechecks the tag
        // and throws BAD_OPERATION if the two disagree.
        PayloadKindHelper.write(out, val.discriminator());
        switch (val.discriminator().value()) {
            case PayloadKind._identity: {
                IdentityPayload _ob_b = val.identityPayload();
                IdentityPayloadHelper.write(out, _ob_b);
                break;
            }
            case PayloadKind._chunked: {
                ChunkedPayload _ob_b = val.chunkedPayload();
                ChunkedPayloadHelper.write(out, _ob_b);
                break;
            }
        }
    }
}
