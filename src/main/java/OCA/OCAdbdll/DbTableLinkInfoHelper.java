/*
 * Converts DbTableLinkInfo to and from CORBA streams and Any values, and describes it with a
 * struct TypeCode. The stream carries no field names, so write and read must visit the fields in
 * the same order: cacheHandle, fromTableName, toTableName, nFields, fromFieldNames, toFieldNames.
 * insert and extract both use type(), which builds the TypeCode on first call and caches it in a
 * static field.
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

public final class DbTableLinkInfoHelper
{
    /**
     * Filled in by type() on first use and returned unchanged on later calls.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbTableLinkInfo val)
    {
        // Encodes the struct into a scratch stream, then has the Any read those bytes back tagged
        // with this struct's TypeCode.
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbTableLinkInfo extract(
        Any any)
    {
        // Only an Any whose TypeCode is equivalent to this struct's is decoded; anything else
        // raises BAD_OPERATION instead of misreading the bytes.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            // The ORB from the no-argument ORB.init() is used here only as a factory for
            // TypeCodes.
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[6];
            members[0] = new StructMember("cacheHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            // Bound 0 makes each wide-string member unbounded; the two integer members use CORBA
            // long, which maps to Java int.
            members[1] = new StructMember("fromTableName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("toTableName", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("nFields", orb.get_primitive_tc(TCKind.tk_long), null);
            members[4] = new StructMember("fromFieldNames", orb.create_wstring_tc(0), null);
            members[5] = new StructMember("toFieldNames", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "DbTableLinkInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        // This repository id is embedded in the TypeCode that extract compares against.
        return "IDL:OCA/OCAdbdll/DbTableLinkInfo:1.0";
    }

    public static DbTableLinkInfo read(
        InputStream in)
    {
        DbTableLinkInfo _ob_v = new DbTableLinkInfo();
        // Reads follow exactly the order write emits; changing one method without the other would
        // shift every later field.
        _ob_v.cacheHandle = in.read_long();
        _ob_v.fromTableName = in.read_wstring();
        _ob_v.toTableName = in.read_wstring();
        _ob_v.nFields = in.read_long();
        _ob_v.fromFieldNames = in.read_wstring();
        _ob_v.toFieldNames = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbTableLinkInfo val)
    {
        out.write_long(val.cacheHandle);
        out.write_wstring(val.fromTableName);
        out.write_wstring(val.toTableName);
        out.write_long(val.nFields);
        out.write_wstring(val.fromFieldNames);
        out.write_wstring(val.toFieldNames);
    }
}
