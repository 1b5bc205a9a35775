/*
 * Encodes a table of rows as a sequence of sequences: write emits the row count and then each row
 * through SeqRowValuesHelper, which adds its own count before that row's datum_value elements. The
 * alias type code nests SeqRowValuesHelper.type() inside an unbounded sequence in the same way.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqRowDataHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        datum_value[][] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static datum_value[][] extract(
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
            typeCode_ = orb.create_alias_tc(id(), "SeqRowData", orb.create_sequence_tc(0, SeqRowValuesHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqRowData:1.0";
    }

    public static datum_value[][] read(
        InputStream in)
    {
        datum_value[][] _ob_v;
        int _i32 = in.read_ulong();
        // Only the outer dimension is allocated here; each row array comes from
        // SeqRowValuesHelper.read, so rows may differ in length.
        _ob_v = new datum_value[_i32][];
        for (int _i31 = 0; _i31 < _i32; _i31++) {
            _ob_v[_i31] = SeqRowValuesHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        datum_value[][] val)
    {
        out.write_ulong(val.length);
        // For example, rows of 2 and 3 values are written as 2, then 2 and two values, then 3 and
        // three values.
        for (int _i33 = 0; _i33 < val.length; _i33++) {
            SeqRowValuesHelper.write(out, val[_i33]);
        }
    }
}
