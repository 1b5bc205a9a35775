/*
 * Marshals DbMatchLogonInfoOptions arrays as a counted sequence and moves them into or out of an
 * Any under an alias type code. insert and extract both reuse write, read and the cached type(),
 * so there is one layout: a ulong count followed by each element as DbMatchLogonInfoOptionsHelper
 * encodes it.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbMatchLogonInfoOptionsHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbMatchLogonInfoOptions[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbMatchLogonInfoOptions[] extract(
        Any any)
    {
        // An Any of any other type raises BAD_OPERATION, and its stream is not read.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "SeqDbMatchLogonInfoOptions", orb.create_sequence_tc(0, DbMatchLogonInfoOptionsHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbMatchLogonInfoOptions:1.0";
    }

    public static DbMatchLogonInfoOptions[] read(
        InputStream in)
    {
        DbMatchLogonInfoOptions[] _ob_v;
        // A count of 0 yields an empty array; elements are read in the order write emitted them.
        int _i38 = in.read_ulong();
        _ob_v = new DbMatchLogonInfoOptions[_i38];
        for (int _i37 = 0; _i37 < _i38; _i37++) {
            _ob_v[_i37] = DbMatchLogonInfoOptionsHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbMatchLogonInfoOptions[] val)
    {
        // For example, two options go out as 2 followed by both encoded elements; a null array
        // throws NullPointerException before anything is written.
        out.write_ulong(val.length);
        for (int _i39 = 0; _i39 < val.length; _i39++) {
            DbMatchLogonInfoOptionsHelper.write(out, val[_i39]);
        }
    }
}
