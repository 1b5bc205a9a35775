/*
 * Encodes DbValue arrays, which the stub uses for parameter values and record values, as a ulong
 * count followed by each element through DbValueHelper. insert and extract apply the same encoding
 * inside an Any, guarded by a cached alias type code.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbValuesHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbValue[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Writing first and then reading back into the Any with type() leaves the Any holding the
        // encoded array together with its alias code.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbValue[] extract(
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
            typeCode_ = orb.create_alias_tc(id(), "SeqDbValues", orb.create_sequence_tc(0, DbValueHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbValues:1.0";
    }

    public static DbValue[] read(
        InputStream in)
    {
        DbValue[] _ob_v;
        // For example, a count of 4 allocates four slots and calls DbValueHelper.read four times,
        // in stream order.
        int _i11 = in.read_ulong();
        _ob_v = new DbValue[_i11];
        for (int _i10 = 0; _i10 < _i11; _i10++) {
            _ob_v[_i10] = DbValueHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbValue[] val)
    {
        // The length prefix is written as a ulong taken from the Java int length.
        out.write_ulong(val.length);
        for (int _i12 = 0; _i12 < val.length; _i12++) {
            DbValueHelper.write(out, val[_i12]);
        }
    }
}
