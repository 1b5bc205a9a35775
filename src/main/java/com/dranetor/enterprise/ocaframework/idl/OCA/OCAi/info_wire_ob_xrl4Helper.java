package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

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
        any.read_value(out.create_input_stream(), type());
    }

    public static info_wire_ob_xrl4 extract(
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
            StructMember[] members = new StructMember[9];
            members[0] = new StructMember("uid", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("parentId", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("objType", orb.get_primitive_tc(TCKind.tk_short), null);
            members[4] = new StructMember("options", orb.get_primitive_tc(TCKind.tk_long), null);
            members[5] = new StructMember("lastTimeStamp", orb.get_primitive_tc(TCKind.tk_long), null);
            members[6] = new StructMember("propBag", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_wchar)), null);
            members[7] = new StructMember("scheduleInfo", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_wchar)), null);
            members[8] = new StructMember("processingInfo", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_wchar)), null);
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
        _ob_v.uid = in.read_long();
        _ob_v.parentId = in.read_long();
        _ob_v.name = in.read_wstring();
        _ob_v.objType = in.read_short();
        _ob_v.options = in.read_long();
        _ob_v.lastTimeStamp = in.read_long();
        int _ob_len33 = in.read_ulong();
        _ob_v.propBag = new char[_ob_len33];
        in.read_wchar_array(_ob_v.propBag, 0, _ob_len33);
        int _ob_len34 = in.read_ulong();
        _ob_v.scheduleInfo = new char[_ob_len34];
        in.read_wchar_array(_ob_v.scheduleInfo, 0, _ob_len34);
        int _ob_len35 = in.read_ulong();
        _ob_v.processingInfo = new char[_ob_len35];
        in.read_wchar_array(_ob_v.processingInfo, 0, _ob_len35);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        info_wire_ob_xrl4 val)
    {
        out.write_long(val.uid);
        out.write_long(val.parentId);
        out.write_wstring(val.name);
        out.write_short(val.objType);
        out.write_long(val.options);
        out.write_long(val.lastTimeStamp);
        out.write_ulong(val.propBag.length);
        out.write_wchar_array(val.propBag, 0, val.propBag.length);
        out.write_ulong(val.scheduleInfo.length);
        out.write_wchar_array(val.scheduleInfo, 0, val.scheduleInfo.length);
        out.write_ulong(val.processingInfo.length);
        out.write_wchar_array(val.processingInfo, 0, val.processingInfo.length);
    }
}
