/*
 * Converts the connector exception to and from streams and Any values. write puts the repository
 * id first and then the three fields in a fixed order, and read expects that same order, checking
 * the id before anything else. insert and extract route through these two methods, tagging or
 * checking the value with the type code that type() builds.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SBSignOnConnectorExceptionHelper {
    private static TypeCode typeCode_;

    public static void insert(Any any, SBSignOnConnectorException val) {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static SBSignOnConnectorException extract(Any any) {
        // The stream is only read when the Any's type code is equivalent to this exception's;
        // otherwise BAD_OPERATION is thrown rather than misreading the data.
        if (any.type().equivalent(type())) return read(any.create_input_stream()); else throw new BAD_OPERATION();
    }

    /** Builds the exception type code lazily on first use. */
    public static TypeCode type() {
        // Built on the first call and kept in the static field; once it is set, later calls return
        // the cached value.
        if (typeCode_ == null) {
            ORB orb=ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember();
            members[0].name = "m_Status";
            members[0].type = orb.get_primitive_tc(TCKind.tk_short);
            members[1] = new StructMember();
            members[1].name = "m_Details";
            members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
            members[2] = new StructMember();
            members[2].name = "m_Inherit";
            members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
            typeCode_ = orb.create_exception_tc(id(), "SBSignOnConnectorException", members);
        }
        return typeCode_;
    }

    public static String id() {
        return "IDL:connector/SBSignOnConnectorException:1.0";
    }

    public static SBSignOnConnectorException read(InputStream in) {
        // A stream whose leading string is not this exception's id raises MARSHAL, so the fields
        // are never read from another type's data.
        if (!id().equals(in.read_string())) { throw new MARSHAL(); }
        SBSignOnConnectorException _ob_v = new SBSignOnConnectorException();
        _ob_v.m_Status = in.read_short();
        _ob_v.m_Details = in.read_wstring();
        _ob_v.m_Inherit = in.read_wstring();
        return _ob_v;
    }

    public static void write(OutputStream out, SBSignOnConnectorException val) {
        // The id must precede the fields because read consumes and checks it first.
        out.write_string(id());
        out.write_short(val.m_Status);
        out.write_wstring(val.m_Details);
        out.write_wstring(val.m_Inherit);
    }

}
