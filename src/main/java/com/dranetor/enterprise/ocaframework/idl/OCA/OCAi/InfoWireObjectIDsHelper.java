/*
 * Marshals InfoWireObjectIDs, an unbounded sequence of 32-bit longs held as int[], to and from
 * streams and Any values. The wire form is a ulong count followed by the values, moved in bulk
 * with the long-array stream calls. insert and extract go through read and write, and type caches
 * its alias TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class InfoWireObjectIDsHelper
{
    /**
     * Null until the first type() call, then reused.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        int[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static int[] extract(
        Any any)
    {
        // Compares by TypeCode equivalence, so an Any of any other type yields BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // The element type is the primitive long TypeCode, and bound 0 means unbounded.
            typeCode_ = orb.create_alias_tc(id(), "InfoWireObjectIDs", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_long)));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAi/InfoWireObjectIDs:3.0";
    }

    public static int[] read(
        InputStream in)
    {
        int[] _ob_v;
        int _ob_len43 = in.read_ulong();
        _ob_v = new int[_ob_len43];
        // Reads all elements in one call. For example, count 3 followed by 4, 5 and 6 yields {4,
        // 5, 6}, and a count of 0 gives an empty array.
        in.read_long_array(_ob_v, 0, _ob_len43);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        int[] val)
    {
        out.write_ulong(val.length);
        out.write_long_array(val, 0, val.length);
    }
}
