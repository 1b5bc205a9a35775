/*
 * Marshals DbQueryType as a CORBA enum. write sends the instance's code as an unsigned long, and
 * read turns the code back into the shared instance through DbQueryType.from_int. insert and
 * extract wrap the same encoding in an Any, with extract first checking that the Any's TypeCode is
 * equivalent to this one.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbQueryTypeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbQueryType val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbQueryType extract(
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
            // Names are listed in code order, so position 0 is QueryType_Table, matching
            // _QueryType_Table = 0.
            String[] members = new String[] { "QueryType_Table", "QueryType_StoredProcedure", "QueryType_Command" };
            typeCode_ = orb.create_enum_tc(id(), "DbQueryType", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbQueryType:1.0";
    }

    public static DbQueryType read(
        InputStream in)
    {
        // An unknown code read from the stream surfaces as BAD_PARAM from from_int.
        return DbQueryType.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        DbQueryType val)
    {
        out.write_ulong(val.value());
    }
}
