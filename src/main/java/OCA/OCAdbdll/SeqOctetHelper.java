/*
 * Encodes byte arrays as a counted octet sequence; the stub uses it for LOB buffers. Unlike the
 * element helpers, the bytes move as one block through the stream's octet-array calls rather than
 * one element at a time. insert and extract wrap the same layout in an Any under a cached alias
 * type code.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqOctetHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        byte[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static byte[] extract(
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
            // The element type is the primitive octet code obtained from the ORB.
            typeCode_ = orb.create_alias_tc(id(), "SeqOctet", orb.create_sequence_tc(0, orb.get_primitive_tc(TCKind.tk_octet)));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqOctet:1.0";
    }

    public static byte[] read(
        InputStream in)
    {
        byte[] _ob_v;
        int _i5 = in.read_ulong();
        _ob_v = new byte[_i5];
        // Reads exactly the announced number of bytes into the new array; for example, a count of
        // 5 fills indices 0 to 4.
        in.read_octet_array(_ob_v, 0, _i5);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        byte[] val)
    {
        out.write_ulong(val.length);
        out.write_octet_array(val, 0, val.length);
    }
}
