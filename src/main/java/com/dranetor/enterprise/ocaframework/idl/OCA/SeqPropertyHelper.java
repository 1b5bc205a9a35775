/*
 * Converts between Java `property[]` and the `OCA/SeqProperty` IDL type, encoded as a ulong count
 * followed by each element in the encoding of `propertyHelper`. `insert` and `extract` wrap the
 * encoding in an `Any`, and `type` builds the alias type code once.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqPropertyHelper
{
    /**
     * Cached after the first `type()` call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        property[] val)
    {
        // Encodes into a scratch stream, then the any reads the bytes back under this type code.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static property[] extract(
        Any any)
    {
        // A type code that is not equivalent to `SeqProperty` raises `BAD_OPERATION` instead of
        // being decoded.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The element type code comes from `propertyHelper`, so it must be available on the
            // first call. A bound of 0 means unbounded.
            typeCode_ = orb.create_alias_tc(id(), "SeqProperty", orb.create_sequence_tc(0, propertyHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/SeqProperty:3.0";
    }

    public static property[] read(
        InputStream in)
    {
        property[] _ob_v;
        // The count sizes the array, then each element is decoded in turn; a count of 0 yields an
        // empty array.
        int _ob_len5 = in.read_ulong();
        _ob_v = new property[_ob_len5];
        for (int _ob_i5 = 0; _ob_i5 < _ob_len5; _ob_i5++)
            _ob_v[_ob_i5] = propertyHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        property[] val)
    {
        // A null array, or a null element handed to `propertyHelper`, fails during writing.
        out.write_ulong(val.length);
        for (int _ob_i6 = 0; _ob_i6 < val.length; _ob_i6++)
            propertyHelper.write(out, val[_ob_i6]);
    }
}
