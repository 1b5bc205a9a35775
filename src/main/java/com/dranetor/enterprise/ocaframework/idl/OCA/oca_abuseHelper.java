/*
 * Marshals the oca_abuse exception. The wire form is its repository id string, then errCode as a
 * short, a length-prefixed sequence of message unions, details as a wide string, and supplErrInfo
 * as an Any. read checks the leading id before reading any field. type builds and caches an
 * exception type code listing the same four members in the same order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class oca_abuseHelper
{
    /**
     * Cached exception type code; null until the first type() call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        oca_abuse val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any receives the full wire form, including the leading repository id, under this
        // exception's type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static oca_abuse extract(
        Any any)
    {
        // Decoding is refused with BAD_OPERATION unless the Any's type code is equivalent to this
        // exception's.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember("errCode", orb.get_primitive_tc(TCKind.tk_short), null);
            // A sequence bound of 0 makes the messages sequence unbounded.
            members[1] = new StructMember("messages", orb.create_sequence_tc(0, message_unionHelper.type()), null);
            members[2] = new StructMember("details", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("supplErrInfo", orb.get_primitive_tc(TCKind.tk_any), null);
            typeCode_ = orb.create_exception_tc(id(), "oca_abuse", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/oca_abuse:3.0";
    }

    public static oca_abuse read(
        InputStream in)
    {
        // The first item on the stream must be this exception's repository id; any other string
        // raises MARSHAL before any field is read.
        if (!id().equals(in.read_string()))
            throw new MARSHAL();
        oca_abuse _ob_v = new oca_abuse();
        _ob_v.errCode = in.read_short();
        // The element count comes first; for example, a count of 2 yields a two-element array
        // filled by two message_union reads.
        int _ob_len1 = in.read_ulong();
        _ob_v.messages = new message_union[_ob_len1];
        for (int _ob_i1 = 0; _ob_i1 < _ob_len1; _ob_i1++)
            _ob_v.messages[_ob_i1] = message_unionHelper.read(in);
        _ob_v.details = in.read_wstring();
        _ob_v.supplErrInfo = in.read_any();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        oca_abuse val)
    {
        // Written first so that read's id check succeeds; messages must be non-null because its
        // length is written next.
        out.write_string(id());
        out.write_short(val.errCode);
        out.write_ulong(val.messages.length);
        for (int _ob_i2 = 0; _ob_i2 < val.messages.length; _ob_i2++)
            message_unionHelper.write(out, val.messages[_ob_i2]);
        out.write_wstring(val.details);
        out.write_any(val.supplErrInfo);
    }
}
