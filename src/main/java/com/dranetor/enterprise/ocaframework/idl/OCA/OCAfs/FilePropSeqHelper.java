/*
 * Marshals FileProp arrays as the FilePropSeq alias of an unbounded sequence, and uses
 * FilePropHelper for each element. On the wire this is a 32-bit unsigned count followed by that
 * many structs. insert and extract go through an Any's stream and check TypeCodes the same way the
 * struct helper does.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class FilePropSeqHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        FileProp[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static FileProp[] extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // The alias TypeCode wraps FilePropHelper.type(), so building it also builds the struct
        // TypeCode if that has not been done yet.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "FilePropSeq", orb.create_sequence_tc(0, FilePropHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAfs/FilePropSeq:3.0";
    }

    /**
     * Sizes the array from the count first and then fills each slot in order; for example, a count
     * of 2 gives a two-element array read from two consecutive structs.
     */
    public static FileProp[] read(
        InputStream in)
    {
        FileProp[] _ob_v;
        int _ob_len17 = in.read_ulong();
        _ob_v = new FileProp[_ob_len17];
        for (int _ob_i17 = 0; _ob_i17 < _ob_len17; _ob_i17++)
            _ob_v[_ob_i17] = FilePropHelper.read(in);
        return _ob_v;
    }

    /**
     * val must not be null because its length is read; an empty array writes only a zero count.
     */
    public static void write(
        OutputStream out,
        FileProp[] val)
    {
        out.write_ulong(val.length);
        for (int _ob_i18 = 0; _ob_i18 < val.length; _ob_i18++)
            FilePropHelper.write(out, val[_ob_i18]);
    }
}
