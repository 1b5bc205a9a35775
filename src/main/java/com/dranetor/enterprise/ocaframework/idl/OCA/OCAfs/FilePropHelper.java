package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class FilePropHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        FileProp val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static FileProp extract(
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
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("isDir", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[2] = new StructMember("size", orb.get_primitive_tc(TCKind.tk_longlong), null);
            members[3] = new StructMember("lastModified", orb.get_primitive_tc(TCKind.tk_longlong), null);
            typeCode_ = orb.create_struct_tc(id(), "FileProp", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAfs/FileProp:3.0";
    }

    public static FileProp read(
        InputStream in)
    {
        FileProp _ob_v = new FileProp();
        _ob_v.name = in.read_wstring();
        _ob_v.isDir = in.read_boolean();
        _ob_v.size = in.read_longlong();
        _ob_v.lastModified = in.read_longlong();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        FileProp val)
    {
        out.write_wstring(val.name);
        out.write_boolean(val.isDir);
        out.write_longlong(val.size);
        out.write_longlong(val.lastModified);
    }
}
