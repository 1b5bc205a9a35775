package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;

/**
 * Base of the typed collections (e.g. Folders): a collection bound to one plug-in kind.
 */
public abstract class AbstractInfoObjects extends InfoObjects {

    /**
     * Fixed at construction, so every object this collection adds is of one kind.
     */
    private final IPluginInfo m_pluginInfo;

    protected AbstractInfoObjects(IPluginInfo pluginInfo) {
        m_pluginInfo = pluginInfo;
    }

    /**
     * Adds a new object of this collection's kind.
     */
    protected IInfoObject addType() throws SDKException {
        // The plug-in comes from the constructor, so callers never pass the kind themselves.
        return add(m_pluginInfo);
    }
}
