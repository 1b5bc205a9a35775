/*
 * Encodes string arrays as a ulong count followed by each entry as a wide string. The same layout
 * is wrapped in an Any under a cached alias of an unbounded sequence of unbounded wstrings. The
 * stub uses read for qualifier lists.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqWstringHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        String[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static String[] extract(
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
            // Bound 0 on both the sequence code and the wstring code leaves the count and each
            // string's length unbounded.
            typeCode_ = orb.create_alias_tc(id(), "SeqWstring", orb.create_sequence_tc(0, orb.create_wstring_tc(0)));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqWstring:1.0";
    }

    public static String[] read(
        InputStream in)
    {
        String[] _ob_v;
        int _i8 = in.read_ulong();
        _ob_v = new String[_i8];
        for (int _i7 = 0; _i7 < _i8; _i7++) {
            // Strings come back in the order they were written; a count of 0 yields an empty
            // array.
            _ob_v[_i7] = in.read_wstring();
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        String[] val)
    {
        out.write_ulong(val.length);
        for (int _i9 = 0; _i9 < val.length; _i9++) {
            // Each entry goes through write_wstring in turn; for example, {"a","bc"} is written as
            // 2 and then the two wide strings.
            out.write_wstring(val[_i9]);
        }
    }
}
