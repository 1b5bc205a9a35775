/*
 * Encodes GrantRightBoolInStruct for CORBA calls and Any values. write sends RightID as a 32-bit
 * long, then GroupID, ObjectID and ObjectType as wide strings, then Value as a boolean. read takes
 * them back in the same sequence into a new instance. type() describes the same five members as a
 * struct type code, built on the first call and cached for insert and extract.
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

public final class GrantRightBoolInStructHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        GrantRightBoolInStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Writing and then reading back through a stream lets the Any hold the encoded bytes
        // together with this struct's type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static GrantRightBoolInStruct extract(
        Any any)
    {
        // An Any holding another type, such as the DWord or String variant whose Value member type
        // differs, raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[5];
            members[0] = new StructMember("RightID", orb.get_primitive_tc(TCKind.tk_long), null);
            // Bound 0 declares an unbounded wide string, matching read_wstring and write_wstring
            // below.
            members[1] = new StructMember("GroupID", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("ObjectID", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("ObjectType", orb.create_wstring_tc(0), null);
            members[4] = new StructMember("Value", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "GrantRightBoolInStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/GrantRightBoolInStruct:3.0";
    }

    public static GrantRightBoolInStruct read(
        InputStream in)
    {
        GrantRightBoolInStruct _ob_v = new GrantRightBoolInStruct();
        // Order must match write and type() exactly, because the stream has no field tags.
        _ob_v.RightID = in.read_long();
        _ob_v.GroupID = in.read_wstring();
        _ob_v.ObjectID = in.read_wstring();
        _ob_v.ObjectType = in.read_wstring();
        _ob_v.Value = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        GrantRightBoolInStruct val)
    {
        // A string written out of order here would shift every later field for the reader.
        out.write_long(val.RightID);
        out.write_wstring(val.GroupID);
        out.write_wstring(val.ObjectID);
        out.write_wstring(val.ObjectType);
        out.write_boolean(val.Value);
    }
}
