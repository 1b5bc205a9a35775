package com.dranetor.sdk.occa.infostore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ordered list of sort dimensions; QuerySettings turns it into the ORDER BY clause.
 */
public class SortType
{
    /**
     * Insertion order is kept, and iterator returns the dimensions in that order. The list accepts
     * duplicates and nulls.
     */
    private final List m_dimensions = new ArrayList();

    public SortType()
    {
    }

    /**
     * Copies the dimensions of the given sort; a null sort gives an empty one.
     */
    public SortType(SortType other)
    {
        if (other != null)
        {
            // The copy is shallow: the dimension objects are shared, but later adds to either sort
            // leave the other unchanged.
            m_dimensions.addAll(other.m_dimensions);
        }
    }

    public void addSortDimension(ISortDimension dimension)
    {
        m_dimensions.add(dimension);
    }

    public boolean contains(ISortDimension dimension)
    {
        return m_dimensions.contains(dimension);
    }

    public Iterator iterator()
    {
        return m_dimensions.iterator();
    }

    public int size()
    {
        return m_dimensions.size();
    }
}
