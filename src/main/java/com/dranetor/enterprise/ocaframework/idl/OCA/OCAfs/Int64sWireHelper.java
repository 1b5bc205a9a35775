/*
 * Moves Int64sWire values to and from CORBA streams and Anys, and describes them with a struct
 * TypeCode of two longs. write and read fix the wire form, MS then LS. insert and extract route an
 * Any through those two methods. type() builds its TypeCode once and caches it in typeCode_, where
 * later calls and Int64sWire_TYPEHelper's alias reuse it.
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

public final class Int64sWireHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        Int64sWire val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any reads back what write encoded, so it ends up holding the value tagged with
        // type().
        any.read_value(out.create_input_stream(), type());
    }

    public static Int64sWire extract(
        Any any)
    {
        // equivalent() looks through aliases, so an Any typed as Int64sWire_TYPE also passes; any
        // other type raises BAD_OPERATION.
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
            members[0] = new StructMember("MS", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("LS", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "Int64sWire", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAfs/Int64sWire:3.0";
    }

    public static Int64sWire read(
        InputStream in)
    {
        Int64sWire _ob_v = new Int64sWire();
        // Order must match write: new Int64sWire(1, 2) goes out as long 1 then long 2 and comes
        // back the same way.
        _ob_v.MS = in.read_long();
        _ob_v.LS = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        Int64sWire val)
    {
        out.write_long(val.MS);
        out.write_long(val.LS);
    }
}
