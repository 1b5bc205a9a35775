/*
 * Marshals the property struct as three fields in order: name as a wide string, value as an Any,
 * and flag as a long. insert and extract move a property in and out of an Any through the Any's
 * stream. type lazily builds and caches a struct type code with matching members.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class propertyHelper
{
    /**
     * Cached struct type code; null until the first type() call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        property val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Marshals the property, then reads it back into the Any under this type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static property extract(
        Any any)
    {
        // Only an Any with an equivalent type code is decoded; any other raises BAD_OPERATION.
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
            members[0] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("value", orb.get_primitive_tc(TCKind.tk_any), null);
            // tk_long is a 32-bit type, which matches the Java int flag field.
            members[2] = new StructMember("flag", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "property", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/property:3.0";
    }

    public static property read(
        InputStream in)
    {
        property _ob_v = new property();
        _ob_v.name = in.read_wstring();
        // The Any is read with its own embedded type, so value can hold any type.
        _ob_v.value = in.read_any();
        _ob_v.flag = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        property val)
    {
        // Field order must match read: name, then value, then flag.
        out.write_wstring(val.name);
        out.write_any(val.value);
        out.write_long(val.flag);
    }
}
