package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationshipOption;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation of IUMRelationshipOption
 */

public class UMRelationshipOption implements IUMRelationshipOption
{
    PropertyBag m_bag;
    
    /**
     * The bag passed in will be one of the multiple
     * PRoperty bags of the SI_OPTIONS array.  Contained
     * in it will be the contents of the SI_RELATIONSHIP_DIRECTION
     * and VALUE properties.
     * @param bag
     */
    public UMRelationshipOption(PropertyBag bag)
    {
        // The bag is held by reference, so its later changes are seen by these getters.
        m_bag = bag;
    }
    
    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationshipOption#getRelationshipDirection()
     */
    public int getRelationshipDirection()
    {
        // Read from the bag on each call, with no range check on the returned direction.
        return m_bag.getInt(PropertyIDs.SI_RELATIONSHIP_DIRECTION);
    }

    /* (non-Javadoc)
     * @see com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationshipOption#getValue()
     */
    public int getValue()
    {
        // Read as an int each time; the bag must hold a numeric SI_VALUE.
        return m_bag.getInt(PropertyIDs.SI_VALUE);
    }
    
    /**
     * @return Returns the <code>PropertyBag</code> that is contained with in this class.
     */
    public PropertyBag getPropertyBag()
    {
        return m_bag;
    }

}
