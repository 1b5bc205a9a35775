/*
 * A set of limits filled from an int array and read back as IRightID values.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;

public interface ILimits
{
    void addLimits(int limits[]);
    Iterator iterateLimits();
    int size();
    IRightID[] toArray();
}
