package com.torvevia.sdk.plugin.desktop.upgrademanager.internal;

import com.torvevia.sdk.plugin.desktop.upgrademanager.IUMAppLogicalGroup;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * <p>Language: Java</p>
 *
 *
 * Declaration of a new class UMAppLogicalGroup
 */

public class UMAppLogicalGroup implements IUMAppLogicalGroup
{
    /**
     * The bag is held by reference, so every getter reads its current contents and nothing is
     * copied.
     */
    PropertyBag m_bag;
    
    UMAppLogicalGroup(PropertyBag bag)
    {
        m_bag = bag;
    }

    /**
     * See the documentation in SI_ID.
     */
       
     public int getID()
   {
      // Read on each call rather than cached, so a change to SI_ID in the bag shows up here.
      return m_bag.getInt(PropertyIDs.SI_ID);
   }  

    /**
     * @return Returns the <code>PropertyBag</code> that is contained with in this class.
     */
    public PropertyBag getPropertyBag()
    {
        return m_bag;
    }

}
