package com.dranetor.sdk.occa.infostore;

import com.dranetor.sdk.occa.infostore.internal.AbstractFilterHelper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A list of {@link RightsFilterCriterion} used to filter
 * <code>IRightIDBase</code> entries.
 */
public class RightsFilterCriteria extends AbstractList implements List
{
    /**
     * Filters <code>IRightIDBase</code> entries against a filter criterion.
     */
    public interface IFilterHelper
    {
        /**
         * Filters the IRightIDBase one by one based on the filter criterion
         * and the locale in which the data contained within each
         * IRightIDBase is to be presented to the user.
         *
         * @param rightIDBase the rightIDBase containing data in base locale
         * @param filterCriterion a filter criterion containing one filtered column
         * @param locale This Locale applies to get the translated data for rightIDBase.
         *
         * @return true if the rightIDBase passed the test, false if it should be filtered out
         */
        public boolean filter(IRightIDBase rightIDBase, RightsFilterCriterion filterCriterion, Locale locale);

        /**
         * @return whether unspecified rights include type specific rights
         */
        public boolean isUnspecifiedRightsIncludeTypeSpecific();
    }

    /**
     * Starts as the shared default helper from the instance initializer below; setHelper may
     * replace it with null, and nothing here checks for that.
     */
    private IFilterHelper m_helper;
    /**
     * Null until setLocale is called; it is only stored here and handed to whoever filters.
     */
    private Locale m_locale;

    /**
     * The actual filter criteria
     */
    private List m_criteria = new ArrayList();

    /**
     * Sets the the <code>Locale</code> to be used when filtering the
     * <code>IRightIDBase</code> one by one.
     *
     * @param locale the new Locale
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * Gets the the <code>Locale</code> to be used when filtering the
     * <code>IRightIDBase</code> one by one.
     *
     * @return the Locale value
     */
    public Locale getLocale()
    {
        return m_locale;
    }

    /**
     * Sets the <code>IFilterHelper</code> implementation to be used when
     * filtering the <code>IRightIDBase</code> one by one.
     *
     * @param helper the new IFilterHelper
     */
    public void setHelper(IFilterHelper helper)
    {
        this.m_helper = helper;
    }

    /**
     * Gets the <code>IFilterHelper</code> implementation to be used when
     * filtering the <code>IRightIDBase</code> one by one.
     *
     * @return the IFilterHelper value
     */
    public IFilterHelper getHelper()
    {
        return m_helper;
    }

    {
        // Runs before any constructor body, so every new instance starts with the shared default
        // helper rather than null.
        m_helper = s_defaultFilterHelper;
    }

    /**
     * Add the specified value to the filter criteria. Subsequent calls to this
     * method with the same filter index and a matching operator group will
     * append the value to the existing criterion.
     *
     * @param filterIndex the filter index to be used
     * @param operator the operator used when filtering
     * @param value the value which we'd like to filter
     *
     * @return a filter Criterion which is added
     */
    public RightsFilterCriterion add(int filterIndex, int operator, Object value)
    {
        // Stays null unless an existing criterion of the same operator group is found; null means
        // a new criterion gets appended.
        RightsFilterCriterion retCriterion = null;

        /* If a criterion with the same filterIndex and a matching operator
         * group (0/2 or 1/3) already exists, add the value to it instead of
         * creating a new criterion; the merged criterion then uses operator
         * 2 or 3 respectively.
         */
        List existing = getByFilterIndex(filterIndex);
        Collection actualColl = null;
        int actualOperator = operator;

        // Operators 0 and 2 form one group and 1 and 3 the other; any other operator never merges
        // and always adds a new criterion.
        boolean isInOp = (operator == 0 || operator == 2);
        boolean isNotInOp = (operator == 1 || operator == 3);

        if (isInOp || isNotInOp) {
            Iterator iterator = existing.iterator();
            int thisOperator;
            boolean thisIsInOp;
            boolean thisIsNotInOp;

            // Stops at the first match, so values merge into the earliest criterion of the group
            // in list order.
            while( (iterator.hasNext() && retCriterion == null)) {
                RightsFilterCriterion criterion = (RightsFilterCriterion) iterator.next();
                thisOperator = criterion.getOperator();
                thisIsInOp = thisOperator == 0 || thisOperator == 2;
                thisIsNotInOp = thisOperator == 1 || thisOperator == 3;

                if (isInOp && thisIsInOp) {
                    if (retCriterion == null) {
                        retCriterion = criterion;
                        // A merged criterion is switched to 2 (or 3 below), even when both the old
                        // and the new operator were 0 (or 1).
                        actualOperator = 2;
                    }
                } else {
                    if (isNotInOp && thisIsNotInOp) {
                        if (retCriterion == null) {
                            retCriterion = criterion;
                            actualOperator = 3;
                        }
                    }
                }
            }
        }

        if (retCriterion != null) {
            Object existValue = retCriterion.getValue();
            // When both values are null the existing criterion is returned unchanged, keeping its
            // operator and null value.
            if (existValue != null || value != null) {
                retCriterion.setOperator(actualOperator);
                // First try to grow the existing value in place; this reuses it only when it is
                // already a Set.
                actualColl = addValueToCollection(existValue, value, false);
                if (actualColl == null) {
                    // The existing value was not a Collection, so try a copy of the new value; for
                    // example existing "a" and new List ["b"] give a HashSet {"a","b"}.
                    actualColl = addValueToCollection(value, existValue, true);
                    if (actualColl == null) {
                        // Neither side is a Collection, so pair the two scalars in a new set; a
                        // null on one side is added as a null element.
                        actualColl = new HashSet();
                        actualColl.add(existValue);
                        actualColl.add(value);
                    }
                }

                if (actualColl != null) {
                    retCriterion.setValue(actualColl);
                }
            }
        } else {
            // New criteria keep the operator exactly as passed, even outside 0 to 3.
            retCriterion = new RightsFilterCriterion(filterIndex, operator, value);
            m_criteria.add(retCriterion);
        }

        return retCriterion;
    }

