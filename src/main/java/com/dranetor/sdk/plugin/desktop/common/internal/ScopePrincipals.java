/*
 * Holds a list of principal ids stored as Integers in a PropertyBag, with list bookkeeping from
 * AbstractSDKList. add writes the id into the bag and then registers it with the list.
 * getPrincipalID reads the id back by position and rejects indexes outside 0 to size()-1.
 */
package com.dranetor.sdk.plugin.desktop.common.internal;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.plugin.desktop.common.IScopePrincipals;
import com.dranetor.sdk.properties.internal.AbstractSDKList;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Scope Principals
 *
 * @see IScopePrincipals
 */
public class ScopePrincipals extends AbstractSDKList implements IScopePrincipals
{
    public ScopePrincipals(PropertyBag bag)
    {
        super(bag, PropertyIDs.SI_TOTAL, null, false, false);
    }



    protected Object createCollectionObject(int index)
    {
        // The list element is the Integer stored at that position, so get returns the id that add
        // stored.
        return (Integer)m_bag.get(index);
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopePrincipals#add(int)
     */
    public void add(int principalID)
    {
        // The bag entry is written before addNewObjectToCollection is called.
        m_bag.add(new Integer(principalID));
        addNewObjectToCollection();
    }

    /**
     * @see com.dranetor.sdk.plugin.desktop.common.IScopePrincipals#getPrincipalID(int)
     */
    public int getPrincipalID(int index) throws SDKException
    {
        // With three principals, index 3 throws OutOfRange(3, 0, 2).
        if (0 <= index && index < size())
            return ((Integer)get(index)).intValue();
        else
            throw new SDKException.OutOfRange(index, 0, size() - 1);
    }

}
