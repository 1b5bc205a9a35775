/*
 * Converts DbError values to and from CORBA streams and Any containers, and builds the enum
 * TypeCode that describes them. On the wire a value is its integer, sent as an unsigned long:
 * write emits val.value(), and read maps the number back to the shared constant through
 * DbError.from_int. insert and extract are built on those two methods and tag or check the Any
 * with the cached TypeCode.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

public final class DbErrorHelper
{
    /**
     * Built by the first type() call and returned by every later one.
     */
    private static TypeCode typeCode_ = null;

    public static void insert(
        Any any,
        DbError val)
    {
        OutputStream out = any.create_output_stream();
        write(out, val);
        // Hands the bytes just written back to the Any together with the enum TypeCode, so a later
        // extract can check the type.
        any.read_value(out.create_input_stream(), type());
    }

    public static DbError extract(
        Any any)
    {
        // Only an Any whose TypeCode is equivalent to the DbError enum is decoded; anything else
        // raises BAD_OPERATION instead of misreading bytes.
        if (any.type().equivalent(type()))
            return read(any.create_input_stream());
        else
            throw new BAD_OPERATION();
    }

    public static TypeCode type()
    {
        if (typeCode_ == null) {
            ORB orb = ORB.init();
            // Enum TypeCodes identify members by position, so this order must match the integers
            // that DbError constants write.
            String[] members = new String[] { "DbErr_NoError", "DbErr_Unexpected", "DbErr_NotImplemented", "DbErr_MemoryFull", "DbErr_InvalidArgument", "DbErr_DllMissingFunction", "DbErr_ConnectionFailed", "DbErr_LogonFailed", "DbErr_VendorError", "DbErr_MethodFailed", "DbErr_TableNotFound", "DbErr_FieldNotFound", "DbErr_FileCouldNotBeOpened", "DbErr_FailedToOpenRowset", "DbErr_NoMoreRecords", "DbErr_ForwardOnlyResultSet", "DbErr_InvalidValueKind", "DbErr_InvalidHandle", "DbErr_InvalidQuery", "DbErr_QueryFailed", "DbErr_ReadFailed", "DbErr_IncompatibleTypes", "DbErr_ParameterNotFound", "DbErr_InvalidParameterValue", "DbErr_TooManyFields", "DbErr_ReadOnly", "DbErr_FileNotFound", "DbErr_InvalidFile", "DbErr_InvalidSchema", "DbErr_UnknownDataType", "DbErr_ConversionFailed", "DbErr_Timeout", "DbErr_AccessDenied", "DbErr_ServerNotFound", "DbErr_DriverNotFound", "DbErr_LobReadFailed", "DbErr_InvalidValue" };
            typeCode_ = orb.create_enum_tc(id(), "DbError", members);
        }
        return typeCode_;
    }

    public static String id()
    {
        return "IDL:OCA/OCAdbdll/DbError:1.0";
    }

    public static DbError read(
        InputStream in)
    {
        return DbError.from_int(in.read_ulong());
    }

    public static void write(
        OutputStream out,
        DbError val)
    {
        out.write_ulong(val.value());
    }
}
