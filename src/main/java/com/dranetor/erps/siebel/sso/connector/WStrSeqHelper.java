/*
 * Reads, writes and wraps a sequence of wide strings: an unsigned count followed by that many
 * strings. For example, {"a","b"} goes out as 2, "a", "b". The TypeCode is built once and cached.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class WStrSeqHelper
{
    /**
     * Built on the first call to type() and reused afterwards.
     */
    private static TypeCode typeCode_;

    public static void insert(Any a, String[] value)
    {
        // Marshals value into a fresh stream, then loads it into the Any tagged with the WStrSeq
        // alias TypeCode.
        OutputStream out = a.create_output_stream();
        write(out, value);
        a.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(Any a)
    {
        // Only an Any whose TypeCode is equivalent to WStrSeq is decoded; any other raises
        // BAD_OPERATION.
        if(a.type().equivalent(type())) return read(a.create_input_stream());
        else throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null)
        {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(WStrSeqHelper.id(), "WStrSeq", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_wstring)));
        }

        return typeCode_;
    }

    public static String id()
    {
        return "IDL:connector/WStrSeq:1.0";
    }

    public static String[] read(InputStream in)
    {
        String[] temp;

        // A count of zero yields an empty array, never null.
        temp = new String[in.read_ulong()];

        for(int i = 0; i < temp.length; i++)
        {
            temp[i] = in.read_wstring();
        }
        return temp;
    }

    public static void write(OutputStream out, String[] value)
    {
        // value must be non-null, because its length is written first.
        out.write_ulong(value.length);

        for(int i = 0; i < value.length; i++)
        {
            out.write_wstring(value[i]);
        }
    }
}
