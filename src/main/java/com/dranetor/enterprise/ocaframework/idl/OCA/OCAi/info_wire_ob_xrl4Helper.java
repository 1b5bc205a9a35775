/*
 * Converts info_wire_ob_xrl4 structs to and from CORBA streams and Any values, and describes their
 * layout as a struct TypeCode. The layout is six scalars followed by three octet sequences handled
 * by SeqOctetHelper. read, write and the member list in type() share one field order and must
 * change together. insert marshals into the Any's own output stream and reloads it with the
 * TypeCode, while extract decodes only for an equivalent TypeCode. The TypeCode is built lazily
 * and cached statically.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.enterprise.ocaframework.idl.OCA.SeqOctetHelper;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class info_wire_ob_xrl4Helper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        info_wire_ob_xrl4 val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reloads the Any from the bytes just written, so its stored value and its TypeCode agree.
        any.read_value(out.create_input_stream(), type());
    }

    public static info_wire_ob_xrl4 extract(
        Any any)
    {
        // Structural equivalence is enough to decode; any other TypeCode gets BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Built on the first call that finds the cache empty and reused afterwards; member order
        // must match read and write exactly.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[9];
            members[0] = new StructMember("uid", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("parentId", orb.get_primitive_tc(TCKind.tk_long), null);
            // A bound of 0 makes the wide string unbounded.
            members[2] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("objType", orb.get_primitive_tc(TCKind.tk_short), null);
            members[4] = new StructMember("options", orb.get_primitive_tc(TCKind.tk_long), null);
            members[5] = new StructMember("lastTimeStamp", orb.get_primitive_tc(TCKind.tk_long), null);
            // The three trailing members are octet sequences, matching the byte[] fields.
            members[6] = new StructMember("propBag", SeqOctetHelper.type(), null);
            members[7] = new StructMember("scheduleInfo", SeqOctetHelper.type(), null);
            members[8] = new StructMember("processingInfo", SeqOctetHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "info_wire_ob_xrl4", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/info_wire_ob_xrl4:3.0";
    }

    public static info_wire_ob_xrl4 read(
        InputStream in)
    {
        info_wire_ob_xrl4 _ob_v = new info_wire_ob_xrl4();
        // Read order mirrors write: uid, parentId, name, objType, options, lastTimeStamp, then the
        // three byte sequences.
        _ob_v.uid = in.read_long();
        _ob_v.parentId = in.read_long();
        _ob_v.name = in.read_wstring();
        _ob_v.objType = in.read_short();
        _ob_v.options = in.read_long();
        _ob_v.lastTimeStamp = in.read_long();
        _ob_v.propBag = SeqOctetHelper.read(in);
        _ob_v.scheduleInfo = SeqOctetHelper.read(in);
        _ob_v.processingInfo = SeqOctetHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        info_wire_ob_xrl4 val)
    {
        // A null val throws NullPointerException at the first field access; the order here is the
        // wire layout.
        out.write_long(val.uid);
        out.write_long(val.parentId);
        out.write_wstring(val.name);
        out.write_short(val.objType);
        out.write_long(val.options);
        out.write_long(val.lastTimeStamp);
        SeqOctetHelper.write(out, val.propBag);
        SeqOctetHelper.write(out, val.scheduleInfo);
        SeqOctetHelper.write(out, val.processingInfo);
    }
}
