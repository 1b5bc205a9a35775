/*
 * Lets callers add a right whose plugin was not found, built from a RightDescriptor, and read back
 * the list of such rights.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;

import java.util.List;

public interface IInternalExplicitRights
{
    public IPluginNotFoundRight addPluginNotFoundRight(RightDescriptor right) throws SDKException;

    List<IPluginNotFoundRight> getPluginNotFoundRights();
}
