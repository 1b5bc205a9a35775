/*
 * Marshals the NotEmpty exception, which has no members, so its wire form is the repository id
 * string and nothing else. write emits id(). read requires the next string to match it, raises
 * MARSHAL otherwise, and then returns a new instance. insert and extract carry this form through
 * an Any, and extract first demands a TypeCode equivalent to the one type() builds once and
 * caches.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class NotEmptyHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        NotEmpty val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static NotEmpty extract(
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
            StructMember[] members = new StructMember[0];
            typeCode_ = orb.create_exception_tc(id(), "NotEmpty", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NamingContext/NotEmpty:1.0";
    }

    public static NotEmpty read(
        InputStream in)
    {
        // An id from any other exception, such as AlreadyBound's, does not match and aborts with
        // MARSHAL.
        if (!id().equals(in.read_string()))
            throw new MARSHAL();
        NotEmpty _ob_v = new NotEmpty();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        NotEmpty val)
    {
        out.write_string(id());
    }
}
