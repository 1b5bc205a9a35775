/*
 * Encodes and decodes datetime_value as a CORBA struct and builds the matching struct TypeCode for
 * Any insertion and extraction. The field order in type(), read and write must agree: year, month
 * and day as shorts, then msecs as a long. A value therefore occupies three 16-bit fields followed
 * by one 32-bit field.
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

public final class datetime_valueHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        datetime_value val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static datetime_value extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Cached after the first call. Members are listed in the same order that read and write
        // use.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[4];
            members[0] = new StructMember("year", orb.get_primitive_tc(TCKind.tk_short), null);
            members[1] = new StructMember("month", orb.get_primitive_tc(TCKind.tk_short), null);
            members[2] = new StructMember("day", orb.get_primitive_tc(TCKind.tk_short), null);
            members[3] = new StructMember("msecs", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "datetime_value", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/datetime_value:1.0";
    }

    public static datetime_value read(
        InputStream in)
    {
        // Builds a fresh struct on each call and fills it field by field in wire order. Changing
        // this order breaks agreement with write and with whatever sent the bytes.
        datetime_value _ob_v = new datetime_value();
        _ob_v.year = in.read_short();
        _ob_v.month = in.read_short();
        _ob_v.day = in.read_short();
        _ob_v.msecs = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        datetime_value val)
    {
        out.write_short(val.year);
        out.write_short(val.month);
        out.write_short(val.day);
        out.write_long(val.msecs);
    }
}
