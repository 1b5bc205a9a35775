package com.torvevia.sdk.plugin.desktop.common;

import java.util.Iterator;
import java.util.Set;

/**
 * The containers (server instances) a service container is configured on, keyed by their IDs.
 */
public interface IConfiguredContainers
{
    /**
     * Raw Set, so its element type is not fixed here; add, get and remove take int IDs.
     */
    public Set getConfiguredContainerIDs();
    public IConfiguredContainer add(int id);
    public IConfiguredContainer get(int id);
    public boolean remove(int id);
    public Iterator<IConfiguredContainer> iterator();
}
