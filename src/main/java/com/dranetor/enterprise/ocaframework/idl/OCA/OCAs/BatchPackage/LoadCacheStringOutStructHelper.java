/*
 * Streams LoadCacheStringOutStruct as a count-prefixed sequence of wide strings and moves it in
 * and out of Any values. type() caches a struct TypeCode with one member, an unbounded wstring
 * sequence. write emits the array length and then each element, and read uses that length to size
 * the new array before filling it.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class LoadCacheStringOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        LoadCacheStringOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static LoadCacheStringOutStruct extract(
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
            // A bound of 0 makes both the sequence and its wide-string elements unbounded in the
            // TypeCode.
            members[0] = new StructMember("Right", orb.create_sequence_tc(0, orb.create_wstring_tc(0)), null);
            typeCode_ = orb.create_struct_tc(id(), "LoadCacheStringOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/LoadCacheStringOutStruct:3.0";
    }

    public static LoadCacheStringOutStruct read(
        InputStream in)
    {
        LoadCacheStringOutStruct _ob_v = new LoadCacheStringOutStruct();
        // The leading count sizes the array. For example, a count of 2 followed by two wide
        // strings gives Right of length 2. A count that reads back negative as a Java int makes
        // the allocation throw NegativeArraySizeException.
        int _ob_len109 = in.read_ulong();
        _ob_v.Right = new String[_ob_len109];
        for (int _ob_i109 = 0; _ob_i109 < _ob_len109; _ob_i109++)
            _ob_v.Right[_ob_i109] = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        LoadCacheStringOutStruct val)
    {
        // Right must be non-null, since its length is read directly. An empty array writes only a
        // count of 0.
        out.write_ulong(val.Right.length);
        for (int _ob_i110 = 0; _ob_i110 < val.Right.length; _ob_i110++)
            out.write_wstring(val.Right[_ob_i110]);
    }
}
