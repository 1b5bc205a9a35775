/*
 * CORBA-style enumeration of 23 value data types, numbered 0 to 22. Each int constant gives the
 * wire ordinal, and each object constant is the singleton for that ordinal. The constructor
 * registers every instance in values_, so from_int and readResolve map an ordinal back to the same
 * object and callers can compare with ==. The member names are repeated, in the same order, in the
 * enum TypeCode built by DbValueTypeHelper.
 */
package OCA.OCAdbdll;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public class DbValueType
    implements IDLEntity
{
    /**
     * Has 23 slots, one per constant. It is declared first because static initialization runs top
     * to bottom and each constant's constructor stores into it. Adding a constant means enlarging
     * this array and adding its name at the same position in DbValueTypeHelper.type().
     */
    private static DbValueType[] values_ = new DbValueType[23];
    private int value_;

    /**
     * The ordinals run without gaps from 0 to 22, and each must equal the index of its name in the
     * enum TypeCode member list.
     */
    public static final int _int8sValue = 0;
    public static final DbValueType int8sValue = new DbValueType(_int8sValue);
    public static final int _int8uValue = 1;
    public static final DbValueType int8uValue = new DbValueType(_int8uValue);
    public static final int _int16sValue = 2;
    public static final DbValueType int16sValue = new DbValueType(_int16sValue);
    public static final int _int16uValue = 3;
    public static final DbValueType int16uValue = new DbValueType(_int16uValue);
    public static final int _int32sValue = 4;
    public static final DbValueType int32sValue = new DbValueType(_int32sValue);
    public static final int _int32uValue = 5;
    public static final DbValueType int32uValue = new DbValueType(_int32uValue);
    public static final int _numberValue = 6;
    public static final DbValueType numberValue = new DbValueType(_numberValue);
    public static final int _currencyValue = 7;
    public static final DbValueType currencyValue = new DbValueType(_currencyValue);
    public static final int _booleanValue = 8;
    public static final DbValueType booleanValue = new DbValueType(_booleanValue);
    public static final int _dateValue = 9;
    public static final DbValueType dateValue = new DbValueType(_dateValue);
    public static final int _timeValue = 10;
    public static final DbValueType timeValue = new DbValueType(_timeValue);
    public static final int _stringValue = 11;
    public static final DbValueType stringValue = new DbValueType(_stringValue);
    public static final int _transientMemoValue = 12;
    public static final DbValueType transientMemoValue = new DbValueType(_transientMemoValue);
    public static final int _memoValue = 13;
    public static final DbValueType memoValue = new DbValueType(_memoValue);
    public static final int _blobValue = 14;
    public static final DbValueType blobValue = new DbValueType(_blobValue);
    public static final int _datetimeValue = 15;
    public static final DbValueType datetimeValue = new DbValueType(_datetimeValue);
    public static final int _decimalValue = 16;
    public static final DbValueType decimalValue = new DbValueType(_decimalValue);
    public static final int _int64sValue = 17;
    public static final DbValueType int64sValue = new DbValueType(_int64sValue);
    public static final int _int64uValue = 18;
    public static final DbValueType int64uValue = new DbValueType(_int64uValue);
    public static final int _bitmapValue = 19;
    public static final DbValueType bitmapValue = new DbValueType(_bitmapValue);
    public static final int _iconValue = 20;
    public static final DbValueType iconValue = new DbValueType(_iconValue);
    public static final int _pointerValue = 21;
    public static final DbValueType pointerValue = new DbValueType(_pointerValue);
    /**
     * As the highest ordinal, 22 is the last value from_int accepts.
     */
    public static final int _unknownValue = 22;
    public static final DbValueType unknownValue = new DbValueType(_unknownValue);

    protected DbValueType(
        int value)
    {
        // The instance is stored by its own ordinal, so the table lookup in from_int and the
        // value() of the result always agree.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static DbValueType from_int(
        int value)
    {
        // For example, from_int(15) returns datetimeValue, while from_int(23) equals
        // values_.length and is rejected with BAD_PARAM, minor code 25.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private java.lang.Object readResolve()
        throws java.io.ObjectStreamException
    {
        // Deserialization would otherwise create a second object with the same ordinal; returning
        // the registered constant keeps identity comparisons valid.
        return from_int(value());
    }
}
