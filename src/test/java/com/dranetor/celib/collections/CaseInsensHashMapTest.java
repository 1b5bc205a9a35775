/*
 * Checks that CaseInsensHashMap finds keys in any case when entries come in through the
 * constructor or putAll. It also checks that a clone's key and entry views read and change the
 * clone alone.
 */
package com.dranetor.celib.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CaseInsensHashMapTest
{
    @Test
    public void copiedKeysAreFoundInAnyCase()
    {
        Map<String, String> source = new HashMap<String, String>();
        source.put("Content-Type", "text/xml");
        CaseInsensHashMap<String, String> copy = new CaseInsensHashMap<String, String>(source);
        assertEquals("text/xml", copy.get("content-type"));
        CaseInsensHashMap<String, String> added = new CaseInsensHashMap<String, String>();
        added.putAll(source);
        assertTrue(added.containsKey("CONTENT-TYPE"));
        assertEquals("text/xml", added.remove("content-Type"));
        assertTrue(added.isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void cloneViewsShowTheClone()
    {
        CaseInsensHashMap<String, String> map = new CaseInsensHashMap<String, String>();
        map.put("a", "1");
        // The views are requested before cloning, so the clone is made from a map whose views
        // already exist. The sizes of 2 below show that the clone's views reflect the clone's own
        // entries.
        map.keySet();
        map.entrySet();
        CaseInsensHashMap<String, String> copy = (CaseInsensHashMap<String, String>) map.clone();
        copy.put("b", "2");
        assertEquals(2, copy.keySet().size());
        assertEquals(2, copy.entrySet().size());
        // Removing a through the clone's key set must leave the original's entry in place, where
        // it is still found as A.
        copy.keySet().remove("a");
        assertTrue(map.containsKey("A"));
        assertFalse(copy.containsKey("A"));
    }
}
