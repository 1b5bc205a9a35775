package com.dranetor.celib.collections;

import java.util.Map;

/**
 * A thread-safe table on a given map (whose kind decides e.g. how keys compare); entries are
 * only added, never replaced.
 */
public class FastSimpleTable
{
    private final Map m_map;

    public FastSimpleTable(Map map)
    {
        // The map is kept as given; code using it directly skips the locking.
        m_map = map;
    }

    public Object get(Object key)
    {
        // Each call locks the map itself, so code locking that same map is excluded too.
        synchronized (m_map) {
            return m_map.get(key);
        }
    }

    /**
     * Adds the entry unless the key is there already.
     *
     * @return the value the table holds for the key afterwards
     */
    public Object putUnlessExists(Object key, Object value)
    {
        synchronized (m_map) {
            Object existing = m_map.get(key);
            // A null value counts as absent, so a key mapped to null is overwritten by the new
            // value.
            if (existing != null)
                return existing;
            m_map.put(key, value);
            // Returns the value just stored only when the key had no non-null value.
            return value;
        }
    }

    /**
     * Prepares the table for lookups. Lookups read the map directly, so there is nothing to
     * prepare.
     */
    public void preload()
    {
    }
}
