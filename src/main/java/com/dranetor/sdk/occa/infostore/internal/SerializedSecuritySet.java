package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * View over a bag holding one rights array per principal: the entries are numbered 1 to SI_TOTAL,
 * each a bag with SI_PRINCIPAL_ID and that principal's rights (see SerializedRights).
 */
class SerializedSecuritySet
{
    private final IProperties m_bag;

    SerializedSecuritySet(IProperties bag)
    {
        m_bag = bag;
        // Starts an empty bag at zero, so get can read SI_TOTAL without a null check.
        if (m_bag.getProperty(PropertyIDs.SI_TOTAL) == null)
        {
            m_bag.setProperty(PropertyIDs.SI_TOTAL, 0);
        }
    }

    /**
     * Returns the rights of the given principal; when it has no entry, a new empty one is added if
     * create is true, else null is returned.
     */
    SerializedRights get(int principalID, boolean create)
    {
        int total = m_bag.getInt(PropertyIDs.SI_TOTAL);
        // Linear scan over keys 1 to SI_TOTAL. Missing entries are skipped, and the first matching
        // principal wins.
        for (int i = 1; i <= total; i++)
        {
            IProperties entry = m_bag.getProperties(Integer.valueOf(i));
            if (entry != null && entry.getInt(PropertyIDs.SI_PRINCIPAL_ID) == principalID)
            {
                return new SerializedRights(entry);
            }
        }
        if (!create)
        {
            return null;
        }
        // Appends at total + 1 and then raises SI_TOTAL, e.g. with 3 entries the new key is 4 and
        // the total becomes 4.
        IProperties entry = m_bag.getProperties(Integer.valueOf(total + 1), true);
        m_bag.setProperty(PropertyIDs.SI_TOTAL, total + 1);
        return new SerializedRights(entry, principalID);
    }
}
