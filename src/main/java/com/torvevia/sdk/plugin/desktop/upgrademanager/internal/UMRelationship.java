package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationship;
import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationshipOption;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.List;

/**
 * <p>Language: Java</p>
 *
 *
 * Declaration of a new class UMRelationship
 */

public class UMRelationship implements IUMRelationship
{
    PropertyBag m_bag;
    
    /**
     * Built lazily on the first getOptions call and reused afterwards.
     */
    UMRelationshipOptions m_options;
    
    UMRelationship(PropertyBag bag)
    {
        m_bag = bag;
    }

    /**
     * See the documentation in SI_ID.
     */
       
     public int getID()
   {
      return m_bag.getInt(PropertyIDs.SI_ID);
   }  

    /*
     * @see com.torvevia.sdk.plugin.desktop.upgrademanager.IUMRelationship#getOptions()
     */
    public List<IUMRelationshipOption> getOptions()
    {
        // Later changes to the SI_OPTIONS bag reference are not seen once the list is cached.
        if (m_options == null)
        {
            PropertyBag options = m_bag.getPropertyBag(PropertyIDs.SI_OPTIONS);
            // Counts come from SI_TOTAL and items are numbered from 0 within SI_OPTIONS.
            m_options = new UMRelationshipOptions(options, PropertyIDs.SI_TOTAL, new Integer(0));
        }
        return m_options;
    }
    
    /**
     * @return Returns the <code>PropertyBag</code> that is contained with in this class.
     */
    public PropertyBag getPropertyBag()
    {
        return m_bag;
    }
}
