/*
 * Converts col_type constants to and from the CORBA wire form, an unsigned long holding the code,
 * and wraps them in Any values tagged with an enum TypeCode. insert writes the value to a scratch
 * stream and loads the Any from those bytes. extract accepts only an Any whose type is equivalent
 * to that TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class col_typeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        col_type val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static col_type extract(
        Any any)
    {
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        // Built once on first use and then cached. The member names must stay in code order
        // because enum members are matched by position.
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            String[] members = new String[] { "ct_null", "ct_short", "ct_long", "ct_double", "ct_currency", "ct_boolean", "ct_date", "ct_time", "ct_datetime", "ct_string", "ct_memo", "ct_blob" };
            typeCode_ = orb.create_enum_tc(id(), "col_type", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/col_type:1.0";
    }

    public static col_type read(
        InputStream in)
    {
        return col_type.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        col_type val)
    {
        out.write_ulong(val.value());
    }
}
