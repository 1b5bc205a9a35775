/*
 * Marshals the InfoObjectWireIteratorBatch3 alias, an unbounded sequence of
 * InfoObjectWireIteratorEx3 references. On the wire it is a ulong count followed by each element
 * as written by InfoObjectWireIteratorEx3Helper. insert and extract move that encoding through an
 * Any, and extract first checks that the TypeCodes are equivalent.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class InfoObjectWireIteratorBatch3Helper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        InfoObjectWireIteratorEx3[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static InfoObjectWireIteratorEx3[] extract(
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
            // A bound of 0 marks the sequence as unbounded, and the alias gives it this name and
            // ID.
            typeCode_ = orb.create_alias_tc(id(), "InfoObjectWireIteratorBatch3", orb.create_sequence_tc(0, InfoObjectWireIteratorEx3Helper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoObjectWireIteratorBatch3:3.0";
    }

    public static InfoObjectWireIteratorEx3[] read(
        InputStream in)
    {
        InfoObjectWireIteratorEx3[] _ob_v;
        // The unsigned count is stored in a signed int and sizes the array directly; a count of 0
        // yields an empty array with no element reads.
        int _ob_len49 = in.read_ulong();
        _ob_v = new InfoObjectWireIteratorEx3[_ob_len49];
        for (int _ob_i49 = 0; _ob_i49 < _ob_len49; _ob_i49++)
            _ob_v[_ob_i49] = InfoObjectWireIteratorEx3Helper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        InfoObjectWireIteratorEx3[] val)
    {
        // val must be non-null; its length goes first so the reader can size its array before
        // reading the elements.
        out.write_ulong(val.length);
        for (int _ob_i50 = 0; _ob_i50 < val.length; _ob_i50++)
            InfoObjectWireIteratorEx3Helper.write(out, val[_ob_i50]);
    }
}
