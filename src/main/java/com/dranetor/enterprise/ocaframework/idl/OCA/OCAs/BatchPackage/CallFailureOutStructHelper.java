/*
 * Converts CallFailureOutStruct to and from the CORBA wire form and to and from Any values. write
 * sends Reason and Index as 32-bit longs and then the CallType ordinal through CallTypeHelper.
 * read takes them in the same order into a new instance. type() builds a struct type code with the
 * same three members in that order and caches it for insert and extract.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class CallFailureOutStructHelper
{
    /**
     * Built lazily by type() and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        CallFailureOutStruct val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static CallFailureOutStruct extract(
        Any any)
    {
        // Uses equivalent() rather than a reference comparison, so an Any typed by a separately
        // built but matching type code still extracts; any other type raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember("Reason", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("Index", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("CallType", CallTypeHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "CallFailureOutStruct", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/CallFailureOutStruct:3.0";
    }

    public static CallFailureOutStruct read(
        InputStream in)
    {
        CallFailureOutStruct _ob_v = new CallFailureOutStruct();
        // Field order here must match write and the member order in type(), because the stream
        // carries no field names.
        _ob_v.Reason = in.read_long();
        _ob_v.Index = in.read_long();
        _ob_v.CallType = CallTypeHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        CallFailureOutStruct val)
    {
        out.write_long(val.Reason);
        out.write_long(val.Index);
        CallTypeHelper.write(out, val.CallType);
    }
}
