/*
 * Models an IDL enum as a class with one shared instance per ordinal from 0 to 14, so values
 * compare by reference. Each constant's constructor registers itself in a static table indexed by
 * its ordinal. from_int looks instances up in that table when decoding. readResolve sends Java
 * deserialization through the same lookup.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class CallType
    implements IDLEntity
{
    /**
     * Size 15 matches the fifteen constants below, and each ordinal is used as an index into this
     * array.
     */
    private static CallType[] values_ = new CallType[15];

    /**
     * The ordinal sent on the wire and returned by value().
     */
    private int value_;

    public static final int _LoadCacheBool = 0;
    public static final CallType LoadCacheBool = new CallType(_LoadCacheBool);

    public static final int _LoadCacheDWord = 1;
    public static final CallType LoadCacheDWord = new CallType(_LoadCacheDWord);

    public static final int _LoadCacheString = 2;
    public static final CallType LoadCacheString = new CallType(_LoadCacheString);

    public static final int _AdmLoadCacheBool = 3;
    public static final CallType AdmLoadCacheBool = new CallType(_AdmLoadCacheBool);

    public static final int _AdmLoadCacheDWord = 4;
    public static final CallType AdmLoadCacheDWord = new CallType(_AdmLoadCacheDWord);

    public static final int _AdmLoadCacheString = 5;
    public static final CallType AdmLoadCacheString = new CallType(_AdmLoadCacheString);

    public static final int _GrantRightBool = 6;
    public static final CallType GrantRightBool = new CallType(_GrantRightBool);

    public static final int _GrantRightDWord = 7;
    public static final CallType GrantRightDWord = new CallType(_GrantRightDWord);

    public static final int _GrantRightString = 8;
    public static final CallType GrantRightString = new CallType(_GrantRightString);

    public static final int _RemoveRight = 9;
    public static final CallType RemoveRight = new CallType(_RemoveRight);

    public static final int _GetPrincipals = 10;
    public static final CallType GetPrincipals = new CallType(_GetPrincipals);

    public static final int _GetProgIdsWithCustomRights = 11;
    public static final CallType GetProgIdsWithCustomRights = new CallType(_GetProgIdsWithCustomRights);

    public static final int _Reserved12 = 12;
    public static final CallType Reserved12 = new CallType(_Reserved12);

    public static final int _AdmLoadCacheExplicitBool = 13;
    public static final CallType AdmLoadCacheExplicitBool = new CallType(_AdmLoadCacheExplicitBool);

    public static final int _AdmLoadCacheExplicitDWord = 14;
    public static final CallType AdmLoadCacheExplicitDWord = new CallType(_AdmLoadCacheExplicitDWord);

    protected CallType(
        int value)
    {
        // values_ is declared above the constants, so it exists before the first constructor call;
        // each call stores this at its ordinal, for example RemoveRight at index 9.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static CallType from_int(
        int value)
    {
        // Values 0 to 14 return the registered constant, for example 10 gives GetPrincipals; 15 or
        // more raises BAD_PARAM with minor code 25, marked COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private Object readResolve()
        throws ObjectStreamException
    {
        // Swaps the freshly deserialized object for the registered instance with the same ordinal,
        // so reference equality still holds after serialization.
        return from_int(value());
    }
}
