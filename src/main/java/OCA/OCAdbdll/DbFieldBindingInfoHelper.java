/*
 * Moves DbFieldBindingInfo between CORBA streams and Any values. Each struct is encoded as a
 * signed long handle, the DbValueType written by DbValueTypeHelper, and a signed long length, in
 * that order. read, write and the member list in type() must stay aligned. The struct TypeCode is
 * built once and embeds DbValueTypeHelper's TypeCode for the dataType member.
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

public final class DbFieldBindingInfoHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFieldBindingInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFieldBindingInfo extract(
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
            // tk_long is the 32-bit signed CORBA long, which matches the Java int field and the
            // read_long and write_long calls.
            members[0] = new StructMember("fieldHandle", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("dataType", DbValueTypeHelper.type(), null);
            members[2] = new StructMember("length", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "DbFieldBindingInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbFieldBindingInfo:1.0";
    }

    public static DbFieldBindingInfo read(
        InputStream in)
    {
        DbFieldBindingInfo _ob_v = new DbFieldBindingInfo();
        _ob_v.fieldHandle = in.read_long();
        // The value type sits between the two longs, so its encoding must be fully consumed before
        // length is read.
        _ob_v.dataType = DbValueTypeHelper.read(in);
        _ob_v.length = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbFieldBindingInfo val)
    {
        out.write_long(val.fieldHandle);
        DbValueTypeHelper.write(out, val.dataType);
        out.write_long(val.length);
    }
}
