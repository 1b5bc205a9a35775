package com.torvevia.sdk.plugin.desktop.common;

import java.util.Set;

public interface IInstalledObjects
{
    /**
     * Raw Set of IDs; add and get take int IDs.
     */
    public Set getInstalledObjectIDs();
    public IInstalledObject add(int id);
    public IInstalledObject get(int objId);
}
