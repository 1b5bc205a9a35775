/*
 * Marshals DbServerFunctionInfo, the record with the most nested members in this set, to CORBA
 * streams and Any containers. Seven members go on the wire in this order: functionId, functionName
 * as a wide string, returnType via DbValueTypeHelper, nArguments, one argument record via
 * DbServerFnArgumentInfoHelper, additional info via DbServerFnAdditionalInfoHelper, and flags.
 * read, write and the member array in type() list them identically, which the receiver needs in
 * order to decode the bytes. insert writes and then loads the Any; extract checks type-code
 * equivalence before reading.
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

public final class DbServerFunctionInfoHelper
{
    /**
     * Filled on the first type() call and then shared by every caller, including
     * DbServerFunctionCategoryHelper, which nests this struct.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbServerFunctionInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbServerFunctionInfo extract(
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
            // The length 7 must equal the number of fields written and read below.
            StructMember[] members = new StructMember[7];
            members[0] = new StructMember("functionId", orb.get_primitive_tc(TCKind.tk_long), null);
            members[1] = new StructMember("functionName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("returnType", DbValueTypeHelper.type(), null);
            members[3] = new StructMember("nArguments", orb.get_primitive_tc(TCKind.tk_long), null);
            members[4] = new StructMember("arguments", DbServerFnArgumentInfoHelper.type(), null);
            members[5] = new StructMember("additionalInfo", DbServerFnAdditionalInfoHelper.type(), null);
            // Flags travel as a plain 32-bit long; their bits are not interpreted here.
            members[6] = new StructMember("flags", orb.get_primitive_tc(TCKind.tk_long), null);
            typeCode_ = orb.create_struct_tc(id(), "DbServerFunctionInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbServerFunctionInfo:1.0";
    }

    public static DbServerFunctionInfo read(
        InputStream in)
    {
        DbServerFunctionInfo _ob_v = new DbServerFunctionInfo();
        _ob_v.functionId = in.read_long();
        _ob_v.functionName = in.read_wstring();
        _ob_v.returnType = DbValueTypeHelper.read(in);
        _ob_v.nArguments = in.read_long();
        _ob_v.arguments = DbServerFnArgumentInfoHelper.read(in);
        // Each nested reader consumes exactly its own bytes, so the final read_long for flags
        // lands after them.
        _ob_v.additionalInfo = DbServerFnAdditionalInfoHelper.read(in);
        _ob_v.flags = in.read_long();
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DbServerFunctionInfo val)
    {
        out.write_long(val.functionId);
        out.write_wstring(val.functionName);
        DbValueTypeHelper.write(out, val.returnType);
        out.write_long(val.nArguments);
        DbServerFnArgumentInfoHelper.write(out, val.arguments);
        DbServerFnAdditionalInfoHelper.write(out, val.additionalInfo);
        out.write_long(val.flags);
    }
}
