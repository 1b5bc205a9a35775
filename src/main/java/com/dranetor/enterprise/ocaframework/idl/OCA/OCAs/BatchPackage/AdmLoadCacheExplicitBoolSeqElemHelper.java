/*
 * Converts AdmLoadCacheExplicitBoolSeqElem to and from CORBA streams and Any values. read and
 * write walk the four fields in one fixed order, type builds a struct TypeCode whose members list
 * that same order, and insert and extract combine those three. The TypeCode is built once and kept
 * in a static field for every later call.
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

public final class AdmLoadCacheExplicitBoolSeqElemHelper
{
    /**
     * Null until the first call to type() fills it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheExplicitBoolSeqElem val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Turns the written bytes back into the Any's content, tagged with this struct's TypeCode
        // so extract will accept it.
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheExplicitBoolSeqElem extract(
        Any any)
    {
        // Any content whose TypeCode is not equivalent to this struct's raises BAD_OPERATION
        // rather than being misread.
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
            // A bound of 0 makes the wide string unbounded.
            members[0] = new StructMember("PrincipalID", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("Allowed", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[2] = new StructMember("Right", orb.get_primitive_tc(TCKind.tk_long), null);
            members[3] = new StructMember("ObjectType", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheExplicitBoolSeqElem", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheExplicitBoolSeqElem:3.0";
    }

    public static AdmLoadCacheExplicitBoolSeqElem read(
        InputStream in)
    {
        AdmLoadCacheExplicitBoolSeqElem _ob_v = new AdmLoadCacheExplicitBoolSeqElem();
        // The stream carries no field names, so this order must match write and the member order
        // in type() exactly.
        _ob_v.PrincipalID = in.read_wstring();
        _ob_v.Allowed = in.read_boolean();
        _ob_v.Right = in.read_long();
        _ob_v.ObjectType = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheExplicitBoolSeqElem val)
    {
        out.write_wstring(val.PrincipalID);
        out.write_boolean(val.Allowed);
        out.write_long(val.Right);
        out.write_wstring(val.ObjectType);
    }
}
