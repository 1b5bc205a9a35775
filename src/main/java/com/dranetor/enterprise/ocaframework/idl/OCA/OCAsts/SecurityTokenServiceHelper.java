/*
 * Static marshalling support for SecurityTokenService references. It wraps them in and unwraps
 * them from Any values, reads and writes them on streams, and narrows generic object references.
 * type() builds the interface type code once, and insert, extract and the Holder's _type rely on
 * that cached value.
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

public final class SecurityTokenServiceHelper
{
    /**
     * Filled by the first type() call and returned as is afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        SecurityTokenService s)
    {
        // Marshals the reference into the Any's own stream and reads it back under this type code,
        // so the Any carries both the value and its type.
        OutputStream out = any.create_output_stream();
        SecurityTokenServiceHelper.write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    public static SecurityTokenService extract(
        Any any)
    {
        // An Any of any other type, as judged by TypeCode.equivalent, throws BAD_OPERATION instead
        // of being read.
        if (any.type().equivalent(type()))
            return SecurityTokenServiceHelper.read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            // The singleton ORB from the argument-less init serves only as a type-code factory
            // here.
            ORB orb = ORB.init();
            typeCode_ = orb.create_interface_tc(id(), "SecurityTokenService");
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAsts/SecurityTokenService:1.0";
    }

    public static SecurityTokenService read(
        InputStream in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = in.read_Object();
        if (obj == null)
            return null;
        // A reference that already implements the interface is returned directly; any other is
        // given a new stub that shares its delegate, with no type check.
        try {
            return (SecurityTokenService) obj;
        } catch (ClassCastException e) {
            ObjectImpl objb = (ObjectImpl) obj;
            _SecurityTokenServiceStub stub = new _SecurityTokenServiceStub();
            stub._set_delegate(objb._get_delegate());
            return stub;
        }
    }

    public static void write(
        OutputStream out,
        SecurityTokenService s)
    {
        out.write_Object(s);
    }

    public static SecurityTokenService narrow(
        com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj != null) {
            try {
                return (SecurityTokenService) obj;
            } catch (ClassCastException e) {
                // narrow asks _is_a first, which may involve the remote object, and throws
                // BAD_PARAM when the object is not of this interface.
                if (obj._is_a(id())) {
                    _SecurityTokenServiceStub stub2 = new _SecurityTokenServiceStub();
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
