/*
 * Immutable sort key pairing a property ID with a direction; instances compare by value, so
 * separately built keys with equal fields match.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.ISortDimension;

public class SortDimension implements ISortDimension
{
    private final int m_propertyId;
    private final int m_direction;

    public SortDimension(int propertyId, int direction)
    {
        m_propertyId = propertyId;
        m_direction = direction;
    }

    public int getPropertyId()
    {
        return m_propertyId;
    }

    public int getDirection()
    {
        return m_direction;
    }

    /**
     * Both property ID and direction must match, so SortType.contains, which relies on
     * List.contains and thus on equals, finds an equal key built separately.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof SortDimension))
        {
            return false;
        }
        SortDimension other = (SortDimension) o;
        return other.m_propertyId == m_propertyId && other.m_direction == m_direction;
    }

    /**
     * Agrees with equals; for example property 5 and direction 1 give 5 * 31 + 1 = 156.
     */
    public int hashCode()
    {
        return m_propertyId * 31 + m_direction;
    }
}
