/*
 * Marshals an array of DbFieldInfo as a CORBA sequence: a length prefix followed by each element
 * encoded by DbFieldInfoHelper. type() wraps an unbounded sequence TypeCode in an alias named
 * SeqDbFieldInfos and caches the result. extract checks the Any's TypeCode with equivalent()
 * before decoding and throws BAD_OPERATION otherwise.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbFieldInfosHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFieldInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFieldInfo[] extract(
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
            // Bound 0 makes the sequence unbounded; building it also calls
            // DbFieldInfoHelper.type() for the element TypeCode.
            typeCode_ = orb.create_alias_tc(id(), "SeqDbFieldInfos", orb.create_sequence_tc(0, DbFieldInfoHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbFieldInfos:1.0";
    }

    public static DbFieldInfo[] read(
        InputStream in)
    {
        DbFieldInfo[] _ob_v;
        // The count read first sizes the array before any element is decoded; a count of 0 gives
        // an empty array, not null.
        int _i14 = in.read_ulong();
        _ob_v = new DbFieldInfo[_i14];
        for (int _i13 = 0; _i13 < _i14; _i13++) {
            _ob_v[_i13] = DbFieldInfoHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbFieldInfo[] val)
    {
        // The length prefix must come before the elements because read allocates from it; for
        // example, three elements are written as the count 3 and then three encoded DbFieldInfo
        // values.
        out.write_ulong(val.length);
        for (int _i15 = 0; _i15 < val.length; _i15++) {
            DbFieldInfoHelper.write(out, val[_i15]);
        }
    }
}
