/*
 * Marshals the CosNaming Binding struct by delegating each field to that field's own helper, and
 * wraps it in Any values checked against the struct's type code.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class BindingHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        Binding val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static Binding extract(
        Any any)
    {
        // An Any whose type code is not equivalent to Binding's throws BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            // Members are listed in the order read and write use, binding_name then binding_type;
            // the type code and the marshalling must keep that same order.
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("binding_name", NameHelper.type(), null);
            members[1] = new StructMember("binding_type", BindingTypeHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "Binding", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/Binding:1.0";
    }

    public static Binding read(
        InputStream in)
    {
        Binding _ob_v = new Binding();
        // Fields are read in the order write sends them; swapping either side would misread every
        // Binding.
        _ob_v.binding_name = NameHelper.read(in);
        _ob_v.binding_type = BindingTypeHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        Binding val)
    {
        NameHelper.write(out, val.binding_name);
        BindingTypeHelper.write(out, val.binding_type);
    }
}
