/*
 * Marshals DbValueType as a CORBA enum, sending only the ordinal as an unsigned long. type()
 * builds, once, an enum TypeCode listing all 23 member names in ordinal order. read turns the
 * ordinal back into the shared constant through DbValueType.from_int. insert and extract wrap the
 * same encoding in an Any after checking TypeCode equivalence.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbValueTypeHelper
{
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbValueType val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static DbValueType extract(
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
            // This list must keep exactly the order and count of the ordinals in DbValueType; a
            // mismatch would make the TypeCode name a different member than the one encoded.
            String[] members = new String[] { "int8sValue", "int8uValue", "int16sValue", "int16uValue", "int32sValue", "int32uValue", "numberValue", "currencyValue", "booleanValue", "dateValue", "timeValue", "stringValue", "transientMemoValue", "memoValue", "blobValue", "datetimeValue", "decimalValue", "int64sValue", "int64uValue", "bitmapValue", "iconValue", "pointerValue", "unknownValue" };
            typeCode_ = orb.create_enum_tc(id(), "DbValueType", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbValueType:1.0";
    }

    public static DbValueType read(
        InputStream in)
    {
        // An ordinal of 23 or more is rejected by from_int with BAD_PARAM.
        return DbValueType.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        DbValueType val)
    {
        out.write_ulong(val.value());
    }
}
