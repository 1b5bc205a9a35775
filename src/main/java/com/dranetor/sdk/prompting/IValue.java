package com.dranetor.sdk.prompting;

/** A value given to a prompt: discrete or a range; either may be the null value. */
public interface IValue
{
    /**
     * The null value is a flag, apart from any discrete text or bounds.
     */
    boolean getIsNull();

    void setIsNull(boolean isNull);
}
