/*
 * Marshals DbErrorInfo trees to and from CORBA streams and Any values. read and write walk the
 * fields in one fixed order: child count, each child recursively, error code, wide-string message,
 * then native code. Both sides must keep that order. type() builds a struct TypeCode whose
 * childError member is a sequence of a recursive reference back to this struct's repository id,
 * and caches it.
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

public final class DbErrorInfoHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbErrorInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbErrorInfo extract(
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
            StructMember[] members = new StructMember[4];
            // create_recursive_tc refers to the enclosing struct by id, which lets DbErrorInfo
            // contain a sequence of itself; bound 0 makes the sequence unbounded.
            members[0] = new StructMember("childError", orb.create_sequence_tc(0, orb.create_recursive_tc(id())), null);
            members[1] = new StructMember("errCode", DbErrorHelper.type(), null);
            members[2] = new StructMember("errmsg", orb.create_wstring_tc(0), null);
            members[3] = new StructMember("nativeCode", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "DbErrorInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbErrorInfo:1.0";
    }

    public static DbErrorInfo read(
        InputStream in)
    {
        DbErrorInfo _ob_v = new DbErrorInfo();
        // Decoding is depth first. For example, a root with two leaf children reads count 2, then
        // each child in full (count 0, code, message, native code), and then the root's own code,
        // message and native code.
        int _i2 = in.read_ulong();
        _ob_v.childError = new DbErrorInfo[_i2];
        for (int _i1 = 0; _i1 < _i2; _i1++) {
            _ob_v.childError[_i1] = DbErrorInfoHelper.read(in);
        }
        _ob_v.errCode = DbErrorHelper.read(in);
        _ob_v.errmsg = in.read_wstring();
        _ob_v.nativeCode = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbErrorInfo val)
    {
        // Pass an empty array for no children: it writes count 0 and ends the recursion. A null
        // array cannot be written because its length is read here.
        out.write_ulong(val.childError.length);
        for (int _i3 = 0; _i3 < val.childError.length; _i3++) {
            DbErrorInfoHelper.write(out, val.childError[_i3]);
        }
        DbErrorHelper.write(out, val.errCode);
        out.write_wstring(val.errmsg);
        out.write_long(val.nativeCode);
    }
}
