package com.dranetor.celib.collections;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This is a simple implementation of a map class that is case insensitive.
 *
 * Any string a key to an entry in the map is converted by this class into a special
 * IgnoreCase object that ignores case in the comparison. You can use any map you like
 * for the actual storage.<br>
 *
 * This class implements the keySet() entrySet() method so order and counts are guaranteed,
 * and that changes to the keySet() and entrySet() are reflected in the
 * original map and vice versus.<br>
 *
 * Some of the methods, for example containsValue() and values() are simply passed on
 * to the underlying map as they would be the same results.<br>
 *
 */
public class CaseInsensMap implements Map{

    /** The internal Map.*/
    private Map m_map;

    /** Stores the KeySet for caching of the actual set.*/
    private Set m_keySet;

    /** Stores the entrySet for caching of the actual set.*/
    private Set m_entrySet;

    /**
     * Constructor.
     *
     * @param map the internal map to use to store the objects.
     */
    public CaseInsensMap (Map map) {
        m_map = map;
    }

    //
    // Map implementation
    //
    public int size() {
        return m_map.size();
    }


    public boolean isEmpty() {
        return m_map.isEmpty();
    }


    public boolean containsKey(Object key) {
        // IgnoreCase rejects non-String keys, so null or non-String keys throw rather than return
        // false.
        return m_map.containsKey(new IgnoreCase(key));
    }


    public boolean containsValue(Object value) {
        return m_map.containsValue(value);
    }


    public Object get(Object key) {
        return m_map.get(new IgnoreCase(key));
    }

    public Object put(Object key, Object value) {
        // If the key is already present under another case, the backing map keeps the first key
        // object and only the value changes, so iteration still shows the original casing.
        return m_map.put(new IgnoreCase(key), value);
    }


    public Object remove(Object key) {
        return m_map.remove(new IgnoreCase(key));
    }


    public void putAll(Map t) {
        // Entries are added to the existing contents, replacing values of keys already present.
        Iterator iter = t.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            put(entry.getKey(), entry.getValue());
        }
    }


    public void clear() {
        m_map.clear();
    }


    public Set keySet() {
        if(m_keySet == null)
            m_keySet = new AbstractSet() {

                public Iterator iterator() {
                    // Keys are unwrapped on iteration, so callers see the original Strings and
                    // never IgnoreCase wrappers.
                    return new KeyIterator(m_map.keySet().iterator());
                }

                public int size() {
                    return CaseInsensMap.this.size();
                }

                public boolean contains(Object o) {
                    return m_map.keySet().contains(new IgnoreCase(o));
                }

                public boolean remove(Object o) {
                    return m_map.keySet().remove(new IgnoreCase(o));
                }

                public void clear() {
                    CaseInsensMap.this.clear();
                }
            };

        return m_keySet;
    }


    public Collection values() {
        return m_map.values();
    }


    public Set entrySet() {
        if(m_entrySet == null)
            m_entrySet = new AbstractSet() {

                public Iterator iterator() {
                    return new EntryIterator(m_map.entrySet().iterator());
                }

                public int size() {
                    return CaseInsensMap.this.size();
                }

                public boolean contains(Object o) {
                    if(!(o instanceof Map.Entry))
                        return false;
                    else
                        return m_map.keySet().contains(new IgnoreCase(((Map.Entry)o).getKey()));
                }

                public boolean remove(Object o) {
                    if(!(o instanceof Map.Entry))
                        return false;
                    else
                        return m_map.keySet().remove(new IgnoreCase(((Map.Entry)o).getKey()));
                }

                public void clear() {
                    CaseInsensMap.this.clear();
                }
            };
        return m_entrySet;
    }


    /**
     * This class manages the iteration of the keySet.
     *
     */
    static class KeyIterator implements Iterator {
        private Iterator m_internal;

        public KeyIterator(Iterator internal) {
            m_internal = internal;
        }

        public boolean hasNext() {
            return m_internal.hasNext();
        }

        public Object next() {
            return ((IgnoreCase)m_internal.next()).getString();
        }

        public void remove() {
            m_internal.remove();
        }
    }

    static class EntryIterator implements Iterator {
        private Iterator m_internal;

        public EntryIterator(Iterator internal) {
            m_internal = internal;
        }

        public boolean hasNext() {
            return m_internal.hasNext();
        }

        public Object next() {
            // A fresh wrapper is made on each call, and setValue writes through to the backing
            // map's entry.
            return new CIEntry( (Map.Entry) m_internal.next());
        }

        public void remove() {
            m_internal.remove();
        }
    }

    /**
     * This class is used to return the Map.Entrys contained in the CaseInsensMap.
     *
     */
    static class CIEntry implements Map.Entry {
        private Map.Entry m_internal;

        /**
         * CIEntry defines no equals or hashCode, so two wrappers of the same entry compare by
         * identity.
         */
        public CIEntry(Map.Entry internal) {
            m_internal = internal;
        }

        public Object getKey() {
            return ((IgnoreCase)m_internal.getKey()).getString();
        }

        public Object getValue() {
            return m_internal.getValue();
        }

        public Object setValue(Object value) {
            return m_internal.setValue(value);
        }
    }


    /**
     * This is a string that ignores the case in string comparison.
     *
     */
    static class IgnoreCase {
        /**
         * The string is kept as first given so keys are returned unchanged when the map is
         * iterated.
         */
        private String m_string; //< The actual string.
        private int m_hashcode; //< The hashcode for the actual string.

        /**
         * Constructor this one only supports strings.
         *
         * @param string please note: object can only be a string; any other object
         * throws an UnsupportedOperationException.
         */
        public IgnoreCase(Object string) {
            if (!(string instanceof String))
                throw new UnsupportedOperationException(string.toString());

            m_string = (String)string;
            // The hash folds case per code point the same way equalsIgnoreCase compares, so
            // both agree for keys that compare equal.
            int h = 0;
            for (int i = 0; i < m_string.length(); ) {
                int cp = m_string.codePointAt(i);
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
                i += Character.charCount(cp);
            }
            m_hashcode = h;
        }

        public boolean equals(Object object) {
            if(object instanceof IgnoreCase) {
                // Comparison keeps the original casing, so "Key" and "KEY" are equal without
                // either being changed.
                return ((IgnoreCase)object).m_string.equalsIgnoreCase(m_string);
            } else {
                return false;
            }
        }

        public int hashCode() {
            return m_hashcode;
        }

        public String getString() {
            return m_string;
        }

    }
}
