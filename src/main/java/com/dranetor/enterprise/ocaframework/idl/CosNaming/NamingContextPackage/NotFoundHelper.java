/*
 * Marshals the NotFound exception as its repository id string, then the why reason as an enum
 * ulong through NotFoundReasonHelper, then rest_of_name as a Name sequence through NameHelper.
 * read checks the id, throwing MARSHAL on a mismatch, and decodes the two members in that same
 * order. insert and extract move the encoding through an Any guarded by TypeCode equivalence.
 * type() caches an exception TypeCode whose members reuse the other helpers' TypeCodes.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NameHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class NotFoundHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        NotFound val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static NotFound extract(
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
            StructMember[] members = new StructMember[2];
            // Member order here must match the order that read and write use for why and
            // rest_of_name.
            members[0] = new StructMember("why", NotFoundReasonHelper.type(), null);
            members[1] = new StructMember("rest_of_name", NameHelper.type(), null);
            typeCode_ = orb.create_exception_tc(id(), "NotFound", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NamingContext/NotFound:1.0";
    }

    public static NotFound read(
        InputStream in)
    {
        if (!id().equals(in.read_string()))
            throw new MARSHAL();
        NotFound _ob_v = new NotFound();
        // For example, a missing_node reason with a one-component remainder decodes as ulong 0,
        // then count 1, then that component's id and kind.
        _ob_v.why = NotFoundReasonHelper.read(in);
        _ob_v.rest_of_name = NameHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        NotFound val)
    {
        out.write_string(id());
        NotFoundReasonHelper.write(out, val.why);
        NameHelper.write(out, val.rest_of_name);
    }
}
