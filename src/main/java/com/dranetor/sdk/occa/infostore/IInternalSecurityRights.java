/*
 * Lets callers add a plugin-not-found right from a numeric id and a description, and read back the
 * list of such rights.
 */
package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.IPluginNotFoundRight;

import java.util.List;

public interface IInternalSecurityRights
{
    public IPluginNotFoundRight addPluginNotFoundRight(int id, String description) throws SDKException;

    List<IPluginNotFoundRight> getPluginNotFoundRights();
}
