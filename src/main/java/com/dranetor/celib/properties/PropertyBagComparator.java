package com.dranetor.celib.properties;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.util.Comparator;

/**
 * This comparator supports complex comparing on multiple properties. The comparing is in the
 * order of the array 'IDs'. Array 'ascdenings' is to decide the order of comparing on each 
 * property specified by the corresponding ID. PropertyBags that don't have the property to
 * compare with will be considered smaller.
 */
public class PropertyBagComparator implements Comparator {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.celib.properties.PropertyBagComparator");
    private Integer[] m_IDs;
    private boolean[] m_ascdenings;
    
    /**
     * The arrays are stored as passed, not copied, so changing them later changes the sort.
     */
    public PropertyBagComparator(Integer[] IDs,
                                 boolean[] ascdenings) {
        LOG.assertTrue(IDs.length == ascdenings.length, "PropertyBagComparator(): IDs and ascdenings should have the same length");
        m_IDs = IDs;
        m_ascdenings = ascdenings;
    }
    
    /**
     * Every key sorts ascending.
     */
    public PropertyBagComparator(Integer[] IDs) {
        m_IDs = IDs;
        m_ascdenings = new boolean[IDs.length];
        for (int i = 0; i < m_ascdenings.length; i++) {
            m_ascdenings[i] = true;
        }
    }
    
    /**
     * Keys are compared in array order; the first one that differs decides. A bag missing a key
     * sorts first when ascending and last when descending. Bags missing a key both compare equal
     * on that key and move on to the next.
     */
    public int compare(Object o1, Object o2) {
        LOG.assertTrue(o1 instanceof PropertyBag && o2 instanceof PropertyBag, "compare(): o1 and o2 should all be PropertyBag");
        PropertyBag bag1 = (PropertyBag) o1;
        PropertyBag bag2 = (PropertyBag) o2;
        for (int i = 0; i < m_IDs.length; i++) {
            Integer id = m_IDs[i];
            boolean ascending = m_ascdenings[i];
            Property prop1 = bag1.getItem(id);
            Property prop2 = bag2.getItem(id);
            if (prop1 == null) {
                if (prop2 != null) {
                    return ascending ? -1 : 1;
                }
            } else if (prop2 == null) {
                return ascending ? 1 : -1;
            } else {
                int compared = prop1.compareTo(prop2);
                if (compared != 0) {
                    return ascending ? compared : -compared;
                }
            }
        }
        return 0;
    }
}
