/*
 * A range as lower and upper bound strings, each paired with a bound type saying whether it is
 * inclusive, exclusive or absent.
 */
package com.dranetor.sdk.prompting;

public interface IRangeValue extends IValue
{
    String getLowerBound();

    void setLowerBound(String value);

    RangeValueBoundType getLowerBoundType();

    void setLowerBoundType(RangeValueBoundType type);

    String getUpperBound();

    void setUpperBound(String value);

    RangeValueBoundType getUpperBoundType();

    void setUpperBoundType(RangeValueBoundType type);
}
