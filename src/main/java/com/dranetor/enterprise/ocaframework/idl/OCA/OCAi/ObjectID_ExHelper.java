/*
 * Marshals the ObjectID_Ex struct as a 32-bit long followed by a wide string, and describes that
 * same shape in a struct TypeCode that is built once and cached. insert and extract reuse read and
 * write to move a struct through an Any.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ObjectID_ExHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        ObjectID_Ex val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ObjectID_Ex extract(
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
            // Member order here, id then uid, has to match the order read and write use, because
            // the TypeCode describes the bytes they produce.
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("id", orb.get_primitive_tc(TCKind.tk_long), null);
            // Bound 0 marks the wide string as unbounded.
            members[1] = new StructMember("uid", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "ObjectID_Ex", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/ObjectID_Ex:3.0";
    }

    public static ObjectID_Ex read(
        InputStream in)
    {
        // Builds a new ObjectID_Ex per call and fills its fields in wire order: id, then uid.
        ObjectID_Ex _ob_v = new ObjectID_Ex();
        _ob_v.id = in.read_long();
        _ob_v.uid = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        ObjectID_Ex val)
    {
        out.write_long(val.id);
        out.write_wstring(val.uid);
    }
}
