/*
 * Marshals an array of DbIndexInfo as a CORBA sequence: a count written as an unsigned long, then
 * each element encoded by DbIndexInfoHelper. type() builds an alias TypeCode named SeqDbIndexInfos
 * over an unbounded sequence once and caches it. insert and extract move the same encoding through
 * an Any, and extract throws BAD_OPERATION when the TypeCode is not equivalent.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbIndexInfosHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbIndexInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbIndexInfo[] extract(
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
            // Bound 0 leaves the sequence unbounded; the nested element TypeCode comes from
            // DbIndexInfoHelper.type().
            typeCode_ = orb.create_alias_tc(id(), "SeqDbIndexInfos", orb.create_sequence_tc(0, DbIndexInfoHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbIndexInfos:1.0";
    }

    public static DbIndexInfo[] read(
        InputStream in)
    {
        DbIndexInfo[] _ob_v;
        // The count sizes the array before the elements are read one by one in order; zero yields
        // an empty array rather than null.
        int _i23 = in.read_ulong();
        _ob_v = new DbIndexInfo[_i23];
        for (int _i22 = 0; _i22 < _i23; _i22++) {
            _ob_v[_i22] = DbIndexInfoHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbIndexInfo[] val)
    {
        // The count goes first so read can allocate before decoding; for example, four indexes are
        // written as 4 and then four encoded DbIndexInfo values.
        out.write_ulong(val.length);
        for (int _i24 = 0; _i24 < val.length; _i24++) {
            DbIndexInfoHelper.write(out, val[_i24]);
        }
    }
}
