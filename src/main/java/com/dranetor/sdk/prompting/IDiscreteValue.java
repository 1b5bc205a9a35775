/*
 * Adds one string value to IValue's null flag.
 */
package com.dranetor.sdk.prompting;

public interface IDiscreteValue extends IValue
{
    String getValue();

    void setValue(String value);
}
