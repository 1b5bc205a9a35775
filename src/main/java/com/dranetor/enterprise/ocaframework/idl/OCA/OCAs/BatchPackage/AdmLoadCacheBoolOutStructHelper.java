/*
 * Encodes and decodes AdmLoadCacheBoolOutStruct as three consecutive CORBA booleans, moves it into
 * and out of Any values, and supplies its struct TypeCode. The TypeCode is built lazily and cached
 * in a static field. read, write and the member list in type() share one field order.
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

public final class AdmLoadCacheBoolOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheBoolOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reloads the Any from the written bytes together with the struct TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheBoolOutStruct extract(
        Any any)
    {
        // A TypeCode that is not equivalent throws BAD_OPERATION rather than being decoded.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Built on the first call that finds the cache empty; the member order must match read and
        // write.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember("Right", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[1] = new StructMember("AggregateParentGroup", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[2] = new StructMember("AggregateParentObject", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheBoolOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheBoolOutStruct:3.0";
    }

    public static AdmLoadCacheBoolOutStruct read(
        InputStream in)
    {
        AdmLoadCacheBoolOutStruct _ob_v = new AdmLoadCacheBoolOutStruct();
        // Read order mirrors write: Right, then AggregateParentGroup, then AggregateParentObject.
        _ob_v.Right = in.read_boolean();
        _ob_v.AggregateParentGroup = in.read_boolean();
        _ob_v.AggregateParentObject = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheBoolOutStruct val)
    {
        // A null val throws NullPointerException at the first field access.
        out.write_boolean(val.Right);
        out.write_boolean(val.AggregateParentGroup);
        out.write_boolean(val.AggregateParentObject);
    }
}
