/*
 * Reads and writes info_wire_ob_xrl4 arrays as a length-prefixed sequence, calling
 * info_wire_ob_xrl4Helper for each element. It is the inner layer that
 * InfoWireObjectsBatch_XRL4Helper repeats for each batch entry. insert, extract and type give the
 * same encoding an Any form and a lazily created alias TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class InfoWireObjects_XRL4Helper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        info_wire_ob_xrl4[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static info_wire_ob_xrl4[] extract(
        Any any)
    {
        // Decodes from a fresh input stream created from the Any on each call.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "InfoWireObjects_XRL4", orb.create_sequence_tc(0, info_wire_ob_xrl4Helper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoWireObjects_XRL4:3.0";
    }

    public static info_wire_ob_xrl4[] read(
        InputStream in)
    {
        info_wire_ob_xrl4[] _ob_v;
        // read_ulong arrives as a Java int, so a count above Integer.MAX_VALUE turns negative and
        // the array allocation throws NegativeArraySizeException; a count of 0 gives an empty
        // array.
        int _ob_len37 = in.read_ulong();
        _ob_v = new info_wire_ob_xrl4[_ob_len37];
        for (int _ob_i37 = 0; _ob_i37 < _ob_len37; _ob_i37++)
            _ob_v[_ob_i37] = info_wire_ob_xrl4Helper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        info_wire_ob_xrl4[] val)
    {
        out.write_ulong(val.length);
        for (int _ob_i38 = 0; _ob_i38 < val.length; _ob_i38++)
            info_wire_ob_xrl4Helper.write(out, val[_ob_i38]);
    }
}
