/*
 * Declares a result that reports a minimum and a maximum int value.
 */
package com.dranetor.sdk.occa.security;

public interface ILimitResult
{
    int getMinValue();
    int getMaxValue();
}
