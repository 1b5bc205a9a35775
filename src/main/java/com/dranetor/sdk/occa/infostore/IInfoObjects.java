package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;

import java.util.List;

/**
 * A collection of InfoObjects, as returned by a query or built for a commit.
 */
public interface IInfoObjects extends List
{
    /** the copy modes taken by copy(); IInternalInfoObjects.InternalCopyModes adds 4 and 5 */
    public interface CopyModes
    {
    }

    /**
     * New objects can be created by kind name or from plug-in info, and either way may throw
     * SDKException.
     */
    IInfoObject add(String kind) throws SDKException;

    IInfoObject add(IPluginInfo info) throws SDKException;

    void delete(IInfoObject object) throws SDKException;

    /**
     * The mode is one of the CopyModes values.
     */
    IInfoObject copy(IInfoObject source, int mode) throws SDKException;

    IInfoObject update(IInfoObject source) throws SDKException;

    IBatchSecurityItems getBatchSecurityItems() throws SDKException;

    int getResultSize();

    /**
     * The commit level is an int setting and may throw SDKException.
     */
    void setCommitLevel(int commitLevel) throws SDKException;

    /**
     * Adds the objects of the given collection whose IDs are not in this one yet.
     */
    void merge(IInfoObjects objects) throws SDKException;
}
