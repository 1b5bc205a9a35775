/*
 * Streams ProgIdsWithCustomRightsOutStruct as a length-prefixed list of wide strings and moves it
 * in and out of Any values. write emits the array length followed by each string, and read uses
 * the length to allocate the array before filling it. type() caches a struct TypeCode whose single
 * member is an unbounded wstring sequence.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ProgIdsWithCustomRightsOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        ProgIdsWithCustomRightsOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ProgIdsWithCustomRightsOutStruct extract(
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
            StructMember[] members = new StructMember[1];
            // Both bounds are 0, so neither the sequence nor the strings carry a length limit in
            // the TypeCode.
            members[0] = new StructMember("Progids", orb.create_sequence_tc(0, orb.create_wstring_tc(0)), null);
            typeCode_ = orb.create_struct_tc(id(), "ProgIdsWithCustomRightsOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/ProgIdsWithCustomRightsOutStruct:3.0";
    }

    public static ProgIdsWithCustomRightsOutStruct read(
        InputStream in)
    {
        ProgIdsWithCustomRightsOutStruct _ob_v = new ProgIdsWithCustomRightsOutStruct();
        // For example, a count of 0 yields an empty Progids array with no further reads, and a
        // count of 2 yields two wide-string reads.
        int _ob_len115 = in.read_ulong();
        _ob_v.Progids = new String[_ob_len115];
        for (int _ob_i115 = 0; _ob_i115 < _ob_len115; _ob_i115++)
            _ob_v.Progids[_ob_i115] = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        ProgIdsWithCustomRightsOutStruct val)
    {
        // Progids must be non-null; an empty array writes only the count 0.
        out.write_ulong(val.Progids.length);
        for (int _ob_i116 = 0; _ob_i116 < val.Progids.length; _ob_i116++)
            out.write_wstring(val.Progids[_ob_i116]);
    }
}
