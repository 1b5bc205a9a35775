/*
 * Static marshalling support for SecurityTokenService2 references. insert and extract move a
 * reference into and out of an Any, read and write put it on CORBA streams, and narrow turns a
 * generic reference into the typed one. type() builds the TypeCode once and caches it, and insert,
 * extract and the Holder's _type all go through it.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SecurityTokenService2Helper
{
    /**
     * Built on the first call to type() and reused after that.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        SecurityTokenService2 s)
    {
        // Writes the reference to a stream made by the Any, then reads it back into the Any under
        // this type code, so the Any holds a marshalled value with the right type.
        OutputStream out = any.create_output_stream();
        SecurityTokenService2Helper.write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static SecurityTokenService2 extract(
        Any any)
    {
        // Only an Any whose type code is equivalent to type() is read; any other Any throws
        // BAD_OPERATION.
        if (any.type().equivalent(type()))
            return SecurityTokenService2Helper.read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            // The argument-less ORB.init() returns the singleton ORB, used here only to build the
            // interface type code.
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "SecurityTokenService2");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAsts/SecurityTokenService2:1.0";
    }

    public static SecurityTokenService2 read(
        InputStream in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        if (obj == null)
            return null;
        // If the object already implements the interface, the cast returns it as is; otherwise its
        // delegate is wrapped in a new stub without an _is_a check.
        try {
            return (SecurityTokenService2) obj;
        } catch (ClassCastException e) {
            ObjectImpl objb = (ObjectImpl) obj;
            _SecurityTokenService2Stub stub = new _SecurityTokenService2Stub();
            stub._set_delegate(objb._get_delegate());
            return stub;
        }
    }

    public static void write(
        OutputStream out,
        SecurityTokenService2 s)
    {
        out.write_Object(s);
    }

    public static SecurityTokenService2 narrow(
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj != null) {
            try {
                return (SecurityTokenService2) obj;
            } catch (ClassCastException e) {
                // Unlike read, narrow checks _is_a before wrapping, which may ask the remote
                // object; an object of another type throws BAD_PARAM.
                if (obj._is_a(id())) {
                    _SecurityTokenService2Stub stub2 = new _SecurityTokenService2Stub();
                    ObjectImpl objb = (ObjectImpl) obj;
                    stub2._set_delegate(objb._get_delegate());
                    return stub2;
                } else {
                    throw new BAD_PARAM();
                }
            }
        } else {
            return null;
        }
    }
}
