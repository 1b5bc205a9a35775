/*
 * Marshals the InfoObjectWireIteratorBatch_XRL4 alias, an unbounded sequence of
 * InfoObjectWireIterator_XRL4 values. On the wire it is a ulong element count followed by each
 * element as encoded by InfoObjectWireIterator_XRL4Helper. insert and extract carry that encoding
 * through an Any, and extract first checks that the TypeCodes are equivalent.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class InfoObjectWireIteratorBatch_XRL4Helper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        InfoObjectWireIterator_XRL4[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static InfoObjectWireIterator_XRL4[] extract(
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
            // Sequence bound 0 means unbounded; the element TypeCode comes from
            // InfoObjectWireIterator_XRL4Helper.
            typeCode_ = orb.create_alias_tc(id(), "InfoObjectWireIteratorBatch_XRL4", orb.create_sequence_tc(0, InfoObjectWireIterator_XRL4Helper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoObjectWireIteratorBatch_XRL4:3.0";
    }

    public static InfoObjectWireIterator_XRL4[] read(
        InputStream in)
    {
        InfoObjectWireIterator_XRL4[] _ob_v;
        // The count is stored in a signed int and sizes the array; a count of 0 gives an empty
        // array and reads nothing further.
        int _ob_len51 = in.read_ulong();
        _ob_v = new InfoObjectWireIterator_XRL4[_ob_len51];
        for (int _ob_i51 = 0; _ob_i51 < _ob_len51; _ob_i51++)
            _ob_v[_ob_i51] = InfoObjectWireIterator_XRL4Helper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        InfoObjectWireIterator_XRL4[] val)
    {
        // The count precedes the elements so the reader can allocate before decoding; a null val
        // throws NullPointerException here.
        out.write_ulong(val.length);
        for (int _ob_i52 = 0; _ob_i52 < val.length; _ob_i52++)
            InfoObjectWireIterator_XRL4Helper.write(out, val[_ob_i52]);
    }
}
