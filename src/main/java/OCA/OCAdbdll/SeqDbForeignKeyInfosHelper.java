/*
 * Marshals an array of DbForeignKeyInfo as a CORBA sequence: an unsigned-long count followed by
 * each element, encoded by DbForeignKeyInfoHelper. type() builds, once, an alias TypeCode named
 * SeqDbForeignKeyInfos over an unbounded sequence of the element TypeCode. insert and extract move
 * the same encoding in and out of an Any, and extract checks TypeCode equivalence first.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbForeignKeyInfosHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbForeignKeyInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbForeignKeyInfo[] extract(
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
            // Bound 0 marks the sequence as unbounded; the element TypeCode is taken from
            // DbForeignKeyInfoHelper.
            typeCode_ = orb.create_alias_tc(id(), "SeqDbForeignKeyInfos", orb.create_sequence_tc(0, DbForeignKeyInfoHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbForeignKeyInfos:1.0";
    }

    public static DbForeignKeyInfo[] read(
        InputStream in)
    {
        DbForeignKeyInfo[] _ob_v;
        // The array is sized from this count, and exactly that many elements are then read in
        // order; a count of 0 returns an empty array.
        int _i26 = in.read_ulong();
        _ob_v = new DbForeignKeyInfo[_i26];
        for (int _i25 = 0; _i25 < _i26; _i25++) {
            _ob_v[_i25] = DbForeignKeyInfoHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbForeignKeyInfo[] val)
    {
        // Writes the count ahead of the elements, matching read, which needs the length before
        // decoding anything; two keys become the count 2 and then two encoded entries.
        out.write_ulong(val.length);
        for (int _i27 = 0; _i27 < val.length; _i27++) {
            DbForeignKeyInfoHelper.write(out, val[_i27]);
        }
    }
}
