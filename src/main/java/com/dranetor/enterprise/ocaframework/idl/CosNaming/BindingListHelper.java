/*
 * Marshals a sequence of Binding values as the CORBA alias BindingList. write emits a ulong count
 * and then each element through BindingHelper, and read consumes them in that same order. insert
 * and extract move those bytes into and out of an Any, and extract refuses an Any whose TypeCode
 * is not equivalent to type(). type() builds the alias TypeCode once and then caches it in a
 * static field.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class BindingListHelper
{
    /**
     * Cached TypeCode; it stays null until the first type() call builds it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        Binding[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any reads back the bytes just written and tags them with this alias TypeCode, which
        // is what extract later checks against.
        any.read_value(out.create_input_stream(), type());
    }

    public static Binding[] extract(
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
            // Bound 0 makes the sequence unbounded, and the element TypeCode comes from
            // BindingHelper.
            typeCode_ = orb.create_alias_tc(id(), "BindingList", orb.create_sequence_tc(0, BindingHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:omg.org/CosNaming/BindingList:1.0";
    }

    public static Binding[] read(
        InputStream in)
    {
        Binding[] _ob_v;
        // The count prefix sizes the array; for example, a value of 3 makes the loop read exactly
        // three Binding structs.
        int _ob_len105 = in.read_ulong();
        _ob_v = new Binding[_ob_len105];
        for (int _ob_i105 = 0; _ob_i105 < _ob_len105; _ob_i105++)
            _ob_v[_ob_i105] = BindingHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        Binding[] val)
    {
        out.write_ulong(val.length);
        for (int _ob_i106 = 0; _ob_i106 < val.length; _ob_i106++)
            BindingHelper.write(out, val[_ob_i106]);
    }
}
