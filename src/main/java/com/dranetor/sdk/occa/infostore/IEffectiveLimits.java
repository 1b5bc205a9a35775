/*
 * Effective limits, looked up by RightIDDescriptor, iterable and sized, with no methods to change
 * them.
 */
package com.dranetor.sdk.occa.infostore;

import java.util.Iterator;

public interface IEffectiveLimits
{
    IEffectiveLimit get(RightIDDescriptor limit);
    Iterator iterator();
    int size();
}
