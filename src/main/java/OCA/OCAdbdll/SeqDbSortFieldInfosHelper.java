/*
 * Moves DbSortFieldInfo arrays between Java and CORBA streams as a ulong-counted sequence, and
 * into or out of an Any tagged with a cached alias type code. read and write must stay mirror
 * images, because insert, extract and the DbUpdateSort request in the stub all use this one
 * layout.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class SeqDbSortFieldInfosHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbSortFieldInfo[] val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbSortFieldInfo[] extract(
        Any any)
    {
        // The check uses equivalent() rather than reference equality; a type that does not match
        // raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Built once, on the first call, and reused after that.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            typeCode_ = orb.create_alias_tc(id(), "SeqDbSortFieldInfos", orb.create_sequence_tc(0, DbSortFieldInfoHelper.type()));
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/SeqDbSortFieldInfos:1.0";
    }

    public static DbSortFieldInfo[] read(
        InputStream in)
    {
        DbSortFieldInfo[] _ob_v;
        int _i35 = in.read_ulong();
        _ob_v = new DbSortFieldInfo[_i35];
        for (int _i34 = 0; _i34 < _i35; _i34++) {
            _ob_v[_i34] = DbSortFieldInfoHelper.read(in);
        }
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbSortFieldInfo[] val)
    {
        // For example, three sort fields are written as 3 followed by three encoded entries, and
        // read allocates exactly that many slots.
        out.write_ulong(val.length);
        for (int _i36 = 0; _i36 < val.length; _i36++) {
            DbSortFieldInfoHelper.write(out, val[_i36]);
        }
    }
}
