/*
 * Marshals CannotProceed between Java objects, CORBA streams and Any values. write emits the
 * repository id, then cxt through NamingContextHelper, then rest_of_name through NameHelper. read
 * consumes the same three items in that order, and type() lists the two members in that order as
 * well, so these three methods must change together. insert and extract wrap write and read around
 * an Any.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.enterprise.ocaframework.idl.CosNaming.NameHelper;
import com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CannotProceedHelper
{
    public static void insert(Any a, CannotProceed that)
    {
        OutputStream out = a.create_output_stream();
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static CannotProceed extract(Any a)
    {
        if (!a.type().equivalent(type())) throw new BAD_OPERATION();
        return read(a.create_input_stream());

    }

    private static TypeCode typeCode_;

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            // Member order here must match the order used by read and write.
            ORB orb = ORB.init();
            StructMember[] fields =
                {
                new StructMember(),
                new StructMember(),
            };
            fields[0].name = "cxt";
            fields[0].type = NamingContextHelper.type();
            fields[1].name = "rest_of_name";
            fields[1].type = NameHelper.type();
            typeCode_ = orb.create_exception_tc(id(), "CannotProceed", fields);
        }
        return typeCode_;

    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/NamingContext/CannotProceed:1.0";

    }

    public static CannotProceed read(InputStream in)
    {
        // The leading id is checked first, so a stream holding another exception's id fails with
        // MARSHAL before any member is decoded.
        if (!id().equals(in.read_string())) throw new MARSHAL();
        // The detail text from the string constructor is never written, so a decoded exception's
        // message is just id().
        CannotProceed that = new CannotProceed();
        that.cxt = NamingContextHelper.read(in);
        that.rest_of_name = NameHelper.read(in);
        return that;

    }

    public static void write(OutputStream out, CannotProceed that)
    {
        out.write_string(id());
        NamingContextHelper.write(out, that.cxt);
        NameHelper.write(out, that.rest_of_name);
    }

}
