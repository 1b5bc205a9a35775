/*
 * Converts between Java `Any[]` and the `OCA/SeqAny` IDL type. `write` and `read` use a ulong
 * count followed by that many anys, `insert` and `extract` wrap that encoding inside an `Any`, and
 * `type` builds the alias type code once and caches it for later calls.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqAnyHelper
{
    /**
     * Filled on the first `type()` call and reused afterwards; `insert` and `extract` both go
     * through it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        Any[] val)
    {
        // `insert` encodes `val` into a scratch stream from the any, then has the any read it back
        // under this type code, so the any holds both the value and the alias type.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static Any[] extract(
        Any any)
    {
        // Compares type codes for equivalence, not identity. An any holding some other type raises
        // `BAD_OPERATION` instead of being decoded.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // A bound of 0 makes the sequence unbounded; it is wrapped in an alias carrying the
            // `SeqAny` name and this repository id.
            typeCode_ = orb.create_alias_tc(id(), "SeqAny", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_any)));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/SeqAny:3.0";
    }

    public static Any[] read(
        InputStream in)
    {
        Any[] _ob_v;
        // The count comes first. For example, 2 followed by two encoded anys yields a two-element
        // array, and 0 yields an empty array.
        int _ob_len7 = in.read_ulong();
        _ob_v = new Any[_ob_len7];
        for (int _ob_i7 = 0; _ob_i7 < _ob_len7; _ob_i7++)
            _ob_v[_ob_i7] = in.read_any();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        Any[] val)
    {
        // The length prefix must match the number of elements written after it. A null `val`
        // throws `NullPointerException` here.
        out.write_ulong(val.length);
        for (int _ob_i8 = 0; _ob_i8 < val.length; _ob_i8++)
            out.write_any(val[_ob_i8]);
    }
}
