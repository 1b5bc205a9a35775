/*
 * Marshals DbFieldInfo to and from CORBA streams and Any values. Its eleven members mix signed
 * longs, unbounded wide strings and four nested types, each encoded by its own helper:
 * DbTableInfoHelper, DbFieldKindHelper, DbSummaryOperationHelper and DbValueTypeHelper. read,
 * write and the members array in type() follow the same order, and that order is the wire layout.
 * type() builds and caches a struct TypeCode that embeds the nested helpers' TypeCodes.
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

public final class DbFieldInfoHelper
{
    /**
     * Filled on the first type() call; later calls return the same object.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFieldInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFieldInfo extract(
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
            StructMember[] members = new StructMember[11];
            members[0] = new StructMember("cacheHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            // The nested TypeCodes are requested from their helpers here, so any not yet built are
            // created before this struct's TypeCode.
            members[1] = new StructMember("table", DbTableInfoHelper.type(), null);
            members[2] = new StructMember("fieldKind", DbFieldKindHelper.type(), null);
            members[3] = new StructMember("name", orb.create_wstring_tc(0), null);
            members[4] = new StructMember("description", orb.create_wstring_tc(0), null);
            members[5] = new StructMember("summaryOperation", DbSummaryOperationHelper.type(), null);
            members[6] = new StructMember("expression", orb.create_wstring_tc(0), null);
            members[7] = new StructMember("dataType", DbValueTypeHelper.type(), null);
            members[8] = new StructMember("length", orb.get_primitive_tc(TCKind.tk_long), null);
            members[9] = new StructMember("attributes", orb.get_primitive_tc(TCKind.tk_long), null);
            members[10] = new StructMember("precision", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "DbFieldInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbFieldInfo:1.0";
    }

    public static DbFieldInfo read(
        InputStream in)
    {
        // Starts from an empty struct and fills it member by member. There is no length prefix, so
        // each nested read must consume exactly what its matching write produced.
        DbFieldInfo _ob_v = new DbFieldInfo();
        _ob_v.cacheHandle = in.read_long();
        // The whole DbTableInfo is decoded inline at this point, before fieldKind.
        _ob_v.table = DbTableInfoHelper.read(in);
        _ob_v.fieldKind = DbFieldKindHelper.read(in);
        _ob_v.name = in.read_wstring();
        _ob_v.description = in.read_wstring();
        _ob_v.summaryOperation = DbSummaryOperationHelper.read(in);
        _ob_v.expression = in.read_wstring();
        _ob_v.dataType = DbValueTypeHelper.read(in);
        _ob_v.length = in.read_long();
        _ob_v.attributes = in.read_long();
        _ob_v.precision = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbFieldInfo val)
    {
        // Mirrors read: cacheHandle, table, fieldKind, name, description, summaryOperation,
        // expression, dataType, then length, attributes and precision.
        out.write_long(val.cacheHandle);
        DbTableInfoHelper.write(out, val.table);
        DbFieldKindHelper.write(out, val.fieldKind);
        out.write_wstring(val.name);
        out.write_wstring(val.description);
        DbSummaryOperationHelper.write(out, val.summaryOperation);
        out.write_wstring(val.expression);
        DbValueTypeHelper.write(out, val.dataType);
        out.write_long(val.length);
        out.write_long(val.attributes);
        out.write_long(val.precision);
    }
}
