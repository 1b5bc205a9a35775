/*
 * Encodes and decodes AdmLoadCacheDWordOutStruct, moves it into and out of Any values, and
 * supplies its struct TypeCode. read, write and the member list in type() all use the same order:
 * MinRight, MaxRight, then the two aggregate flags. The TypeCode is built lazily and cached
 * statically.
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

public final class AdmLoadCacheDWordOutStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        AdmLoadCacheDWordOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reloads the Any from the written bytes together with the struct TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static AdmLoadCacheDWordOutStruct extract(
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
        // Built on the first call that finds the cache empty; the member order must match read and
        // write.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[4];
            // tk_long is a 32-bit signed integer, matching the Java int fields.
            members[0] = new StructMember("MinRight", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("MaxRight", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("AggregateParentGroup", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[3] = new StructMember("AggregateParentObject", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "AdmLoadCacheDWordOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/AdmLoadCacheDWordOutStruct:3.0";
    }

    public static AdmLoadCacheDWordOutStruct read(
        InputStream in)
    {
        AdmLoadCacheDWordOutStruct _ob_v = new AdmLoadCacheDWordOutStruct();
        // In CDR the two longs take four bytes each and the two booleans one byte each, ten bytes
        // of data read in write's order.
        _ob_v.MinRight = in.read_long();
        _ob_v.MaxRight = in.read_long();
        _ob_v.AggregateParentGroup = in.read_boolean();
        _ob_v.AggregateParentObject = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        AdmLoadCacheDWordOutStruct val)
    {
        // A null val throws NullPointerException at the first field access.
        out.write_long(val.MinRight);
        out.write_long(val.MaxRight);
        out.write_boolean(val.AggregateParentGroup);
        out.write_boolean(val.AggregateParentObject);
    }
}
