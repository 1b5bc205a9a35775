/*
 * Marshals DbForeignKeyInfo structs for CORBA. write emits a long, two wide strings, a nested
 * DbTableLinkInfo and two more longs, and read consumes them in that same order into a new
 * instance. insert and extract move a value into or out of an Any, and type() supplies the struct
 * TypeCode used to label and check it.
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

public final class DbForeignKeyInfoHelper
{
    /**
     * Stays null until the first type() call fills it; calls after that return the same TypeCode.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbForeignKeyInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any reads the marshalled bytes back and records type() as its TypeCode, which
        // extract later checks.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbForeignKeyInfo extract(
        Any any)
    {
        // An Any holding a different type is refused with BAD_OPERATION before any bytes are read.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[6];
            members[0] = new StructMember("cacheHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            // A bound of 0 makes these wide strings unbounded.
            members[1] = new StructMember("primaryKeyName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("foreignKeyName", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("linkInfo", DbTableLinkInfoHelper.type(), null);
            members[4] = new StructMember("updateRule", orb.get_primitive_tc(TCKind.tk_long), null);
            members[5] = new StructMember("deleteRule", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "DbForeignKeyInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbForeignKeyInfo:1.0";
    }

    public static DbForeignKeyInfo read(
        InputStream in)
    {
        DbForeignKeyInfo _ob_v = new DbForeignKeyInfo();
        // The read order must mirror write and the member order in type(). Moving one field would
        // misalign every field after it, linkInfo included.
        _ob_v.cacheHandle = in.read_long();
        _ob_v.primaryKeyName = in.read_wstring();
        _ob_v.foreignKeyName = in.read_wstring();
        _ob_v.linkInfo = DbTableLinkInfoHelper.read(in);
        _ob_v.updateRule = in.read_long();
        _ob_v.deleteRule = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbForeignKeyInfo val)
    {
        out.write_long(val.cacheHandle);
        out.write_wstring(val.primaryKeyName);
        out.write_wstring(val.foreignKeyName);
        DbTableLinkInfoHelper.write(out, val.linkInfo);
        out.write_long(val.updateRule);
        out.write_long(val.deleteRule);
    }
}
