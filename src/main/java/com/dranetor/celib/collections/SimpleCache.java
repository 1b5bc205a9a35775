package com.dranetor.celib.collections;

import java.util.Map;

/**
 * Simple cache implementation where an object entry is kept as long as it is visited before its visitTimeout elapses.
 * The cache is agnostic to what key and content are, providing them are proper java.lang.Object. The cache
 * is also simple and does not manage how big it is - it's meant to be used by limited amounts of data. The cache
 * is self-sustained and provides one public method. External entries can be placed in the cache if the key and
 * the IRefreshHelper is known. Map is used internally so it has the thread safe mechanisms of a map...
 *
 */
public class SimpleCache implements ISimpleCache {
    /**
     * Internal map of entries.
     */
    private Map m_map = null;

    /**
     * Visit (in milliseconds) expiration of entries.
     */
    private final long m_timeout;

    /**
     * Creates a SimpleCache. Cache synchronization depends on map used.
     *
     * @param map to use as a cache
     * @param timeout when an entry is not visited in this amount of time, it is refreshed
     */
    public SimpleCache(Map map, long timeout) {
        m_map = map;
        m_timeout = timeout;
    }

    /**
     * Return an object from the cache. It will try to find a valid entry for the key, and if
     * not it will fault on the helper (may throw a RuntimeException if helper is not provided).
     *
     * @param key associated with the entry
     * @param args needed by refresh helper to create the content
     * @param helper for checking and refreshing
     * @return an object
     * @throws RefreshException thrown by the helper when it can't refresh
     */
    public Object get(Object key, Object[] args, IRefreshHelper helper) throws RefreshException {
        /* <critical-zone> */
        CacheEntry entry;

        // The map lock is held only long enough to find or create the entry; the per-key work then
        // locks the entry instead.
        synchronized(m_map) {
            // Synchronizes on the map - how well this works depends on what kind of map was chosen.
            entry = (CacheEntry)m_map.get(key);
            if (entry == null) {
                // A placeholder entry with null content is never considered valid, so the first
                // caller for a key always refreshes.
                entry = new CacheEntry(null);
                m_map.put(key, entry);
            }

            //now entry is the central synchronized object for each entry
        }
        // synchronize on the entry to synch the writing, even though eventually
        // 2 threads might overwrite each other (non-return) it is better than blocking the entire cache
        synchronized(entry) {
            if (isEntryValid(entry, helper, args)) {
                return entry.getContent();
            }
        }
        /* </critical-zone> */

        // If no entry or entry invalidated:
        if(helper != null) {
            Object content;
            try {
                // The refresh runs outside all locks, so two threads can refresh the same key at
                // once; the second write check below keeps only one result.
                content = helper.refresh(key, args);
            } catch(Error e) {
                throw e;
            } catch(RuntimeException e) {
                throw e;
            } catch(Exception e) {
                // Checked exceptions are wrapped; unchecked exceptions and errors pass through
                // unchanged.
                throw new RefreshException(null, e);
            }
            synchronized(entry) {
				//because we do not want a complete synch'd block, under heavy writing-to-same-entry operations,
				//there may be redundant entry loads; therefore, we first validate via helper. A large number of reads
				//lead very quickly to consistent cache data at all times.
                if(isEntryValid(entry, helper, args)) {
                    return entry.getContent(); //note the return: we do not touch the entry again because thread protection
                }
                entry.setContent(content);
            }
            return content;
        } else {
            // With no helper, a missing entry yields null, and the placeholder entry remains in
            // the map.
            return null;
        }
    }

    /**
     * Internal method, just for the sake of keeping consistency on entry validation at many points.
     *
     * @param entry to be checked
     * @param helper to decide if cache is out of date other than the visiting timeout
     * @param args arguments for the helper
     * @return true if entry is valid
     */
    private boolean isEntryValid(CacheEntry entry, IRefreshHelper helper, Object[] args) {
        Object content = entry.getContent();
        // The helper is called without a null check, so a null helper throws NullPointerException
        // here on any entry that has content and has not expired.
        return  //!! expired
                !entry.expired(m_timeout) &&
                //!!null object
                content != null &&
                //!! out-of-date
                !helper.isCacheOutdated(content, args);
    }

    /**
     * Entry for the cache.
     */
    private static class CacheEntry {
        /**
         * Only construction and setContent update this; reads do not, so entries expire timeout
         * milliseconds after the last write even if they are read often.
         */
        private long m_lastVisited;
        private Object m_content;

        /**
         * Marks as visited, how else?
         */
        private void touch() {
            m_lastVisited = System.currentTimeMillis();
        }

        /**
         * Marks the current time speculating this is a fresh instance.
         *
         * @param content of the entry
         */
        private CacheEntry(Object content) {
            m_content = content;
            touch();
        }

        /**
         * Checks if this instance hasn't been visited in the given timeout.
         *
         * @param timeout the limit time to be overdue
         * @return true if it did
         */
        private boolean expired(long timeout) {
            // A timeout of zero or less disables expiry.
            if(timeout > 0)
                return System.currentTimeMillis() - m_lastVisited > timeout;
            else
                // There is no limit - live forever
                return false;
        }

        /**
         * Self explanatory.
         *
         * @return the cached content
         */
        private Object getContent() {
            return m_content;
        }

        /**
         * Refreshes the content and marks as touched.
         *
         * @param content the new content
         */
        private void setContent(Object content) {
            m_content = content;
            touch();
        }
    }
}
