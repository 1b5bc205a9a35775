/*
 * Marshals an array of BatchOutChunk as the IDL sequence alias BatchOutStream. On the wire it is a
 * ulong element count followed by each element in order, and BatchOutChunkHelper encodes each
 * element. insert and extract move the array into and out of an Any through write and read. type()
 * builds the alias type code once and caches it.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class BatchOutStreamHelper
{
    /**
     * Stays null until the first type() call, then holds the shared alias type code.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        BatchOutChunk[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reads the bytes just written back into the Any under this alias type code, so that
        // extract's equivalence check accepts it later.
        any.read_value(out.create_input_stream(), type());
    }

    public static BatchOutChunk[] extract(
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
            // Bound 0 makes the sequence unbounded, and the alias wraps it so the type code
            // carries this repository id.
            typeCode_ = orb.create_alias_tc(id(), "BatchOutStream", orb.create_sequence_tc(0, BatchOutChunkHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAs/BatchPackage/BatchOutStream:3.0";
    }

    public static BatchOutChunk[] read(
        InputStream in)
    {
        BatchOutChunk[] _ob_v;
        // An empty array encodes as count 0 and decodes to a zero-length array rather than null.
        int _ob_len25 = in.read_ulong();
        _ob_v = new BatchOutChunk[_ob_len25];
        for (int _ob_i25 = 0; _ob_i25 < _ob_len25; _ob_i25++)
            _ob_v[_ob_i25] = BatchOutChunkHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        BatchOutChunk[] val)
    {
        // The count goes first so that read can size its array before decoding any element.
        out.write_ulong(val.length);
        for (int _ob_i26 = 0; _ob_i26 < val.length; _ob_i26++)
            BatchOutChunkHelper.write(out, val[_ob_i26]);
    }
}
