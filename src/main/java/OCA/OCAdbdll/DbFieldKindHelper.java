/*
 * Marshals DbFieldKind as a CORBA enum. write sends the constant's integer as an unsigned long,
 * and read turns it back into the shared constant through DbFieldKind.from_int. insert and extract
 * wrap those two methods with the cached enum TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbFieldKindHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbFieldKind val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbFieldKind extract(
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
            // Enum TypeCodes identify members by position, so this order must match the constants'
            // integers: index 0 for Unknown and 1 for Database.
            String[] members = new String[] { "DbFieldKind_Unknown", "DbFieldKind_Database" };
            typeCode_ = orb.create_enum_tc(id(), "DbFieldKind", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbFieldKind:1.0";
    }

    public static DbFieldKind read(
        InputStream in)
    {
        // An out-of-range code from the stream surfaces as the BAD_PARAM that from_int throws.
        return DbFieldKind.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        DbFieldKind val)
    {
        out.write_ulong(val.value());
    }
}
