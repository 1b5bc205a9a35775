package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.UnionMember;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class message_unionHelper
{
    private static TypeCode typeCode_ = null;

    /**
     * Union marshalling: the discriminator goes first as a message_type, followed only by the
     * selected branch's value, which is a message_id via message_idHelper or a wide string. read
     * builds the union through its setters, so the discriminator and value always agree. type
     * describes the union with two members, each labelled by an Any that holds its enum
     * discriminator.
     */
    public static void insert(
        Any any,
        message_union val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Marshals the union and reads it back into the Any under this union's type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static message_union extract(
        Any any)
    {
        // Decoding is refused with BAD_OPERATION unless the Any's type code is equivalent to the
        // union's.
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
            Any label;
            // Each member label is a fresh Any holding the discriminator value that selects that
            // branch, encoded with message_typeHelper.
            label = orb.create_any();
            message_typeHelper.insert(label, message_type.mt_id);
            members[0] = new UnionMember("msgId", label, message_idHelper.type(), null);
            label = orb.create_any();
            message_typeHelper.insert(label, message_type.mt_string);
            // A bound of 0 gives an unbounded wide string type.
            members[1] = new UnionMember("msgString", label, orb.create_wstring_tc(0), null);
            // The discriminator type is the message_type enum code, and member order follows its
            // values.
            typeCode_ = orb.create_union_tc(id(), "message_union", message_typeHelper.type(), members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/message_union:3.0";
    }

    public static message_union read(
        InputStream in)
    {
        message_union _ob_v = new message_union();
        // The discriminator must be read before the branch, because it decides which branch type
        // to decode next.
        message_type _ob_d = message_typeHelper.read(in);
        // from_int returns only mt_id or mt_string, so one of the two cases always runs and the
        // union is always set.
        switch (_ob_d.value()) {
            case message_type._mt_id:
                _ob_v.msgId(message_idHelper.read(in));
                break;
            case message_type._mt_string:
                _ob_v.msgString(in.read_wstring());
                break;
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        message_union val)
    {
        // Requires the union to have been set, since both the discriminator and its value() are
        // used.
        message_typeHelper.write(out, val.discriminator());
        switch (val.discriminator().value()) {
            case message_type._mt_id:
                // Each getter re-checks the discriminator; the switch has already chosen the
                // matching branch.
                message_idHelper.write(out, val.msgId());
                break;
            case message_type._mt_string:
                out.write_wstring(val.msgString());
                break;
        }
    }
}
