/*
 * Marshals DbServerFunctionCategory through CORBA streams and Any containers. On the wire,
 * categoryId and nFunctions are 32-bit longs placed around categoryName as a wide string, followed
 * by one DbServerFunctionInfo written by DbServerFunctionInfoHelper. read and write walk those
 * four members in the order type() lists them, so reordering any one of the three breaks decoding
 * on the other side. type() builds the struct type code once, pulling in the nested function type
 * code.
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

public final class DbServerFunctionCategoryHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbServerFunctionCategory val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Loads the freshly written bytes into the Any together with this type code, replacing its
        // previous content.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbServerFunctionCategory extract(
        Any any)
    {
        // An Any whose type code is not equivalent raises BAD_OPERATION before any bytes are read.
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
            members[0] = new StructMember("categoryId", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("categoryName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("nFunctions", orb.get_primitive_tc(TCKind.tk_long), null);
            members[3] = new StructMember("functions", DbServerFunctionInfoHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DbServerFunctionCategory", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbServerFunctionCategory:1.0";
    }

    public static DbServerFunctionCategory read(
        InputStream in)
    {
        DbServerFunctionCategory _ob_v = new DbServerFunctionCategory();
        _ob_v.categoryId = in.read_long();
        _ob_v.categoryName = in.read_wstring();
        _ob_v.nFunctions = in.read_long();
        // The nested function info is decoded in place, so its bytes follow nFunctions directly on
        // the stream.
        _ob_v.functions = DbServerFunctionInfoHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbServerFunctionCategory val)
    {
        out.write_long(val.categoryId);
        out.write_wstring(val.categoryName);
        out.write_long(val.nFunctions);
        DbServerFunctionInfoHelper.write(out, val.functions);
    }
}
