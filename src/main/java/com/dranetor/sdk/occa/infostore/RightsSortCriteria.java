package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.occa.infostore.internal.AbstractSortHelper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A list of {@link RightsSortCriterion} used to sort
 * <code>IRightIDBase</code> entries.
 */
public class RightsSortCriteria extends AbstractList implements List
{

    /**
     * Compares <code>IRightIDBase</code> entries for sorting.
     */
    public static interface ISortHelper
    {
        /**
         * Compares two rightIDBase for ordering by applying sort criteria in
         * the specified Locale
         *
         * @param a one of the rightIDBase to compare, containing data in base locale
         * @param b the other rightIDBase to compare, containing data in base locale
         * @param rightsSortCriterion each column used to sort
         * @param locale This Locale applies to get the translated data for IRightIDBase.
         *
         * @return the comparison result of a and b
         */
        public int sort(IRightIDBase a, IRightIDBase b, RightsSortCriterion rightsSortCriterion, Locale locale);
    }

    /**
     * Starts as the shared default helper from the instance initializer below; setHelper may
     * replace it with null.
     */
    private ISortHelper m_helper;
    private Locale m_locale;

    /**
     * The actual sort criteria
     */
    private List m_criteria = new ArrayList();

    /**
     * A Map that can be used to quickly get ahold of the RightsSortCriterion with a particular
     * sortIndex
     */
    private Map m_criteriaIndexMap = new HashMap();

    /**
     * Sets the the <code>Locale</code> to be used when sorting the
     * <code>IRightIDBase</code>s
     *
     * @param locale the new Locale
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * Gets the the <code>Locale</code> to be used when sorting the
     * <code>IRightIDBase</code>s
     *
     * @return the Locale value
     */
    public Locale getLocale()
    {
        return m_locale;
    }

    /**
     * Sets the <code>ISortHelper</code> implementation to be used when sorting
     * the <code>IRightIDBase</code>s
     *
     * @param helper the new ISortHelper
     */
    public void setHelper(ISortHelper helper)
    {
        this.m_helper = helper;
    }

    /**
     * @return the sort helper
     */
    public ISortHelper getHelper()
    {
        return m_helper;
    }

    {
        // Runs before any constructor body, so each instance starts with the default sort helper.
        m_helper = s_defaultSortHelper;
    }

    /**
     * Add the specified sortIndex/sortType to the sort criteria.
     *
     * @param sortIndex the sort index to be used
     * @param sortType the sort type to be used
     *
     * @return a sort Criterion which is added
     */
    public RightsSortCriterion add(int sortIndex, int sortType)
    {
        // Adding a sortIndex that already exists leaves both criteria in the list, but the map
        // then points only at the newer one.
        RightsSortCriterion c = new RightsSortCriterion(sortIndex, sortType);
        m_criteria.add(c);
        m_criteriaIndexMap.put(new Integer(sortIndex), c);
        return c;
    }

    /**
     * Get the sort criterion with the specified sort index.
     *
     * @param sortIndex the sort index
     *
     * @return the <code>RightsSortCriterion</code>
     */
    public RightsSortCriterion getBySortIndex(int sortIndex)
    {
        return (RightsSortCriterion) m_criteriaIndexMap.get(new Integer(sortIndex));
    }

    /**
     * Remove the sort criterion with the specified sort index.
     *
     * @param sortIndex the sort index
     *
     * @return the removed <code>RightsSortCriterion</code>
     */
    public RightsSortCriterion removeBySortIndex(int sortIndex)
    {
        // Only the criterion the map holds is removed; with duplicate sort indexes an older one
        // stays in the list.
        RightsSortCriterion remove = (RightsSortCriterion) m_criteriaIndexMap.remove(new Integer(sortIndex));
        if (remove != null)
            m_criteria.remove(remove);
        return remove;
    }

    /**
     * Get the sort criterion at the specified list index.
     *
     * @param index the list index
     *
     * @return the <code>RightsSortCriterion</code> at the specified list index
     */
    public Object get(int index)
    {
        return m_criteria.get(index);
    }

    /**
     * Get the size of the list.
     *
     * @return the size
     */
    public int size()
    {
        return m_criteria.size();
    }

    /**
     * Remove the sort criterion at the specified list index.
     *
     * @param index the list index
     *
     * @return the removed<code>RightsSortCriterion</code> at the specified list index
     */
    public Object remove(int index)
    {
        // The criterion is read before anything is removed so its index key is known. An index out
        // of range throws here, before the map is touched.
        RightsSortCriterion remove = (RightsSortCriterion) m_criteria.get(index);
        if (remove != null) {
            // This clears the map entry even if the map holds a newer criterion with the same sort
            // index.
            m_criteriaIndexMap.remove(new Integer(remove.getSortIndex()));
        }
        return m_criteria.remove(index);
    }

    public String toString()
    {
        String ret = "";
        Iterator iter = iterator();
        while (iter.hasNext()) {
            ret += iter.next() + ";";
        }
        return ret;
    }

    /**
     * The default implementation of sort helper. If an app doesn't call
     * <code> RightsSortCriteria.setHelper(m_helper)</code>, then this helper is used.
     */
    private static ISortHelper s_defaultSortHelper = new AbstractSortHelper()
        {};
}
