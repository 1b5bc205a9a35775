/*
 * Handles Int64sWire values under the alias name Int64sWire_TYPE. Its TypeCode is an alias that
 * wraps Int64sWireHelper's struct TypeCode. read and write hand straight through to
 * Int64sWireHelper, so the wire form is the same two longs. insert and extract pass an Any through
 * these same methods.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class Int64sWire_TYPEHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        Int64sWire val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static Int64sWire extract(
        Any any)
    {
        // Because equivalent() looks through aliases, an Any typed as the plain Int64sWire struct
        // is accepted here too.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The alias adds only a name and id; the encoding comes entirely from the wrapped
            // struct TypeCode.
            typeCode_ = orb.create_alias_tc(id(), "Int64sWire_TYPE", Int64sWireHelper.type());
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAfs/Int64sWire_TYPE:3.0";
    }

    public static Int64sWire read(
        InputStream in)
    {
        Int64sWire _ob_v;
        _ob_v = Int64sWireHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        Int64sWire val)
    {
        Int64sWireHelper.write(out, val);
    }
}
