/*
 * The explicit limits set for a principal, keyed by RightDescriptor for get, add and remove; add
 * and remove may throw SDKException.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import java.util.Iterator;

public interface IExplicitLimits
{
    IExplicitLimit get(RightDescriptor limit);
    IExplicitLimit add(RightDescriptor limit) throws SDKException;
    void remove(RightDescriptor limit) throws SDKException;
    java.util.Iterator iterator();
    int size();
    IExplicitLimit importHiddenLimit(IExplicitLimit dataIn);
}
