package com.dranetor.celib.properties;

import com.dranetor.celib.parser.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set of property bags queried by their property values ("query by set"). Each indexed
 * property has the comparator its values are matched with (null: equality).
 */
public class QBSet
{
    /**
     * All access goes through synchronized methods, and query hands this map to Query.matches
     * while holding the lock.
     */
    private final Map<Integer, Comparator> m_indexes = new HashMap<Integer, Comparator>();
    private final Set<PropertyBag> m_bags = new LinkedHashSet<PropertyBag>();

    /**
     * @param indexes the indexed properties
     * @param comparators the comparators of the indexed properties, in the same order
     */
    public QBSet(Integer[] indexes, Comparator[] comparators)
    {
        for (int i = 0; i < indexes.length; i++)
            m_indexes.put(indexes[i], comparators == null || i >= comparators.length ? null : comparators[i]);
    }

    public synchronized void addIndex(Integer id, Comparator comparator)
    {
        // Re-adding an index replaces its comparator.
        m_indexes.put(id, comparator);
    }

    /** @return false when the bag is in the set already */
    public synchronized boolean add(PropertyBag bag)
    {
        return m_bags.add(bag);
    }

    public synchronized boolean removeAll(Collection bags)
    {
        return m_bags.removeAll(bags);
    }

    /** @return a copy of the bags of the set */
    public synchronized Set bags()
    {
        // A copy, so callers can iterate without holding the lock while the set changes.
        return new LinkedHashSet<PropertyBag>(m_bags);
    }

    /** @return the bags meeting all the terms and conditions of the query, in the order added */
    public synchronized Set query(Query query)
    {
        Set<PropertyBag> result = new LinkedHashSet<PropertyBag>();
        for (PropertyBag bag : m_bags) {
            // Bags are matched on their current values, so a change after adding a bag affects
            // later queries.
            if (query.matches(bag, m_indexes))
                result.add(bag);
        }
        return result;
    }

    static boolean valuesMatch(Object bagValue, Object value, Comparator comparator)
    {
        // With a comparator, null handling is the comparator's own. CaseInsensComparator, for
        // example, treats two nulls as equal.
        if (comparator != null)
            return comparator.compare(bagValue, value) == 0;
        // Without a comparator, null matches only null.
        if (bagValue == null || value == null)
            return bagValue == value;
        if (bagValue.equals(value))
            return true;
        // values read from a packed bag may be strings
        return bagValue.toString().equals(value.toString());
    }

    /**
     * A query: terms (the property has the value) and conditions (parsed expressions, see
     * {@link QueryEngine}), all of which a bag must meet.
     */
    public static class Query
    {
        private final Map<Integer, Object> m_terms = new LinkedHashMap<Integer, Object>();
        private final List<Operator> m_conditions = new ArrayList<Operator>();

        public void addTerm(Integer id, Object value)
        {
            // There is one term per property, so adding a term again replaces its value.
            m_terms.put(id, value);
        }

        public void removeTerm(Integer id)
        {
            m_terms.remove(id);
        }

        void addCondition(Operator condition)
        {
            m_conditions.add(condition);
        }

        boolean matches(PropertyBag bag, Map<Integer, Comparator> indexes)
        {
            Iterator<Map.Entry<Integer, Object>> it = m_terms.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Object> term = it.next();
                Property prop = bag.getItem(term.getKey());
                // A missing property and a null value both read as null. Without a comparator, a
                // term with a null value therefore matches bags lacking the property.
                Object bagValue = prop == null ? null : prop.getValue();
                // A property that is not indexed has no comparator and matches by equality.
                if (!valuesMatch(bagValue, term.getValue(), indexes.get(term.getKey())))
                    return false;
            }
            // Terms are checked before conditions, and the first failure ends the check.
            for (Operator condition : m_conditions) {
                if (!QueryEngine.evaluate(condition, bag))
                    return false;
            }
            return true;
        }

        public String toString()
        {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Integer, Object> term : m_terms.entrySet()) {
                if (sb.length() > 0)
                    sb.append(" AND ");
                sb.append(IDHelper.idToName(term.getKey())).append('=').append(term.getValue());
            }
            for (Operator condition : m_conditions) {
                if (sb.length() > 0)
                    sb.append(" AND ");
                sb.append(condition);
            }
            return sb.toString();
        }
    }
}
