package com.dranetor.sdk.occa.infostore;

/**
 * A single criterion used in the {@link RightsSortCriteria}class.
 */
public class RightsSortCriterion
{

    /**
     * The sort index has no setter because it is the key in RightsSortCriteria's index map;
     * changing it would leave that map stale.
     */
    private int m_sortIndex,
        m_sortType;

    /**
     * The <code>RightsSortCriterion</code> constructor
     *
     * @param index the sort index to be used
     * @param sortType the sort type to be used
     */
    RightsSortCriterion(int index, int sortType)
    {
        // Package-private, so criteria are created only through RightsSortCriteria.add, which also
        // registers them in the index map.
        this.m_sortIndex = index;
        this.m_sortType = sortType;
    }

    /**
     * Gets the sort index used when sorting.
     *
     * @return the sortIndex value
     */
    public int getSortIndex()
    {
        return m_sortIndex;
    }

    /**
     * Gets the the sort type used when sorting
     *
     * @return the sortType value
     */
    public int getSortType()
    {
        return m_sortType;
    }

    /**
     * Sets the sort type used when sorting
     */
    public void setSortType(int sortType)
    {
        m_sortType = sortType;
    }

    /**
     * @return a String representation of this criterion
     */
    public String toString()
    {
        return "sortIndex="
            + Integer.toString(getSortIndex())
            + ", type="
            + Integer.toString(getSortType());
    }

}
