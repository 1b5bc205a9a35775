/*
 * Streams PrincipalsOutStruct as a count followed by that many nameValuePair entries, and wraps it
 * in or unwraps it from Any values. Each element's encoding and TypeCode come from
 * nameValuePairHelper, so this helper only handles the sequence framing. type() builds and caches
 * the struct TypeCode around that element type.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.enterprise.ocaframework.idl.OCA.nameValuePair;
import com.dranetor.enterprise.ocaframework.idl.OCA.nameValuePairHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class PrincipalsOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        PrincipalsOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static PrincipalsOutStruct extract(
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
            // The element TypeCode comes from nameValuePairHelper.type(), so the first call here
            // also triggers that helper's type lookup.
            members[0] = new StructMember("Principals", orb.create_sequence_tc(0, nameValuePairHelper.type()), null);
            typeCode_ = orb.create_struct_tc(id(), "PrincipalsOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/PrincipalsOutStruct:3.0";
    }

    public static PrincipalsOutStruct read(
        InputStream in)
    {
        PrincipalsOutStruct _ob_v = new PrincipalsOutStruct();
        // The count is read first and fixes the array size. For example, a count of 3 means
        // exactly three nameValuePairHelper.read calls follow.
        int _ob_len113 = in.read_ulong();
        _ob_v.Principals = new nameValuePair[_ob_len113];
        for (int _ob_i113 = 0; _ob_i113 < _ob_len113; _ob_i113++)
            _ob_v.Principals[_ob_i113] = nameValuePairHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        PrincipalsOutStruct val)
    {
        // Principals must be non-null. Its length is written first so that read can size its array
        // before decoding the elements.
        out.write_ulong(val.Principals.length);
        for (int _ob_i114 = 0; _ob_i114 < val.Principals.length; _ob_i114++)
            nameValuePairHelper.write(out, val.Principals[_ob_i114]);
    }
}
