package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;

/**
 * Set and map views of a property bag array (SI_TOTAL elements, each a bag): a set keeps its
 * members in the key property of the elements, a map keeps its keys there and the values in the
 * value property.
 */
public class PropContainerHelper
{
    private PropContainerHelper()
    {
    }

    /**
     * Linear scan that skips elements that are not bags or lack the key property; key must not be
     * null.
     */
    private static int indexOf(PropertyArrayHelper<Object> array, Integer keyID, Object key)
    {
        for (int i = 0, n = array.size(); i < n; i++) {
            Object element = array.get(i);
            if (element instanceof PropertyBag) {
                Property p = ((PropertyBag) element).getItem(keyID);
                if (p != null && key.equals(p.getValue()))
                    return i;
            }
        }
        return -1;
    }

    private static Object[] keys(PropertyArrayHelper<Object> array, Integer keyID, Object[] a)
    {
        int n = array.size();
        // Like Collection.toArray: an array of at least n slots is filled in place, otherwise a
        // new one of a's component type is made. With n = 3 and a of length 5, slots 0 to 2 are
        // filled and slots 3 and 4 keep their contents.
        Object[] result = a.length >= n ? a : (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), n);
        for (int i = 0; i < n; i++) {
            Object element = array.get(i);
            // A non-bag element gives null; keys are read back as strings.
            result[i] = element instanceof PropertyBag ? ((PropertyBag) element).getString(keyID) : null;
        }
        return result;
    }

    /** A set of strings in a bag array. */
    public static class Set
    {
        private final PropertyArrayHelper<Object> m_array;
        private final Integer m_keyID;

        public Set(PropertyBag bag, Integer keyID)
        {
            m_array = new PropertyArrayHelper<Object>(bag);
            m_keyID = keyID;
        }

        /** @return false when the key is a member already */
        public boolean add(Object key)
        {
            // This check keeps members unique, at the cost of a full scan per add.
            if (contains(key))
                return false;
            // The new element goes at the end and holds only the key.
            PropertyBag element = m_array.add(null, Property.BAG).getPropertyBag();
            element.setProperty(m_keyID, key);
            return true;
        }

        /** @return whether the key was a member */
        public boolean remove(Object key)
        {
            int i = indexOf(m_array, m_keyID, key);
            if (i < 0)
                return false;
            m_array.remove(i);
            return true;
        }

        public boolean contains(Object key)
        {
            return indexOf(m_array, m_keyID, key) >= 0;
        }

        public int size()
        {
            // Counts every element, including ones contains can't find because they are not bags
            // or have no key.
            return m_array.size();
        }

        /** @return the members, in the given array when it is large enough */
        public Object[] toArray(Object[] a)
        {
            return keys(m_array, m_keyID, a);
        }
    }

    /** A map in a bag array. */
    public static class Map
    {
        private final PropertyArrayHelper<Object> m_array;
        private final Integer m_keyID;
        private final Integer m_valueID;

        public Map(PropertyBag bag, Integer keyID, Integer valueID)
        {
            m_array = new PropertyArrayHelper<Object>(bag);
            m_keyID = keyID;
            m_valueID = valueID;
        }

        /** @return the value the key had before, null when none */
        public Object put(Object key, Object value)
        {
            // For a present key only the value property changes; the element keeps its place.
            int i = indexOf(m_array, m_keyID, key);
            if (i >= 0) {
                PropertyBag element = (PropertyBag) m_array.get(i);
                Property old = element.getItem(m_valueID);
                // An element without a value property reports null, the same as an absent key.
                Object oldValue = old == null ? null : old.getValue();
                element.setProperty(m_valueID, value);
                return oldValue;
            }
            PropertyBag element = m_array.add(null, Property.BAG).getPropertyBag();
            element.setProperty(m_keyID, key);
            element.setProperty(m_valueID, value);
            return null;
        }

        public Object get(Object key)
        {
            int i = indexOf(m_array, m_keyID, key);
            // An absent key and an element without a value both give null; containsKey tells them
            // apart.
            if (i < 0)
                return null;
            Property p = ((PropertyBag) m_array.get(i)).getItem(m_valueID);
            return p == null ? null : p.getValue();
        }

        /** @return the value the key had, null when none */
        public Object remove(Object key)
        {
            int i = indexOf(m_array, m_keyID, key);
            if (i < 0)
                return null;
            // Read before the removal, since the element is gone afterwards.
            Property p = ((PropertyBag) m_array.get(i)).getItem(m_valueID);
            m_array.remove(i);
            return p == null ? null : p.getValue();
        }

        public boolean containsKey(Object key)
        {
            return indexOf(m_array, m_keyID, key) >= 0;
        }

        public int size()
        {
            return m_array.size();
        }

        /** @return the keys, in the given array when it is large enough */
        public Object[] keyArray(Object[] a)
        {
            return keys(m_array, m_keyID, a);
        }
    }
}
