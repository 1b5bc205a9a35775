/*
 * Stores entries in an ordinary HashMap, but every String key is upper-cased with the map's locale
 * before it is stored, looked up or removed. Keys that are not Strings, and null, are kept as they
 * are. The keySet and entrySet views wrap HashMap's own views, so iteration shows the stored
 * upper-case keys. Their contains and remove first try the argument as given, then again with the
 * key converted. For example, put("abc", 1) stores "ABC", and both get("Abc") and
 * keySet().contains("abc") find it.
 */
package com.dranetor.celib.collections;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A case-insensitive map. String keys are converted to upper case
 * using the map's locale, for example when used for {@link #put}.
 *
 */
public class CaseInsensHashMap<K, V> extends HashMap<K, V> implements Map<K, V>, Cloneable, Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Used by every key conversion; constructors that are not given a locale use Locale.ENGLISH.
	 */
	private final Locale locale;

	/**
	 * Views are built lazily on first use; being transient, they come back null after
	 * deserialization and are rebuilt on the next call.
	 */
	private transient Set<Map.Entry<K, V>> entrySet = null;
	private transient Set<K> keySet = null;

	public CaseInsensHashMap(int initialCapacity, float loadFactor, Locale locale) {
		super(initialCapacity, loadFactor);
		this.locale = locale;
	}

    public CaseInsensHashMap(int initialCapacity, float loadFactor) {
    	this(initialCapacity, loadFactor, Locale.ENGLISH);
    }

    public CaseInsensHashMap(int initialCapacity, Locale locale) {
        super(initialCapacity);
        this.locale = locale;
    }

    public CaseInsensHashMap(int initialCapacity) {
        this(initialCapacity, Locale.ENGLISH);
    }

    public CaseInsensHashMap(Locale locale) {
        this.locale = locale;
    }

    public CaseInsensHashMap() {
        this(Locale.ENGLISH);
    }

    public CaseInsensHashMap(Map<? extends K, ? extends V> m) {
        // Capacity is twice the source size, but at least 11. By the time putAll runs, the
        // delegated constructor has already set the locale, which put needs for converting keys.
        this(Math.max(2 * m.size(), 11), 0.75f);
        putAll(m);
    }

    // implements java.util.Map

	public boolean containsKey(Object key) {
		return super.containsKey(convertKey(key, locale));
	}

	public V get(Object key) {
		return super.get(convertKey(key, locale));
	}

	public V remove(Object key) {
		return super.remove(convertKey(key, locale));
	}

	/**
	 * All four key operations convert the same way, so a key matches whatever the case used to
	 * store it.
	 */
	public V put(K key, V value) {
		return super.put(convertKey(key, locale), value);
	}

	public void putAll(Map<? extends K, ? extends V> m) {
		// HashMap.putAll stores the keys as given, so each entry goes through put.
		for (Map.Entry<? extends K, ? extends V> e : m.entrySet()) {
			put(e.getKey(), e.getValue());
		}
	}

	@SuppressWarnings("unchecked")
	public Object clone() {
		// The copy builds views of its own rather than sharing the ones wrapping this map.
		CaseInsensHashMap<K, V> result = (CaseInsensHashMap<K, V>) super.clone();
		result.entrySet = null;
		result.keySet = null;
		return result;
	}

	/**
	 * The wrapper shares HashMap's entry set, so removing or clearing through it changes this map.
	 */
	public Set<Map.Entry<K, V>> entrySet() {
		if (entrySet == null) {
			entrySet = new EntrySet(super.entrySet());
		}
		return entrySet;
	}

	public Set<K> keySet() {
		if (keySet == null) {
			keySet = new KeySet(super.keySet());
		}
		return keySet;
	}

	private class KeySet extends AbstractSet<K> {
		private final Set<K> m_delegate; // backing set

		public KeySet(Set<K> delegate) {
			m_delegate = delegate;
		}

		/**
		 * Hands out the stored keys, which are already converted, and removing through the
		 * iterator changes the map.
		 */
		public Iterator<K> iterator() {
			return m_delegate.iterator();
		}

		public boolean contains(Object o) {
			if (m_delegate.contains(o)) {
				return true;
			}
			// Reached only when the raw key is missing, for example "abc" when "ABC" is stored.
			Object caseInsesEntry = convertKey(o, locale);
			return m_delegate.contains(caseInsesEntry);
		}

		public boolean remove(Object o) {
			if (m_delegate.remove(o)) {
				return true;
			}
			Object caseInsesEntry = convertKey(o, locale);
			return m_delegate.remove(caseInsesEntry);
		}

		public int size() {
			return m_delegate.size();
		}

		public void clear() {
			m_delegate.clear();
		}
	}

	private class EntrySet extends AbstractSet<Map.Entry<K, V>> {
		private final Set<Map.Entry<K, V>> m_delegate; // backing set

		public EntrySet(Set<Map.Entry<K, V>> delegate) {
			m_delegate = delegate;
		}

		public Iterator<Map.Entry<K, V>> iterator() {
			return m_delegate.iterator();
		}

		public boolean contains(Object o) {
			if (m_delegate.contains(o)) {
				return true;
			}

			if (!(o instanceof Map.Entry)) {
				return false;
			}

			// The entry is wrapped so its key compares in upper case, while its value is still
			// compared as it is.
			Map.Entry<?, ?> caseInsesEntry = convertEntry((Map.Entry) o);
			return m_delegate.contains(caseInsesEntry);
		}

		public boolean remove(Object o) {
			if (m_delegate.remove(o)) {
				return true;
			}

			if (!(o instanceof Map.Entry)) {
				return false;
			}

			Map.Entry<?, ?> caseInsesEntry = convertEntry((Map.Entry) o);
			return m_delegate.remove(caseInsesEntry);
		}

		public int size() {
			return m_delegate.size();
		}

		public void clear() {
			m_delegate.clear();
		}
	}

	// implements java.util.Map end

	@SuppressWarnings("unchecked")
	protected <T> T convertKey(T key, Locale conversionLocale) {
		// A null key passes through unchanged, so HashMap's single null key is kept.
		if (key == null) { // nulls allowed - not a problem
			return null;

		} else if (key instanceof String) {
			// The cast is unchecked: this relies on T being String whenever the key is a String.
			T result = (T) ((String) key).toUpperCase(conversionLocale);
			return result;

		} else {
			return key;
		}
	}

	/**
	 * Builds a live view of e rather than a copy: only getKey converts, and setValue writes into
	 * e.
	 */
	protected <S, T> Map.Entry<S, T> convertEntry(final Map.Entry<S, T> e) {
		Map.Entry<S, T> caseInsesEntry = new Map.Entry<S, T>() {
			public S getKey() {
				S key = e.getKey();
				return convertKey(key, locale);
			}

			public T getValue() {
				return e.getValue();
			}

			public T setValue(T value) {
				return e.setValue(value);
			}

			// Follows the Map.Entry hashCode formula using the converted key, so it matches a
			// stored entry with the same upper-case key and an equal value.
			public int hashCode() {
				return (getKey() == null ? 0 : getKey().hashCode()) ^ (getValue() == null ? 0 : getValue().hashCode());
			}

			public boolean equals(Object o) {
				if (!(o instanceof Map.Entry)) {
					return false;
				}

                Map.Entry<?, ?> other = (Map.Entry) o;

                return (getKey() == other.getKey() || (getKey() != null && getKey().equals(other.getKey())))
                        && (getValue() == other.getValue() || (getValue() != null && getValue().equals(other.getValue())));
			}

		};

		return caseInsesEntry;
	}
}
