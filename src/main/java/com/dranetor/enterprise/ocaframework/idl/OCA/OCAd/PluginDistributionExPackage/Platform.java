/*
 * Enumeration class for the Platform IDL enum: three singleton instances indexed by their ordinal,
 * with lookup by int and serialization that keeps the singletons unique.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class Platform
    implements IDLEntity
{
    /**
     * Declared before the constants so it exists when their constructors store themselves into it;
     * below them it would still be null at that point.
     */
    private static Platform[] values_ = new Platform[3];

    private int value_;

    public static final int _PLATFORM_INDEPENDENT = 0;
    public static final Platform PLATFORM_INDEPENDENT = new Platform(_PLATFORM_INDEPENDENT);

    public static final int _WindowsPlatform = 1;
    public static final Platform WindowsPlatform = new Platform(_WindowsPlatform);

    public static final int _UnixPlatform = 2;
    public static final Platform UnixPlatform = new Platform(_UnixPlatform);

    protected Platform(
        int value)
    {
        // Each constructor call registers the instance at its ordinal, which is what from_int
        // later returns.
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static Platform from_int(
        int value)
    {
        // Example: from_int(2) returns UnixPlatform. 3 or more raises BAD_PARAM with minor code 25
        // and COMPLETED_NO.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    private Object readResolve()
        throws ObjectStreamException
    {
        // Replaces a deserialized copy with the matching singleton, so == comparisons keep
        // working.
        return from_int(value());
    }
}
