/*
 * Marshals arrays of CORBA object references as the ObjectSeq sequence type: a count followed by
 * each reference. The type code is an alias over an unbounded sequence of Object, built once and
 * then cached. For newServices replies, the client stubs call read and the servant base calls
 * write.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ObjectSeqHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        com.dranetor.thirdparty.org.omg.CORBA.Object[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.dranetor.thirdparty.org.omg.CORBA.Object[] extract(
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
            // The sequence bound of 0 means unbounded, and the alias carries the ObjectSeq
            // repository id and name around that sequence.
            typeCode_ = orb.create_alias_tc(id(), "ObjectSeq", orb.create_sequence_tc(0, orb.create_interface_tc("IDL:omg.org/CORBA/Object:1.0", "Object")));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:ImplServ/ObjectSeq:1.0";
    }

    public static com.dranetor.thirdparty.org.omg.CORBA.Object[] read(
        InputStream in)
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object[] _ob_v;
        // The count is read as an unsigned long into an int. For a count of 2, the loop makes two
        // read_Object calls and the returned array has length 2.
        int _ob_len107 = in.read_ulong();
        _ob_v = new com.dranetor.thirdparty.org.omg.CORBA.Object[_ob_len107];
        for (int _ob_i107 = 0; _ob_i107 < _ob_len107; _ob_i107++)
            _ob_v[_ob_i107] = in.read_Object();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        com.dranetor.thirdparty.org.omg.CORBA.Object[] val)
    {
        // An empty array writes only a count of 0.
        out.write_ulong(val.length);
        for (int _ob_i108 = 0; _ob_i108 < val.length; _ob_i108++)
            out.write_Object(val[_ob_i108]);
    }
}
