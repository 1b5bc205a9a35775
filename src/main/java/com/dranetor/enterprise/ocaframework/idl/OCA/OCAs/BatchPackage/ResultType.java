/*
 * Enumerates fourteen result kinds, numbered 0 through 13, as singleton objects paired with int
 * constants. The constructor registers each instance in a shared table indexed by its number,
 * from_int looks numbers up in that table, and readResolve uses from_int so that deserialized
 * copies collapse back to the registered instances.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class ResultType
    implements IDLEntity
{
    /**
     * Declared before the constants so the array already exists when their initializers run the
     * constructor; placed after them, it would still be null at that point. Its size of 14 covers
     * the highest number, 13.
     */
    private static ResultType[] values_ = new ResultType[14];

    private int value_;

    public static final int _CallFailure = 0;
    public static final ResultType CallFailure = new ResultType(_CallFailure);

    public static final int _RightInfo = 1;
    public static final ResultType RightInfo = new ResultType(_RightInfo);

    public static final int _LoadCacheBool = 2;
    public static final ResultType LoadCacheBool = new ResultType(_LoadCacheBool);

    public static final int _LoadCacheDWord = 3;
    public static final ResultType LoadCacheDWord = new ResultType(_LoadCacheDWord);

    public static final int _LoadCacheString = 4;
    public static final ResultType LoadCacheString = new ResultType(_LoadCacheString);

    public static final int _AdmRightInfo = 5;
    public static final ResultType AdmRightInfo = new ResultType(_AdmRightInfo);

    public static final int _AdmLoadCacheBool = 6;
    public static final ResultType AdmLoadCacheBool = new ResultType(_AdmLoadCacheBool);

    public static final int _AdmLoadCacheDWord = 7;
    public static final ResultType AdmLoadCacheDWord = new ResultType(_AdmLoadCacheDWord);

    public static final int _AdmLoadCacheString = 8;
    public static final ResultType AdmLoadCacheString = new ResultType(_AdmLoadCacheString);

    public static final int _Principals = 9;
    public static final ResultType Principals = new ResultType(_Principals);

    public static final int _Progids = 10;
    public static final ResultType Progids = new ResultType(_Progids);

    public static final int _Reserved11 = 11;
    public static final ResultType Reserved11 = new ResultType(_Reserved11);

    public static final int _ExplicitBool = 12;
    public static final ResultType ExplicitBool = new ResultType(_ExplicitBool);

    public static final int _ExplicitDWord = 13;
    public static final ResultType ExplicitDWord = new ResultType(_ExplicitDWord);

    protected ResultType(
        int value)
    {
        // Registration happens during class initialization, so the table is complete once all
        // fourteen constants are built; a number of 14 or more would throw
        // ArrayIndexOutOfBoundsException here.
        values_[value] = this;
        value_ = value;
    }

    /**
     * Returns the number given at construction, which is the index into the table that from_int
     * reads.
     */
    public int value()
    {
        return value_;
    }

    public static ResultType from_int(
        int value)
    {
        // Checks only the upper bound. For example, from_int(4) returns LoadCacheString, while
        // from_int(14) raises BAD_PARAM with minor code 25 and COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Java deserialization calls this hook. Returning the registered instance keeps identity
     * checks such as comparing against ResultType.Principals with == working after a round trip.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
