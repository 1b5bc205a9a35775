/*
 * Encodes DbParameterInfo arrays as an unbounded sequence: write emits the ulong length and then
 * each element through DbParameterInfoHelper, and read undoes that step for step. insert and
 * extract wrap the same pair around an Any and check the alias type code that type() builds.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbParameterInfosHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbParameterInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Reading the marshalled bytes back into the Any together with type() makes the Any carry
        // the alias code, which extract later checks.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbParameterInfo[] extract(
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
            // Wraps a sequence with bound 0, meaning unbounded, in an alias named by id().
            typeCode_ = orb.create_alias_tc(id(), "SeqDbParameterInfos", orb.create_sequence_tc(0, DbParameterInfoHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbParameterInfos:1.0";
    }

    public static DbParameterInfo[] read(
        InputStream in)
    {
        DbParameterInfo[] _ob_v;
        // read_ulong returns a Java int, so a count above 2147483647 comes back negative and the
        // array allocation throws NegativeArraySizeException.
        int _i20 = in.read_ulong();
        _ob_v = new DbParameterInfo[_i20];
        for (int _i19 = 0; _i19 < _i20; _i19++) {
            _ob_v[_i19] = DbParameterInfoHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbParameterInfo[] val)
    {
        out.write_ulong(val.length);
        for (int _i21 = 0; _i21 < val.length; _i21++) {
            DbParameterInfoHelper.write(out, val[_i21]);
        }
    }
}
