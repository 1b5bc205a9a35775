/*
 * Marshals DbSortFieldInfo through CORBA streams and Any containers. Unlike the other records
 * here, it starts with a nested struct: write passes field to DbFieldInfoHelper first and then
 * writes isAscending as a CORBA boolean, and read takes them back in that order. type() describes
 * the same two members, nests DbFieldInfoHelper's type code and caches the result.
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

public final class DbSortFieldInfoHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbSortFieldInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbSortFieldInfo extract(
        Any any)
    {
        // Only an Any whose type code is equivalent to this struct is read; any other raises
        // BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[2];
            members[0] = new StructMember("field", DbFieldInfoHelper.type(), null);
            members[1] = new StructMember("isAscending", orb.get_primitive_tc(TCKind.tk_boolean), null);
            typeCode_ = orb.create_struct_tc(id(), "DbSortFieldInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbSortFieldInfo:1.0";
    }

    public static DbSortFieldInfo read(
        InputStream in)
    {
        DbSortFieldInfo _ob_v = new DbSortFieldInfo();
        _ob_v.field = DbFieldInfoHelper.read(in);
        // The boolean follows the nested field bytes, so it is read only after DbFieldInfoHelper
        // has consumed them.
        _ob_v.isAscending = in.read_boolean();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbSortFieldInfo val)
    {
        DbFieldInfoHelper.write(out, val.field);
        out.write_boolean(val.isAscending);
    }
}
