package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationship;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationships;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.occa.infostore.internal.AttributedObjectRelatives;

import java.util.Set;

/**
 * <p>Language: Java</p>
 * <p>Category:plugin</p>
 *
 * When by id, this instance of AttributedObjectRelatives, once retrieved, acts like a collection
 * of relationships
 */
public class UMRelationships extends AttributedObjectRelatives<IUMRelationship> implements IUMRelationships
{
    public UMRelationships()
    {
        super();
    }

    /**
     * @return Returns a set of all relationship IDs.
     */
    public Set<Integer> getUMRelationshipIDs()
    {
        // IDs come from the superclass and may include ones for which get returns null.
        return super.getIDs();
    }

    /**
     * The abstract method in the superclass. This method provides
     * an interface to fetch an item.
     * @param objID identifier of the the object to fetch.
     * @return a item.
     */
    protected IUMRelationship getItem(int objID)
    {
        // Delegates to get so the superclass sees the same null-for-missing rule.
        return get(objID);
    }

    /**
     * Gets the item corresponding to the argument, and returns it.
     * @param objID identifier of the the object to fetch.
     * @return a IUMRelationship.
     */
    public IUMRelationship get(int objID)
    {
        // A missing bag for the ID gives null rather than an exception.
        PropertyBag bag = getPropertyBag(objID);
        if (bag == null)
        {
            return null;
        }
        // A new wrapper is built on every call, and any cached options in an earlier wrapper are
        // not shared.
        return new UMRelationship(bag);
    }
}
