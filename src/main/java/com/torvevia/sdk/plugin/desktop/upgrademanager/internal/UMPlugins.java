package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugin;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMPlugins;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Set;

/**
 * <p>Language: Java</p>
 * <p>Category:plugin</p>
 *
 * When by id, this instance of AttributedObjectRelatives, once retrieved, acts like a collection
 * of plugins
 */
public class UMPlugins extends AttributedObjectRelatives<IUMPlugin> implements IUMPlugins
{
    public UMPlugins()
    {
        super();
    }

    /**
     * @return Returns a set of all plugin IDs.
     */
    public Set<Integer> getUMAppPluginIDs()
    {
        // These IDs come from the superclass and are not checked against existing bags.
        return super.getIDs();
    }

    /**
     * The abstract method in the superclass. This method provides
     * an interface to fetch an item.
     * @param objID identifier of the the object to fetch.
     * @return a item.
     */
    protected IUMPlugin getItem(int objID)
    {
        // Shares the null-for-missing rule of get with the superclass.
        return get(objID);
    }

    /**
     * Gets the item corresponding to the argument, and returns it.
     * @param objID identifier of the the object to fetch.
     * @return a IUMPlugin.
     */
    public IUMPlugin get(int objID)
    {
        // Returns null when no bag exists for the ID; a new UMPlugin is built on every call.
        PropertyBag bag = getPropertyBag(objID);
        if (bag == null)
        {
            return null;
        }
        return new UMPlugin(bag);
    }
}
