/*
 * Converts ErrorInfo trees to and from CORBA streams and Any values, and describes their layout as
 * a TypeCode. write and read walk the tree depth-first in the same field order, so a change to one
 * must be mirrored in the other. insert and extract reuse them, and the Any is checked against the
 * cached recursive struct TypeCode from type().
 */
package OCA.OCAcrlov;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StructMember;
import com.dranetor.thirdparty.org.omg.CORBA.TCKind;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class ErrorInfoHelper
{
    /**
     * Built by type() on first use and returned as is afterwards.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        ErrorInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ErrorInfo extract(
        Any any)
    {
        // Throws BAD_OPERATION when the Any holds something whose TypeCode is not equivalent to
        // this struct's.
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
            // The recursive TypeCode refers back to this struct's own id, which is what lets
            // childError hold ErrorInfo; bound 0 makes the sequence unbounded.
            members[0] = new StructMember("childError", orb.create_sequence_tc(0, orb.create_recursive_tc(id())), null);
            members[1] = new StructMember("errCode", orb.get_primitive_tc(TCKind.tk_long), null);
            members[2] = new StructMember("errmsg", orb.create_wstring_tc(0), null);
            typeCode_ = orb.create_struct_tc(id(), "ErrorInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAcrlov/ErrorInfo:1.0";
    }

    public static ErrorInfo read(
        InputStream in)
    {
        ErrorInfo _ob_v = new ErrorInfo();
        // A ulong above Integer.MAX_VALUE arrives as a negative int, and the array allocation then
        // throws NegativeArraySizeException.
        int _i41 = in.read_ulong();
        _ob_v.childError = new ErrorInfo[_i41];
        for (int _i40 = 0; _i40 < _i41; _i40++) {
            _ob_v.childError[_i40] = ErrorInfoHelper.read(in);
        }
        _ob_v.errCode = in.read_long();
        _ob_v.errmsg = in.read_wstring();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        ErrorInfo val)
    {
        // Children go out before the parent's own fields: a node with two leaf children writes 2,
        // then 0, code and message for each child, and only then its own code and message.
        out.write_ulong(val.childError.length);
        for (int _i42 = 0; _i42 < val.childError.length; _i42++) {
            ErrorInfoHelper.write(out, val.childError[_i42]);
        }
        out.write_long(val.errCode);
        out.write_wstring(val.errmsg);
    }
}
