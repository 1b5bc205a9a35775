/*
 * Serializes the recursive JavaServerErrorInfo struct depth first and builds its TypeCode. Each
 * node is written as the child count, then every child in full, then its own error code and
 * wide-string message. read mirrors this order and calls itself for each child, so nested trees
 * round-trip as long as both sides keep the order.
 */
package OCA.OCAjavaserver;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class JavaServerErrorInfoHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        JavaServerErrorInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static JavaServerErrorInfo extract(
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
            StructMember[] members = new StructMember[3];
            // The child sequence is unbounded (bound 0) and refers back to this struct's own id
            // through a recursive TypeCode, because the struct TypeCode is still being built here.
            members[0] = new StructMember("childError", orb.create_sequence_tc(0, orb.create_recursive_tc(id())), null);
            members[1] = new StructMember("errCode", JavaServerErrorHelper.type(), null);
            members[2] = new StructMember("errmsg", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "JavaServerErrorInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAjavaserver/JavaServerErrorInfo:1.0";
    }

    public static JavaServerErrorInfo read(
        InputStream in)
    {
        JavaServerErrorInfo _ob_v = new JavaServerErrorInfo();
        int _i50 = in.read_ulong();
        // The array is sized from the count before the recursive reads fill it.
        _ob_v.childError = new JavaServerErrorInfo[_i50];
        for (int _i49 = 0; _i49 < _i50; _i49++) {
            _ob_v.childError[_i49] = JavaServerErrorInfoHelper.read(in);
        }
        _ob_v.errCode = JavaServerErrorHelper.read(in);
        _ob_v.errmsg = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        JavaServerErrorInfo val)
    {
        // childError must be non-null, an empty array for a leaf. For example, a root with one
        // leaf child writes 1, then 0 with the child's code and message, then the root's code and
        // message.
        out.write_ulong(val.childError.length);
        for (int _i51 = 0; _i51 < val.childError.length; _i51++) {
            JavaServerErrorInfoHelper.write(out, val.childError[_i51]);
        }
        JavaServerErrorHelper.write(out, val.errCode);
        out.write_wstring(val.errmsg);
    }
}
