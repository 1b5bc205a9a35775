/*
 * Exposes a property bag array as a list of relationship options without copying it. Size and
 * index lookup come from the array helper, and AbstractList builds iteration and search from those
 * two methods. Each get wraps the element bag in a new option object, and adding or replacing
 * elements is left to AbstractList's defaults.
 */
package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationshipOption;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;

import java.util.AbstractList;
import java.util.List;

/**
 * List of IUMRelationshipOption objects backed by a property bag array.
 */

public class UMRelationshipOptions extends AbstractList<IUMRelationshipOption> implements List<IUMRelationshipOption>
{
    /**
     * 
     * Helper, gives access to the property bags.
     */
    private final PropertyArrayHelper arrayHelper;
    
    /**
     * UMRelationship uses this form with the count property SI_TOTAL and a base of 0.
     */
    public UMRelationshipOptions(PropertyBag bag, Integer countID, Integer baseID)
    {
        arrayHelper = new PropertyArrayHelper(bag, countID, baseID);
    }
    
    public UMRelationshipOptions(PropertyBag bag, Integer countID)
    {
        arrayHelper = new PropertyArrayHelper(bag, countID);
    }
    
    public UMRelationshipOptions(PropertyBag bag)
    {
        arrayHelper = new PropertyArrayHelper(bag);
    }

    /*
     * 
     * @see java.util.List#get(int)
     */
    public IUMRelationshipOption get(int index)
    {
        // The helper is raw, so the element is cast; an element that is not a PropertyBag would
        // fail with ClassCastException.
        PropertyBag bag = (PropertyBag) arrayHelper.get(index);
        IUMRelationshipOption option = new UMRelationshipOption(bag);
        return option;
    }

    /*
     * @see java.util.Collection#size()
     */
    public int size()
    {
        return arrayHelper.size();
    }

}
