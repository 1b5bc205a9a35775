/*
 * Marshals DBTypeMappingInfo to and from CORBA streams and Any values. It builds the struct's
 * TypeCode once, describing its three members. read and write handle the fields in the same order
 * as those members.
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

public final class DBTypeMappingInfoHelper
{
    /**
     * Cached TypeCode, built on the first call to type().
     */
    private static TypeCode typeCode_ = null;

    /**
     * Writes val into the Any's own output stream, then loads the bytes back into the Any tagged
     * with this struct's TypeCode.
     */
    public static void insert(
        Any any,
        DBTypeMappingInfo val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DBTypeMappingInfo extract(
        Any any)
    {
        // Reads the value only when the Any's TypeCode is equivalent to this struct's, otherwise
        // it throws BAD_OPERATION.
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
            members[0] = new StructMember("nativeType", orb.get_primitive_tc(TCKind.tk_long), null);
            // A bound of 0 means an unbounded wide string.
            members[1] = new StructMember("nativeTypeName", orb.create_wstring_tc(0), null);
            members[2] = new StructMember("dataType", DbValueTypeHelper.type(), null);
            typeCode_ = orb.create_struct_tc(id(), "DBTypeMappingInfo", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DBTypeMappingInfo:1.0";
    }

    public static DBTypeMappingInfo read(
        InputStream in)
    {
        DBTypeMappingInfo _ob_v = new DBTypeMappingInfo();
        // The read order must mirror write and the TypeCode member order: long, wide string, then
        // DbValueType.
        _ob_v.nativeType = in.read_long();
        _ob_v.nativeTypeName = in.read_wstring();
        _ob_v.dataType = DbValueTypeHelper.read(in);
        return _ob_v;
    }

    public static void write(
        OutputStream out,
        DBTypeMappingInfo val)
    {
        out.write_long(val.nativeType);
        out.write_wstring(val.nativeTypeName);
        DbValueTypeHelper.write(out, val.dataType);
    }
}
