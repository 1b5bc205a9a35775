/*
 * Converts FileProp structs to and from CORBA streams and Any values, and describes them to the
 * ORB with a struct TypeCode. read and write fix the wire order: the filename as a wide string,
 * then attr and size as 32-bit longs. insert and extract reuse those two methods through an Any's
 * own stream, and extract first checks the Any's TypeCode against type().
 */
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
    /**
     * Cached TypeCode, built on the first call to type() and returned unchanged afterwards.
     */
    private static TypeCode typeCode_ = null;

    /**
     * Marshals val into a scratch stream taken from the Any, then has the Any read it back
     * together with type(), so the Any ends up holding both the value and its TypeCode.
     */
    public static void insert(
        Any any,
        FileProp val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Throws BAD_OPERATION unless the Any's TypeCode is equivalent to this struct's, so a
     * mismatched Any is rejected before any bytes are read.
     */
    public static FileProp extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    /**
     * The member order here must match the order used by read and write; a wide-string bound of 0
     * means unbounded.
     */
    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember("m_filename", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("m_attr", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("m_size", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "FileProp", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAfs/FileProp:3.0";
    }

    /**
     * Fields are read in the same order that write emits them; reordering either method alone
     * would misread every later field.
     */
    public static FileProp read(
        InputStream in)
    {
        FileProp _ob_v = new FileProp();
        _ob_v.m_filename = in.read_wstring();
        _ob_v.m_attr = in.read_long();
        _ob_v.m_size = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        FileProp val)
    {
        out.write_wstring(val.m_filename);
        out.write_long(val.m_attr);
        out.write_long(val.m_size);
    }
}
