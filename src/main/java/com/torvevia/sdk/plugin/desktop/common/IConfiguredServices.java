package com.torvevia.sdk.plugin.desktop.common;

import java.util.Iterator;
import java.util.Set;

/**
 * IConfiguredServices
 *
 */
public interface IConfiguredServices extends IRestartRequired {
    /**
     * The set is raw and untyped; the IDs passed to add, get and remove are ints.
     */
    public Set getConfiguredServiceIDs();

    /**
     * add, get and remove all key the collection by the same int ID.
     */
    public IConfiguredService add(int id);

    public IConfiguredService get(int id);

    public boolean remove(int id);

    /**
     * Get an iterator for the collection of IConfiguredServices contained in this IConfiguredServices.
     *
     * @return an iterator for the collection.
     */
    public Iterator iterator();

}
