/*
 * Converts AdmLoadCacheStringOutStruct to and from CORBA streams and Any values. The Right array
 * travels as a count followed by that many wide strings, then the two boolean flags follow; type()
 * describes the same layout as a struct TypeCode. insert and extract are built on read, write and
 * type, and the TypeCode is cached in a static field after its first build.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class AdmLoadCacheStringOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheStringOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheStringOutStruct extract(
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
            StructMember[] members = new StructMember[3];
            // A sequence of unbounded wide strings with no length bound, matching the
            // count-then-items loop in read and write.
            members[0] = new StructMember("Right", orb.create_sequence_tc(0, orb.create_wstring_tc(0)), null);
            members[1] = new StructMember("AggregateParentGroup", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[2] = new StructMember("AggregateParentObject", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheStringOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheStringOutStruct:3.0";
    }

    public static AdmLoadCacheStringOutStruct read(
        InputStream in)
    {
        AdmLoadCacheStringOutStruct _ob_v = new AdmLoadCacheStringOutStruct();
        // With a leading count of 2, two strings are read into a two-slot array before the flags;
        // a count of 0 yields an empty array.
        int _ob_len111 = in.read_ulong();
        _ob_v.Right = new String[_ob_len111];
        for (int _ob_i111 = 0; _ob_i111 < _ob_len111; _ob_i111++)
            _ob_v.Right[_ob_i111] = in.read_wstring();
        // The flags follow the last string, so they can only be read once the whole array is
        // consumed.
        _ob_v.AggregateParentGroup = in.read_boolean();
        _ob_v.AggregateParentObject = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheStringOutStruct val)
    {
        // A null Right array makes this throw before the flags are written.
        out.write_ulong(val.Right.length);
        for (int _ob_i112 = 0; _ob_i112 < val.Right.length; _ob_i112++)
            out.write_wstring(val.Right[_ob_i112]);
        out.write_boolean(val.AggregateParentGroup);
        out.write_boolean(val.AggregateParentObject);
    }
}
