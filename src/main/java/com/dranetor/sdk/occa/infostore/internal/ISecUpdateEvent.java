package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IPluginBasedRightIDs;
import com.dranetor.sdk.occa.infostore.IRightID;
import com.dranetor.sdk.occa.infostore.IRoleID;

/**
 * The answer to an ISecLoadEvent, handed to the listeners of the loaded security parts.
 */
public interface ISecUpdateEvent
{
    int getType();

    IRightID[] getKnownRights() throws SDKException;

    /**
     * Limits are listed apart from rights, though both come as right IDs.
     */
    IRightID[] getKnownLimits() throws SDKException;

    IRoleID[] getKnownRoles() throws SDKException;

    /**
     * Known rights grouped by plug-in, unlike the flat array from getKnownRights.
     */
    IPluginBasedRightIDs getKnownRightsByPlugin() throws SDKException;
}
