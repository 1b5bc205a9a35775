/*
 * Encodes a String array as an unbounded sequence of unbounded wide strings, writing the count and
 * then each string, and decodes it in the same order. Like the other helpers here, it wraps this
 * layout in an Any through insert and extract. It names the layout with a lazily built alias
 * TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class UIDsHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        String[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(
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
            typeCode_ = orb.create_alias_tc(id(), "UIDs", orb.create_sequence_tc(0, orb.create_wstring_tc(0)));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/UIDs:3.0";
    }

    public static String[] read(
        InputStream in)
    {
        String[] _ob_v;
        // For {"x", "yz"} the stream carries 2, then "x", then "yz"; read allocates the array from
        // that count before reading any string.
        int _ob_len47 = in.read_ulong();
        _ob_v = new String[_ob_len47];
        for (int _ob_i47 = 0; _ob_i47 < _ob_len47; _ob_i47++)
            _ob_v[_ob_i47] = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        String[] val)
    {
        out.write_ulong(val.length);
        // A null array fails at val.length before the count is written.
        for (int _ob_i48 = 0; _ob_i48 < val.length; _ob_i48++)
            out.write_wstring(val[_ob_i48]);
    }
}
