/*
 * Converts AdmLoadCacheExplicitDWordOutStruct to and from CORBA streams and Any values, treating
 * its Elements array as an unbounded sequence. Each element is handled by
 * AdmLoadCacheExplicitDWordSeqElemHelper, both for encoding and for the nested TypeCode. The
 * struct TypeCode is built on first request and cached in a static field.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class AdmLoadCacheExplicitDWordOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheExplicitDWordOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheExplicitDWordOutStruct extract(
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
            // Bound 0 means an unbounded sequence; the element TypeCode comes from the element
            // helper, so that helper's type() runs first.
            members[0] = new StructMember("Elements", orb.create_sequence_tc(0, AdmLoadCacheExplicitDWordSeqElemHelper.type()), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheExplicitDWordOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheExplicitDWordOutStruct:3.0";
    }

    public static AdmLoadCacheExplicitDWordOutStruct read(
        InputStream in)
    {
        AdmLoadCacheExplicitDWordOutStruct _ob_v = new AdmLoadCacheExplicitDWordOutStruct();
        // The sequence starts with its element count; for a count of 3 the array gets three slots
        // and the loop decodes three elements in order.
        int _ob_len119 = in.read_ulong();
        _ob_v.Elements = new AdmLoadCacheExplicitDWordSeqElem[_ob_len119];
        for (int _ob_i119 = 0; _ob_i119 < _ob_len119; _ob_i119++)
            _ob_v.Elements[_ob_i119] = AdmLoadCacheExplicitDWordSeqElemHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheExplicitDWordOutStruct val)
    {
        // Writing the count before the elements is what lets read size its array; a null Elements
        // array makes this line throw.
        out.write_ulong(val.Elements.length);
        for (int _ob_i120 = 0; _ob_i120 < val.Elements.length; _ob_i120++)
            AdmLoadCacheExplicitDWordSeqElemHelper.write(out, val.Elements[_ob_i120]);
    }
}
