/*
 * Models the status code returned by the DbDLL operations as a fixed set of singleton objects, one
 * per integer code from 0 to 36, in the CORBA enum style. Creating a constant registers it in a
 * shared lookup array at the index of its code. from_int maps an integer code back to that
 * singleton, and readResolve routes deserialization through the same lookup so that identity
 * comparisons with the constants keep working.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbError
    implements IDLEntity
{
    /**
     * Lookup table indexed by code; its size of 37 covers the codes 0 through 36. It must stay
     * declared above the constants: static fields initialise in textual order, and each constant's
     * constructor writes into this array. Moved below them, it would still be null during class
     * initialisation and fail with NullPointerException.
     */
    private static DbError[] values_ = new DbError[37];
    /**
     * The integer code of this instance, which is also its index in values_.
     */
    private int value_;

    /**
     * Each code comes as an int constant, usable in switch statements against value(), and as a
     * singleton with the same number. A new code needs both, plus the next unused number and a
     * larger values_ array, because the constructor indexes the array directly.
     */
    public static final int _DbErr_NoError = 0;
    public static final DbError DbErr_NoError = new DbError(_DbErr_NoError);
    public static final int _DbErr_Unexpected = 1;
    public static final DbError DbErr_Unexpected = new DbError(_DbErr_Unexpected);
    public static final int _DbErr_NotImplemented = 2;
    public static final DbError DbErr_NotImplemented = new DbError(_DbErr_NotImplemented);
    public static final int _DbErr_MemoryFull = 3;
    public static final DbError DbErr_MemoryFull = new DbError(_DbErr_MemoryFull);
    public static final int _DbErr_InvalidArgument = 4;
    public static final DbError DbErr_InvalidArgument = new DbError(_DbErr_InvalidArgument);
    public static final int _DbErr_DllMissingFunction = 5;
    public static final DbError DbErr_DllMissingFunction = new DbError(_DbErr_DllMissingFunction);
    public static final int _DbErr_ConnectionFailed = 6;
    public static final DbError DbErr_ConnectionFailed = new DbError(_DbErr_ConnectionFailed);
    public static final int _DbErr_LogonFailed = 7;
    public static final DbError DbErr_LogonFailed = new DbError(_DbErr_LogonFailed);
    public static final int _DbErr_VendorError = 8;
    public static final DbError DbErr_VendorError = new DbError(_DbErr_VendorError);
    public static final int _DbErr_MethodFailed = 9;
    public static final DbError DbErr_MethodFailed = new DbError(_DbErr_MethodFailed);
    public static final int _DbErr_TableNotFound = 10;
    public static final DbError DbErr_TableNotFound = new DbError(_DbErr_TableNotFound);
    public static final int _DbErr_FieldNotFound = 11;
    public static final DbError DbErr_FieldNotFound = new DbError(_DbErr_FieldNotFound);
    public static final int _DbErr_FileCouldNotBeOpened = 12;
    public static final DbError DbErr_FileCouldNotBeOpened = new DbError(_DbErr_FileCouldNotBeOpened);
    public static final int _DbErr_FailedToOpenRowset = 13;
    public static final DbError DbErr_FailedToOpenRowset = new DbError(_DbErr_FailedToOpenRowset);
    public static final int _DbErr_NoMoreRecords = 14;
    public static final DbError DbErr_NoMoreRecords = new DbError(_DbErr_NoMoreRecords);
    public static final int _DbErr_ForwardOnlyResultSet = 15;
    public static final DbError DbErr_ForwardOnlyResultSet = new DbError(_DbErr_ForwardOnlyResultSet);
    public static final int _DbErr_InvalidValueKind = 16;
    public static final DbError DbErr_InvalidValueKind = new DbError(_DbErr_InvalidValueKind);
    public static final int _DbErr_InvalidHandle = 17;
    public static final DbError DbErr_InvalidHandle = new DbError(_DbErr_InvalidHandle);
    public static final int _DbErr_InvalidQuery = 18;
    public static final DbError DbErr_InvalidQuery = new DbError(_DbErr_InvalidQuery);
    public static final int _DbErr_QueryFailed = 19;
    public static final DbError DbErr_QueryFailed = new DbError(_DbErr_QueryFailed);
    public static final int _DbErr_ReadFailed = 20;
    public static final DbError DbErr_ReadFailed = new DbError(_DbErr_ReadFailed);
    public static final int _DbErr_IncompatibleTypes = 21;
    public static final DbError DbErr_IncompatibleTypes = new DbError(_DbErr_IncompatibleTypes);
    public static final int _DbErr_ParameterNotFound = 22;
    public static final DbError DbErr_ParameterNotFound = new DbError(_DbErr_ParameterNotFound);
    public static final int _DbErr_InvalidParameterValue = 23;
    public static final DbError DbErr_InvalidParameterValue = new DbError(_DbErr_InvalidParameterValue);
    public static final int _DbErr_TooManyFields = 24;
    public static final DbError DbErr_TooManyFields = new DbError(_DbErr_TooManyFields);
    public static final int _DbErr_ReadOnly = 25;
    public static final DbError DbErr_ReadOnly = new DbError(_DbErr_ReadOnly);
    public static final int _DbErr_FileNotFound = 26;
    public static final DbError DbErr_FileNotFound = new DbError(_DbErr_FileNotFound);
    public static final int _DbErr_InvalidFile = 27;
    public static final DbError DbErr_InvalidFile = new DbError(_DbErr_InvalidFile);
    public static final int _DbErr_InvalidSchema = 28;
    public static final DbError DbErr_InvalidSchema = new DbError(_DbErr_InvalidSchema);
    public static final int _DbErr_UnknownDataType = 29;
    public static final DbError DbErr_UnknownDataType = new DbError(_DbErr_UnknownDataType);
    public static final int _DbErr_ConversionFailed = 30;
    public static final DbError DbErr_ConversionFailed = new DbError(_DbErr_ConversionFailed);
    public static final int _DbErr_Timeout = 31;
    public static final DbError DbErr_Timeout = new DbError(_DbErr_Timeout);
    public static final int _DbErr_AccessDenied = 32;
    public static final DbError DbErr_AccessDenied = new DbError(_DbErr_AccessDenied);
    public static final int _DbErr_ServerNotFound = 33;
    public static final DbError DbErr_ServerNotFound = new DbError(_DbErr_ServerNotFound);
    public static final int _DbErr_DriverNotFound = 34;
    public static final DbError DbErr_DriverNotFound = new DbError(_DbErr_DriverNotFound);
    public static final int _DbErr_LobReadFailed = 35;
    public static final DbError DbErr_LobReadFailed = new DbError(_DbErr_LobReadFailed);
    public static final int _DbErr_InvalidValue = 36;
    public static final DbError DbErr_InvalidValue = new DbError(_DbErr_InvalidValue);

    /**
     * Registers the instance under its code, so a later instance with the same code would replace
     * the earlier one in the table. A code at or above 37 throws ArrayIndexOutOfBoundsException
     * here.
     */
    protected DbError(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * Returns the registered singleton. For example, from_int(14) yields DbErr_NoMoreRecords,
     * while from_int(37) fails the length check and throws BAD_PARAM with minor code 25 and
     * COMPLETED_NO.
     */
    public static DbError from_int(
        int value)
    {
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Java serialization calls this after reading an object. It swaps the freshly read copy for
     * the registered constant with the same code, so a deserialized DbError is that very object
     * and == comparisons against the constants hold.
     */
    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
