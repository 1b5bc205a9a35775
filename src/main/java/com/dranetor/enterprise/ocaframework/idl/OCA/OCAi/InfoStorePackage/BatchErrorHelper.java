/*
 * Marshals BatchError to and from streams and Any values, and describes it with a struct TypeCode
 * of two unbounded long sequences, built once and cached. write and read use the same layout in
 * the same order: a ulong count and then the elements for failedItems, followed by the same for
 * failureCodes.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class BatchErrorHelper
{
    /**
     * Null until type() first builds the struct TypeCode; after that it is reused.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        BatchError val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static BatchError extract(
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
            StructMember[] members = new StructMember[2];
            // A sequence bound of 0 marks the sequence as unbounded.
            members[0] = new StructMember("failedItems", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_long)), null);
            members[1] = new StructMember("failureCodes", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_long)), null);
            typeCode_ = orb.create_struct_tc(id(), "BatchError", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoStorePackage/BatchError:3.0";
    }

    public static BatchError read(
        InputStream in)
    {
        BatchError _ob_v = new BatchError();
        // Each array is sized from the count that is read just before its elements.
        int _ob_len53 = in.read_ulong();
        _ob_v.failedItems = new int[_ob_len53];
        in.read_long_array(_ob_v.failedItems, 0, _ob_len53);
        int _ob_len54 = in.read_ulong();
        _ob_v.failureCodes = new int[_ob_len54];
        in.read_long_array(_ob_v.failureCodes, 0, _ob_len54);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        BatchError val)
    {
        // Both arrays must be non-null, since their lengths are read. For failedItems {3, 7} and
        // failureCodes {1}, the stream receives 2, 3, 7, 1, 1.
        out.write_ulong(val.failedItems.length);
        out.write_long_array(val.failedItems, 0, val.failedItems.length);
        out.write_ulong(val.failureCodes.length);
        out.write_long_array(val.failureCodes, 0, val.failureCodes.length);
    }
}
