/*
 * Defines the six plugin categories as fixed singleton constants, each identified by an integer
 * code from 0 to 5. Each constant's constructor records it in a shared lookup table under its
 * code. from_int turns a code back into its constant, and readResolve sends Java deserialization
 * through the same table, so categories can still be compared with ==.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.CompletionStatus;
import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;
import java.io.ObjectStreamException;

public final class plugin_category
    implements IDLEntity
{
    /**
     * This must stay declared above the constants because static fields initialise in source
     * order, and each constructor call below writes into this array. It has one slot per code,
     * from 0 to 5.
     */
    private static plugin_category[] values_ = new plugin_category[6];

    private int value_;

    public static final int _Unknown = 0;
    public static final plugin_category Unknown = new plugin_category(_Unknown);

    public static final int _Desktop = 1;
    public static final plugin_category Desktop = new plugin_category(_Desktop);

    public static final int _Admin = 2;
    public static final plugin_category Admin = new plugin_category(_Admin);

    public static final int _Auth = 3;
    public static final plugin_category Auth = new plugin_category(_Auth);

    public static final int _Dest = 4;
    public static final plugin_category Dest = new plugin_category(_Dest);

    public static final int _Meta = 5;
    public static final plugin_category Meta = new plugin_category(_Meta);

    protected plugin_category(
        int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    public static plugin_category from_int(
        int value)
    {
        // A code of 6 or more raises BAD_PARAM with minor code 25 and status COMPLETED_NO. For
        // example, from_int(3) returns Auth.
        if (value < values_.length)
            return values_[value];
        else
            throw new BAD_PARAM("Value (" + value + ") out of range", 25, CompletionStatus.COMPLETED_NO);
    }

    /**
     * Replaces a deserialized copy with the registered constant for the same code, so identity
     * checks on categories still hold after Java serialization.
     */
    private Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
