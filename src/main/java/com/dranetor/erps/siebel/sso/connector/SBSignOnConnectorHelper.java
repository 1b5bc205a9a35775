/*
 * Converts connector object references to and from streams and Any values and narrows general
 * CORBA objects to the connector type. Objects that already implement the interface are returned
 * as they are; others are wrapped in a stub that shares the original's delegate, so calls go
 * through the same underlying connection.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SBSignOnConnectorHelper {
    private static TypeCode typeCode_;

    public static void insert(Any any, SBSignOnConnector val) {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static SBSignOnConnector extract(Any any) {
        if (any.type().equivalent(type())) return read(any.create_input_stream()); else throw new BAD_OPERATION();
    }

    /** Builds the interface type code lazily on first use. */
    public static TypeCode type() {
        if (typeCode_ == null) {
           ORB orb=ORB.init();
           typeCode_ = orb.create_interface_tc(id(), "SBSignOnConnector");
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:connector/SBSignOnConnector:1.0";
    }

    public static SBSignOnConnector read(InputStream in) {
        com.dranetor.thirdparty.org.omg.CORBA.Object _ob_v = in.read_Object();
        // A null reference on the stream yields null instead of a stub.
        if (_ob_v == null) return null;
        try {
            return (SBSignOnConnector) _ob_v;
        } catch (ClassCastException ex) {}
        // Here the reference is assumed to be an ObjectImpl, whose delegate the new stub takes
        // over.
        ObjectImpl _ob_impl = (ObjectImpl) _ob_v;
        _SBSignOnConnectorStub _ob_stub = new _SBSignOnConnectorStub();
        _ob_stub._set_delegate(_ob_impl._get_delegate());
        return _ob_stub;
    }

    public static void write(OutputStream out, SBSignOnConnector val) {
        out.write_Object(val);
    }

    public static SBSignOnConnector narrow(com.dranetor.thirdparty.org.omg.CORBA.Object val) {
        if (val != null) {
            try {
                return (SBSignOnConnector) val;
            } catch (ClassCastException ex) {}
            // _is_a asks the object whether it supports the connector id; a negative answer throws
            // BAD_PARAM.
            if (val._is_a(id())) {
                _SBSignOnConnectorStub _ob_stub = new _SBSignOnConnectorStub();
                ObjectImpl _ob_impl = (ObjectImpl) val;
                _ob_stub._set_delegate(_ob_impl._get_delegate());
                return _ob_stub;
            } else {
                throw new BAD_PARAM();
            }
        }
        // Narrowing null returns null without any check.
        return null;
    }
}
