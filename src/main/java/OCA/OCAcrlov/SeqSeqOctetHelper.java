/*
 * Marshals an array of byte arrays as a sequence of SeqOctet sequences, handing each row to
 * SeqOctetHelper, and exposes the matching alias TypeCode for Any insert and extract.
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqSeqOctetHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        byte[][] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static byte[][] extract(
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
            // Nests SeqOctetHelper's alias, so the element type keeps its own name and id inside
            // this one.
            typeCode_ = orb.create_alias_tc(id(), "SeqSeqOctet", orb.create_sequence_tc(0, SeqOctetHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcrlov/SeqSeqOctet:1.0";
    }

    public static byte[][] read(
        InputStream in)
    {
        byte[][] _ob_v;
        int _i47 = in.read_ulong();
        // Only the outer dimension is allocated here; each row takes its own length from
        // SeqOctetHelper.read, so rows may differ in size.
        _ob_v = new byte[_i47][];
        for (int _i46 = 0; _i46 < _i47; _i46++) {
            _ob_v[_i46] = SeqOctetHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        byte[][] val)
    {
        // Two rows of 3 and 5 bytes are written as ulong 2, then ulong 3 and three bytes, then
        // ulong 5 and five bytes; the array and every row must be non-null.
        out.write_ulong(val.length);
        for (int _i48 = 0; _i48 < val.length; _i48++) {
            SeqOctetHelper.write(out, val[_i48]);
        }
    }
}
