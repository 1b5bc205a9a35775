/*
 * Maps CallType to and from the CORBA wire form and to and from Any values; on the wire an enum
 * travels as a ulong holding its ordinal. The enum type code lists member names by ordinal and is
 * built once, then cached in typeCode_.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CallTypeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        CallType val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static CallType extract(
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
            // Names must stay in the same ordinal order as CallType's int constants, because
            // position in this array sets each label's value.
            String[] members = new String[] { "LoadCacheBool", "LoadCacheDWord", "LoadCacheString", "AdmLoadCacheBool", "AdmLoadCacheDWord", "AdmLoadCacheString", "GrantRightBool", "GrantRightDWord", "GrantRightString", "RemoveRight", "GetPrincipals", "GetProgIdsWithCustomRights", "Reserved12", "AdmLoadCacheExplicitBool", "AdmLoadCacheExplicitDWord" };
            typeCode_ = orb.create_enum_tc(id(), "CallType", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/CallType:3.0";
    }

    public static CallType read(
        InputStream in)
    {
        // An ordinal of 15 or more fails inside from_int with BAD_PARAM.
        return CallType.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        CallType val)
    {
        // Writes only the ordinal, for example 9 for RemoveRight.
        out.write_ulong(val.value());
    }
}
