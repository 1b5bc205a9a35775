/*
 * Converts DbFetchTableInfoOptions to and from CORBA streams and Any values. The struct has one
 * member, so its encoding is exactly the encoding of its DbTableType, which DbTableTypeHelper
 * produces. type() wraps that helper's TypeCode in a one-member struct TypeCode and caches it.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbFetchTableInfoOptionsHelper
{
    /**
     * Cached struct TypeCode, created by the first type() call.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFetchTableInfoOptions val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFetchTableInfoOptions extract(
        Any any)
    {
        // TypeCode equivalence, not the Java class, decides whether the Any can be read; a
        // mismatch throws BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("tableType", DbTableTypeHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DbFetchTableInfoOptions", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbFetchTableInfoOptions:1.0";
    }

    public static DbFetchTableInfoOptions read(
        InputStream in)
    {
        DbFetchTableInfoOptions _ob_v = new DbFetchTableInfoOptions();
        _ob_v.tableType = DbTableTypeHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbFetchTableInfoOptions val)
    {
        // Nothing else is written, so a reader expects exactly one table-type value here.
        DbTableTypeHelper.write(out, val.tableType);
    }
}
