/*
 * Marshals the InfoWireObjectIDExs type, an unbounded sequence of ObjectID_Ex, to and from CORBA
 * streams and Any values. read and write define the wire form: a ulong count followed by each
 * element through ObjectID_ExHelper. insert and extract reuse them, and type builds the alias
 * TypeCode once and then caches it.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class InfoWireObjectIDExsHelper
{
    /**
     * Built on the first type() call and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        ObjectID_Ex[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reads the encoded bytes back into the Any together with this TypeCode, so that extract
        // can later check the type.
        any.read_value(out.create_input_stream(), type());
    }

    public static ObjectID_Ex[] extract(
        Any any)
    {
        // An Any holding any other type is rejected with BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // A sequence bound of 0 means the sequence is unbounded.
            typeCode_ = orb.create_alias_tc(id(), "InfoWireObjectIDExs", orb.create_sequence_tc(0, ObjectID_ExHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoWireObjectIDExs:3.0";
    }

    public static ObjectID_Ex[] read(
        InputStream in)
    {
        ObjectID_Ex[] _ob_v;
        int _ob_len45 = in.read_ulong();
        _ob_v = new ObjectID_Ex[_ob_len45];
        for (int _ob_i45 = 0; _ob_i45 < _ob_len45; _ob_i45++)
            _ob_v[_ob_i45] = ObjectID_ExHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        ObjectID_Ex[] val)
    {
        // val must not be null, since its length is written first. For example, two elements give
        // count 2 followed by two ObjectID_Ex encodings.
        out.write_ulong(val.length);
        for (int _ob_i46 = 0; _ob_i46 < val.length; _ob_i46++)
            ObjectID_ExHelper.write(out, val[_ob_i46]);
    }
}
