/*
 * The explicit rights of a principal, keyed by RightDescriptor for get, add and remove.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;
import java.util.Iterator;
import java.util.List;

public interface IExplicitRights
{
    IExplicitRight get(RightDescriptor right);
    IExplicitRight add(RightDescriptor right) throws SDKException;
    /**
     * Returns IPluginNotFoundRight entries from the internal package, a type separate from the
     * IExplicitRight values that get returns.
     */
    List<IPluginNotFoundRight> getPluginNotFoundRights();
    void remove(RightDescriptor right) throws SDKException;
    Iterator iterator();
    int size();
}
