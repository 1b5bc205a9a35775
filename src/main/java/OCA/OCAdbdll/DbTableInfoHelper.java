/*
 * Marshals DbTableInfo, a 17-member struct, to and from CORBA streams and Any containers. write
 * emits the members in declaration order, mixing 32-bit longs, wide strings and booleans with
 * three delegated encodings: qualifiers through SeqWstringHelper, tableType through
 * DbTableTypeHelper and binaryData through SeqOctetHelper. read consumes exactly the same sequence
 * into a fresh DbTableInfo, and type() lists the members in that order again. Any added or moved
 * field must therefore be changed in all three places at once. insert and extract wrap write and
 * read for Any values, with extract checking the type code first.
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

public final class DbTableInfoHelper
{
    /**
     * Cached after the first type() call; that call also requests the type codes of the three
     * delegated members.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbTableInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any is loaded from the just-written bytes and tagged with this struct's type code.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbTableInfo extract(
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
            // The array length, 17, must equal the number of fields read and written below.
            StructMember[] members = new StructMember[17];
            members[0] = new StructMember("cacheHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("tableName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("fullyQualifiedName", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("description", orb.create_wstring_tc(0), null);
            members[4] = new StructMember("nQualifiers", orb.get_primitive_tc(TCKind.tk_long), null);
            // qualifiers and binaryData take their type codes from their helpers rather than from
            // the ORB directly.
            members[5] = new StructMember("qualifiers", SeqWstringHelper.type(), null);
            members[6] = new StructMember("tableType", DbTableTypeHelper.type(), null);
            members[7] = new StructMember("internalName", orb.create_wstring_tc(0), null);
            members[8] = new StructMember("hasFieldDescriptions", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[9] = new StructMember("hasIndexInfo", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[10] = new StructMember("errorMessage", orb.create_wstring_tc(0), null);
            members[11] = new StructMember("isLinkable", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[12] = new StructMember("userDefinedTypeName", orb.create_wstring_tc(0), null);
            members[13] = new StructMember("binaryData", SeqOctetHelper.type(), null);
            members[14] = new StructMember("binaryDataLength", orb.get_primitive_tc(TCKind.tk_long), null);
            members[15] = new StructMember("isQuery", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[16] = new StructMember("sqlCommand", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "DbTableInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbTableInfo:1.0";
    }

    public static DbTableInfo read(
        InputStream in)
    {
        DbTableInfo _ob_v = new DbTableInfo();
        _ob_v.cacheHandle = in.read_long();
        _ob_v.tableName = in.read_wstring();
        _ob_v.fullyQualifiedName = in.read_wstring();
        _ob_v.description = in.read_wstring();
        // The count and the qualifier sequence are read as two separate items, one after the
        // other.
        _ob_v.nQualifiers = in.read_long();
        _ob_v.qualifiers = SeqWstringHelper.read(in);
        _ob_v.tableType = DbTableTypeHelper.read(in);
        _ob_v.internalName = in.read_wstring();
        _ob_v.hasFieldDescriptions = in.read_boolean();
        _ob_v.hasIndexInfo = in.read_boolean();
        _ob_v.errorMessage = in.read_wstring();
        _ob_v.isLinkable = in.read_boolean();
        _ob_v.userDefinedTypeName = in.read_wstring();
        // binaryDataLength arrives after the byte sequence, as its own long.
        _ob_v.binaryData = SeqOctetHelper.read(in);
        _ob_v.binaryDataLength = in.read_long();
        _ob_v.isQuery = in.read_boolean();
        _ob_v.sqlCommand = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbTableInfo val)
    {
        // Each write must sit at the same position as its read above; for example, swapping
        // tableName and description would still decode, because both are wide strings, but into
        // the wrong fields.
        out.write_long(val.cacheHandle);
        out.write_wstring(val.tableName);
        out.write_wstring(val.fullyQualifiedName);
        out.write_wstring(val.description);
        out.write_long(val.nQualifiers);
        SeqWstringHelper.write(out, val.qualifiers);
        DbTableTypeHelper.write(out, val.tableType);
        out.write_wstring(val.internalName);
        out.write_boolean(val.hasFieldDescriptions);
        out.write_boolean(val.hasIndexInfo);
        out.write_wstring(val.errorMessage);
        out.write_boolean(val.isLinkable);
        out.write_wstring(val.userDefinedTypeName);
        SeqOctetHelper.write(out, val.binaryData);
        out.write_long(val.binaryDataLength);
        out.write_boolean(val.isQuery);
        out.write_wstring(val.sqlCommand);
    }
}
