/*
 * Encodes one row, an array of datum_value, as a ulong count followed by each value through
 * datum_valueHelper. SeqRowDataHelper calls read and write here once per row, and insert and
 * extract wrap the same layout in an Any under an alias type code.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqRowValuesHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        datum_value[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static datum_value[] extract(
        Any any)
    {
        // Only an Any whose type is equivalent to this alias is read; any other type throws
        // BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "SeqRowValues", orb.create_sequence_tc(0, datum_valueHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqRowValues:1.0";
    }

    public static datum_value[] read(
        InputStream in)
    {
        datum_value[] _ob_v;
        int _i29 = in.read_ulong();
        // A count of 0 produces an empty row rather than null, so the row slots SeqRowDataHelper
        // fills are never null after a read.
        _ob_v = new datum_value[_i29];
        for (int _i28 = 0; _i28 < _i29; _i28++) {
            _ob_v[_i28] = datum_valueHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        datum_value[] val)
    {
        // A null row throws NullPointerException here, before the count is written.
        out.write_ulong(val.length);
        for (int _i30 = 0; _i30 < val.length; _i30++) {
            datum_valueHelper.write(out, val[_i30]);
        }
    }
}
