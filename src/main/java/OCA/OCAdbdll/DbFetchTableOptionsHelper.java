/*
 * Marshals DbFetchTableOptions as a seven-member CORBA struct: two unbounded wide strings followed
 * by five booleans. read and write handle the fields in the same order as the members array in
 * type(). That shared order is the wire format, so adding or moving a field means changing all
 * three together. insert writes the struct and gives the bytes to the Any with the cached
 * TypeCode. extract reads them back only after the TypeCode matches.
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

public final class DbFetchTableOptionsHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFetchTableOptions val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFetchTableOptions extract(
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
            StructMember[] members = new StructMember[7];
            // Bound 0 declares an unbounded wide string.
            members[0] = new StructMember("matchTableName", orb.create_wstring_tc(0), null);
            members[1] = new StructMember("matchOwnerName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("includeBaseTable", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[3] = new StructMember("includeView", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[4] = new StructMember("includeSystemTable", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[5] = new StructMember("includeSynonym", orb.get_primitive_tc(TCKind.tk_boolean), null);
            members[6] = new StructMember("includeAlias", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "DbFetchTableOptions", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbFetchTableOptions:1.0";
    }

    public static DbFetchTableOptions read(
        InputStream in)
    {
        DbFetchTableOptions _ob_v = new DbFetchTableOptions();
        // Booleans carry no name or tag on the wire, so reads must follow write's order exactly;
        // swapping two reads would silently exchange flags, for example includeView would receive
        // includeBaseTable's value.
        _ob_v.matchTableName = in.read_wstring();
        _ob_v.matchOwnerName = in.read_wstring();
        _ob_v.includeBaseTable = in.read_boolean();
        _ob_v.includeView = in.read_boolean();
        _ob_v.includeSystemTable = in.read_boolean();
        _ob_v.includeSynonym = in.read_boolean();
        _ob_v.includeAlias = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbFetchTableOptions val)
    {
        // The two match strings go first, then the flags in declaration order.
        out.write_wstring(val.matchTableName);
        out.write_wstring(val.matchOwnerName);
        out.write_boolean(val.includeBaseTable);
        out.write_boolean(val.includeView);
        out.write_boolean(val.includeSystemTable);
        out.write_boolean(val.includeSynonym);
        out.write_boolean(val.includeAlias);
    }
}
