/*
 * Marshals DbReadLocation as a CORBA enum of five labels. Each instance is encoded as its code in
 * an unsigned long and decoded via DbReadLocation.from_int. insert and extract carry the same
 * encoding inside an Any, and the enum TypeCode is built on first use and then cached.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbReadLocationHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbReadLocation val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbReadLocation extract(
        Any any)
    {
        // An Any holding any other type throws BAD_OPERATION.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Label order fixes the codes; for example, ReadBookmark at position 4 matches
            // _ReadBookmark = 4.
            String[] members = new String[] { "ReadFirst", "ReadNext", "ReadPrevious", "ReadLast", "ReadBookmark" };
            typeCode_ = orb.create_enum_tc(id(), "DbReadLocation", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbReadLocation:1.0";
    }

    public static DbReadLocation read(
        InputStream in)
    {
        return DbReadLocation.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        DbReadLocation val)
    {
        // Only the int code goes on the stream, not the instance itself.
        out.write_ulong(val.value());
    }
}