    /**
     * Add newValue's contents into valueColl, or into a copy of it if it is
     * not a Set or a new collection is requested.
     *
     * @param valueColl the valueColl
     * @param newValue the newValue
     * @param createNewColl whether to always copy valueColl
     *
     * @return a Collection contains newValue and valueColl's contents, or null
     *         if valueColl is not a Collection
     */
    private Collection addValueToCollection(Object valueColl, Object newValue, boolean createNewColl)
    {
        Collection actualColl;
        if ((valueColl instanceof Collection)) {
            // Only a Set is modified in place, since adding to a List or other Collection could
            // keep duplicates; other collections are copied into a HashSet.
            if (((valueColl instanceof Set)) && (!createNewColl)) {
                actualColl = (Collection) valueColl;
            } else {
                actualColl = new HashSet((Collection) valueColl);
            }
        } else {
            // A null return tells add to try the arguments the other way round.
            return null;
        }

        // A Collection value is flattened into the result rather than nested as one element.
        if (newValue instanceof Collection) {
            actualColl.addAll((Collection) newValue);
        } else {
            actualColl.add(newValue);
        }
        return actualColl;
    }

    /**
     * Get all filter criterions with the specified filter index.
     *
     * @param filterIndex the filter index
     *
     * @return a list of <code>RightsFilterCriterion</code>
     */
    public List getByFilterIndex(int filterIndex)
    {
        // Returns a new list, so changing it does not change the criteria, though the criterion
        // objects are shared.
        List matching = new ArrayList();
        Iterator iter = m_criteria.iterator();
        while (iter.hasNext()) {
            RightsFilterCriterion criterion = (RightsFilterCriterion) iter.next();
            if (criterion.getFilterIndex() == filterIndex) {
                matching.add(criterion);
            }
        }
        return matching;
    }

    /**
     * Remove all filter criterions with the specified filter index.
     *
     * @param filterIndex the filter index
     *
     * @return the removed <code>List</code> of <code>RightsFilterCriterion</code>
     */
    public List removeByFilterIndex(int filterIndex)
    {
        List matching = new ArrayList();
        Iterator iter = m_criteria.iterator();
        while (iter.hasNext()) {
            RightsFilterCriterion criterion = (RightsFilterCriterion) iter.next();
            if (criterion.getFilterIndex() == filterIndex) {
                matching.add(criterion);
                // Removing through the iterator avoids a ConcurrentModificationException while
                // scanning the list.
                iter.remove();
            }
        }
        return matching;
    }

    /**
     * Get the filter criterion at the specified list index.
     *
     * @param index the list index
     *
     * @return the <code>RightsFilterCriterion</code> at the specified list index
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
     * Remove the filter criterion at the specified list index.
     *
     * @param index the list index
     *
     * @return the removed<code>RightsFilterCriterion</code> at the specified list index
     */
    public Object remove(int index)
    {
        return m_criteria.remove(index);
    }

    public String toString()
    {
        String ret = "";
        Iterator iter = iterator();
        while (iter.hasNext()) {
            // Each criterion is followed by ";", so an empty list gives "" and one criterion gives
            // "filterIndex=1, op=0, value=x;".
            ret += iter.next() + ";";
        }
        return ret;
    }

    /**
     * The default implementation of filter helper. If an app doesn't call
     * <code> RightsFilterCriteria.setHelper(m_helper)</code>, then this helper is used.
     */
    private static IFilterHelper s_defaultFilterHelper = new AbstractFilterHelper()
        {};
}
