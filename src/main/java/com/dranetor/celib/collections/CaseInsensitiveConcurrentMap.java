/*
 * Wraps a ConcurrentMap whose keys are always the lower-case form given by Locale.ENGLISH; every
 * key passed in is converted before the call reaches the backing map. Lookups and removals with a
 * key that is not a String return false or null without touching the backing map. The key, value
 * and entry views are the backing map's own, so they show lowercase keys and compare
 * case-sensitively.
 */
package com.dranetor.celib.collections;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Concurrent, case-insensitive map for Strings. Comparisons are performed
 * according to the rules of toLowerCase(Locale.ENGLISH).
 *
 */
public class CaseInsensitiveConcurrentMap<V> implements ConcurrentMap<String,V> {

	/**
	 * Solely for use by the test code.
	 *
	 */
	static <V> CaseInsensitiveConcurrentMap<V> createTestInstance(final ConcurrentMap<String,V> baseMap) {
		// Allows a chosen backing map to be wrapped, which the public constructors do not.
		return new CaseInsensitiveConcurrentMap<V>( baseMap );
	}

	/**
	 * Default initial capacity.
	 */
	public CaseInsensitiveConcurrentMap() {
		this( new ConcurrentHashMap<String,V>() );
	}

	public CaseInsensitiveConcurrentMap(final int initialCapacity) {
		this( new ConcurrentHashMap<String,V>(initialCapacity) );
	}

	private CaseInsensitiveConcurrentMap(final ConcurrentMap<String,V> baseMap) {
		this.baseMap = baseMap;
	}

	public int size() {
		return baseMap.size();
	}

	public boolean isEmpty() {
		return baseMap.isEmpty();
	}

	public boolean containsKey(final Object key) {
		// A null key is not a String, so it returns false here rather than reaching the backing
		// map.
		if ( key instanceof String ) {
			return baseMap.containsKey( toLowerCase(key) );
		} else {
			return false;
		}
	}

	public boolean containsValue(final Object value) {
		return baseMap.containsValue( value );
	}

	public V get(final Object key) {
		if ( key instanceof String ) {
			return baseMap.get( toLowerCase(key)  );
		} else
			return null;
	}

	public V put(final String key, final V value) {
		// A null key throws NullPointerException when it is lower-cased.
		return baseMap.put( toLowerCase(key), value );
	}

	public V remove(final Object key) {
		if ( key instanceof String ) {
			return baseMap.remove( toLowerCase(key) );
		} else
			return null;
	}

	/**
	 * Entries are put one at a time, so the copy as a whole is not atomic. Keys that differ only
	 * in case collapse to one, and the last one iterated wins.
	 */
	public void putAll(final Map<? extends String,? extends V> m) {
		for (Map.Entry<? extends String,? extends V> curEntry : m.entrySet()) {
			baseMap.put(
					toLowerCase( curEntry.getKey() ),
					curEntry.getValue());
		}
	}

	public void clear() {
		baseMap.clear();
	}


	/**
	 * Changes made through this view reach the map directly, but contains and remove here need the
	 * lowercase form.
	 */
	public Set<String> keySet() {
		return baseMap.keySet();
	}

	public Collection<V> values() {
		return baseMap.values();
	}

	public Set<Entry<String,V>> entrySet() {
		return baseMap.entrySet();
	}

	/**
	 * The backing map does the atomic check-and-put on the converted key, so "Key" and "KEY"
	 * compete for the same slot.
	 */
	public V putIfAbsent(final String key, final V value) {
		return baseMap.putIfAbsent( toLowerCase(key), value );
	}

	public boolean remove(final Object key, final Object value) {
		if ( key instanceof String ) {
			return baseMap.remove( toLowerCase(key), value );
		} else {
			return false;
		}
	}

	public boolean replace(final String key, final V oldValue, final V newValue) {
		return baseMap.replace( toLowerCase(key), oldValue, newValue );
	}

	public V replace(final String key, final V value) {
		return baseMap.replace( toLowerCase(key), value );
	}



	private static String toLowerCase(final String str) {
		return str.toLowerCase(Locale.ENGLISH);
	}

	/**
	 * Callers check instanceof String first; on its own, the cast would fail for any other type.
	 */
	private static String toLowerCase(final Object strObj) {
		return toLowerCase( (String)strObj );
	}

	private final ConcurrentMap<String,V> baseMap;

}
