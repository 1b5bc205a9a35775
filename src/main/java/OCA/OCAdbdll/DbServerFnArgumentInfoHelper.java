/*
 * Converts DbServerFnArgumentInfo values to and from CORBA streams and Any containers, and
 * describes them with a struct type code. write puts argumentId as a 32-bit long, argumentName as
 * a wide string, then argumentType through DbValueTypeHelper; read consumes the same three items
 * in the same order. Because of this, both methods and the member list in type() must change
 * together. insert and extract go through write and read, and extract checks type-code equivalence
 * first.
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

public final class DbServerFnArgumentInfoHelper
{
    /**
     * Built on the first type() call and reused afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbServerFnArgumentInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // The Any takes its content from the bytes just written, tagged with this struct's type
        // code.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbServerFnArgumentInfo extract(
        Any any)
    {
        // An Any holding any other type raises BAD_OPERATION instead of being parsed as this
        // struct.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[3];
            members[0] = new StructMember("argumentId", orb.get_primitive_tc(TCKind.tk_long), null);
            // A bound of 0 makes the wide string unbounded.
            members[1] = new StructMember("argumentName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("argumentType", DbValueTypeHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DbServerFnArgumentInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbServerFnArgumentInfo:1.0";
    }

    public static DbServerFnArgumentInfo read(
        InputStream in)
    {
        DbServerFnArgumentInfo _ob_v = new DbServerFnArgumentInfo();
        _ob_v.argumentId = in.read_long();
        _ob_v.argumentName = in.read_wstring();
        _ob_v.argumentType = DbValueTypeHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbServerFnArgumentInfo val)
    {
        out.write_long(val.argumentId);
        out.write_wstring(val.argumentName);
        DbValueTypeHelper.write(out, val.argumentType);
    }
}
