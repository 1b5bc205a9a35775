/*
 * Converts DbQueryDefinition1 to and from the CORBA stream encoding and Any values. read and write
 * handle the four fields in one fixed order: nTables, tables, nRequiredFields, requiredFields. The
 * two arrays are delegated to the sequence helpers, and insert and extract route through those
 * same methods. type() builds the struct TypeCode on first use and caches it in typeCode_, and
 * extract compares against it before decoding.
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

public final class DbQueryDefinition1Helper
{
    /**
     * Cached struct TypeCode, null until the first type() call builds it.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbQueryDefinition1 val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Writing and then reading back leaves the Any holding the encoded value, tagged with this
        // struct's TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbQueryDefinition1 extract(
        Any any)
    {
        // Uses structural equivalence, not identity, so an Any whose TypeCode has the same shape
        // still decodes; any other type raises BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember("nTables", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("tables", SeqDbTableInfosHelper.type(), null);
            members[2] = new StructMember("nRequiredFields", orb.get_primitive_tc(TCKind.tk_long), null);
            members[3] = new StructMember("requiredFields", SeqDbFieldInfosHelper.type(), null);
            // Member order here must match the field order used by read and write, or the TypeCode
            // would describe a different layout.
            typeCode_ = orb.create_struct_tc(id(), "DbQueryDefinition1", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbQueryDefinition1:1.0";
    }

    public static DbQueryDefinition1 read(
        InputStream in)
    {
        DbQueryDefinition1 _ob_v = new DbQueryDefinition1();
        _ob_v.nTables = in.read_long();
        _ob_v.tables = SeqDbTableInfosHelper.read(in);
        _ob_v.nRequiredFields = in.read_long();
        _ob_v.requiredFields = SeqDbFieldInfosHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbQueryDefinition1 val)
    {
        out.write_long(val.nTables);
        SeqDbTableInfosHelper.write(out, val.tables);
        out.write_long(val.nRequiredFields);
        SeqDbFieldInfosHelper.write(out, val.requiredFields);
    }
}
