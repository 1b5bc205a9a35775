/*
 * Converts ResultType enum values to and from the CORBA wire form and Any containers, and builds
 * their enum TypeCode. write sends the value as an unsigned long and read rebuilds it with
 * ResultType.from_int. insert and extract run those same two methods through an Any's own stream,
 * so all four share one encoding.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ResultTypeHelper
{
    /**
     * Stays null until the first type() call, then holds the enum TypeCode that every later call
     * returns.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        ResultType val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ResultType extract(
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
            // CORBA sends an enum as the zero-based position of its member in this list, so this
            // order fixes the wire values: CallFailure is 0, RightInfo is 1 and ExplicitDWord is
            // 13.
            String[] members = new String[] { "CallFailure", "RightInfo", "LoadCacheBool", "LoadCacheDWord", "LoadCacheString", "AdmRightInfo", "AdmLoadCacheBool", "AdmLoadCacheDWord", "AdmLoadCacheString", "Principals", "Progids", "Reserved11", "ExplicitBool", "ExplicitDWord" };
            typeCode_ = orb.create_enum_tc(id(), "ResultType", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/ResultType:3.0";
    }

    public static ResultType read(
        InputStream in)
    {
        return ResultType.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        ResultType val)
    {
        out.write_ulong(val.value());
    }
}
