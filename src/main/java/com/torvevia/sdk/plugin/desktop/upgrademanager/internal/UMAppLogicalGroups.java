package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMAppLogicalGroup;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMAppLogicalGroups;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Set;

/**
 * <p>Language: Java</p>
 * <p>Category:plugin</p>
 *
 * When by id, this instance of AttributedObjectRelatives, once retrieved, acts like a collection
 * of application logical groups
 */
public class UMAppLogicalGroups extends AttributedObjectRelatives<IUMAppLogicalGroup> implements IUMAppLogicalGroups
{
    public UMAppLogicalGroups()
    {
        super();
    }

    /**
     * @return Returns a set of all application logical group IDs.
     */
    public Set<Integer> getUMAppLogicalGroupIDs()
    {
        // IDs come from the superclass and may include entries whose bag lookup returns null.
        return super.getIDs();
    }

    /**
     * The abstract method in the superclass. This method provides
     * an interface to fetch an item.
     * @param objID identifier of the the object to fetch.
     * @return a item.
     */
    protected IUMAppLogicalGroup getItem(int objID)
    {
        // Delegates to get so the superclass and public callers see the same null-for-missing
        // rule.
        return get(objID);
    }

    /**
     * Gets the item corresponding to the argument, and returns it.
     * @param objID identifier of the the object to fetch.
     * @return a IUMAppLogicalGroup.
     */
    public IUMAppLogicalGroup get(int objID)
    {
        // A null bag means no relative with this ID is held, and callers get null rather than an
        // exception.
        PropertyBag bag = getPropertyBag(objID);
        if (bag == null)
        {
            return null;
        }
        // A new wrapper is built on every call, so two calls for the same ID give distinct objects
        // over one shared bag.
        return new UMAppLogicalGroup(bag);
    }
}
