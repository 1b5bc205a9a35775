/*
 * Converts AdmLoadCacheExplicitDWordSeqElem to and from CORBA streams and Any values. read and
 * write handle PrincipalID, Right and Value in one fixed order, which the struct TypeCode from
 * type() mirrors, and insert and extract are built from those three. The TypeCode is created once
 * and cached in a static field.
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

public final class AdmLoadCacheExplicitDWordSeqElemHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheExplicitDWordSeqElem val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Loads the encoded bytes back into the Any under this struct's TypeCode, which extract
        // later checks.
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheExplicitDWordSeqElem extract(
        Any any)
    {
        // Decodes only when the Any's TypeCode is equivalent to this struct's; otherwise
        // BAD_OPERATION is thrown.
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
            members[0] = new StructMember("PrincipalID", orb.create_wstring_tc(0), null);
            // Right and Value both use tk_long, the 32-bit IDL long that matches the Java int
            // fields and read_long.
            members[1] = new StructMember("Right", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("Value", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheExplicitDWordSeqElem", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheExplicitDWordSeqElem:3.0";
    }

    public static AdmLoadCacheExplicitDWordSeqElem read(
        InputStream in)
    {
        AdmLoadCacheExplicitDWordSeqElem _ob_v = new AdmLoadCacheExplicitDWordSeqElem();
        // Order must match write and the member list in type(), since the stream has no field
        // tags.
        _ob_v.PrincipalID = in.read_wstring();
        _ob_v.Right = in.read_long();
        _ob_v.Value = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheExplicitDWordSeqElem val)
    {
        out.write_wstring(val.PrincipalID);
        out.write_long(val.Right);
        out.write_long(val.Value);
    }
}
