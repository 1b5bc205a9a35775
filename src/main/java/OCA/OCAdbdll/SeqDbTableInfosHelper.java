/*
 * Converts DbTableInfo arrays to and from a counted CORBA sequence and to and from an Any. The
 * stub calls write and read directly for table lists and table arguments, while insert and extract
 * wrap the same encoding with an alias type code from type().
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbTableInfosHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbTableInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbTableInfo[] extract(
        Any any)
    {
        // Decodes from a fresh input stream over the Any's contents only after the type check
        // passes; a mismatch throws BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "SeqDbTableInfos", orb.create_sequence_tc(0, DbTableInfoHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbTableInfos:1.0";
    }

    public static DbTableInfo[] read(
        InputStream in)
    {
        DbTableInfo[] _ob_v;
        // The count read here fixes the array size; a count of 0 returns an empty array without
        // reading any element.
        int _i17 = in.read_ulong();
        _ob_v = new DbTableInfo[_i17];
        for (int _i16 = 0; _i16 < _i17; _i16++) {
            _ob_v[_i16] = DbTableInfoHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbTableInfo[] val)
    {
        // A null array throws NullPointerException before the count is written.
        out.write_ulong(val.length);
        for (int _i18 = 0; _i18 < val.length; _i18++) {
            DbTableInfoHelper.write(out, val[_i18]);
        }
    }
}
