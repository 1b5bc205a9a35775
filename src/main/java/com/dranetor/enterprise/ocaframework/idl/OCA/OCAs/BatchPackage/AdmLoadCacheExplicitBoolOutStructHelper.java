/*
 * Encodes and decodes AdmLoadCacheExplicitBoolOutStruct, whose single member is an unbounded
 * sequence of AdmLoadCacheExplicitBoolSeqElem. It also moves the struct into and out of Any
 * values, using a lazily cached struct TypeCode. Each element is passed to
 * AdmLoadCacheExplicitBoolSeqElemHelper in array order.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class AdmLoadCacheExplicitBoolOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheExplicitBoolOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reloads the Any from the written bytes together with the struct TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheExplicitBoolOutStruct extract(
        Any any)
    {
        // A TypeCode that is not equivalent throws BAD_OPERATION instead of being decoded.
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
            // Bound 0 makes the sequence unbounded; its element TypeCode comes from the element
            // helper.
            members[0] = new StructMember("Elements", orb.create_sequence_tc(0, AdmLoadCacheExplicitBoolSeqElemHelper.type()), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheExplicitBoolOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheExplicitBoolOutStruct:3.0";
    }

    public static AdmLoadCacheExplicitBoolOutStruct read(
        InputStream in)
    {
        AdmLoadCacheExplicitBoolOutStruct _ob_v = new AdmLoadCacheExplicitBoolOutStruct();
        // The ulong count is stored in a Java int, so a count of 2^31 or more reads back negative
        // and the allocation throws NegativeArraySizeException; a zero count yields an empty
        // array, not null.
        int _ob_len117 = in.read_ulong();
        _ob_v.Elements = new AdmLoadCacheExplicitBoolSeqElem[_ob_len117];
        for (int _ob_i117 = 0; _ob_i117 < _ob_len117; _ob_i117++)
            _ob_v.Elements[_ob_i117] = AdmLoadCacheExplicitBoolSeqElemHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheExplicitBoolOutStruct val)
    {
        // Writes the count first, then each element in order; Elements must be non-null, and an
        // empty array emits only a zero count.
        out.write_ulong(val.Elements.length);
        for (int _ob_i118 = 0; _ob_i118 < val.Elements.length; _ob_i118++)
            AdmLoadCacheExplicitBoolSeqElemHelper.write(out, val.Elements[_ob_i118]);
    }
}
