package com.torvevia.sdk.plugin.desktop.publication.internal;

import com.torvevia.sdk.plugin.desktop.publication.IScope;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
  * {@link IScope} implementation. A <code>Scope</code> holds a set of principal IDs and a
  * <code>Map</code> of personalization bindings for profiles, i.e. the set of {ProfileID, Value} tuples.
  */
public class Scope implements IScope
{
	/**
	 * Returns an empty scope instance (where the recipient has no values for any profile).
	 */
	public static Scope emptyScope()
	{
		// The shared immutable empty map backs this scope, so putProfileValue or merge on it
		// throws UnsupportedOperationException.
		Map emptyMap = java.util.Collections.EMPTY_MAP;
		Scope empty = new Scope(emptyMap);
		empty.m_principals = Collections.EMPTY_SET;
		return empty;
	}

	/**
	 * Creates an empty scope.
	 *
	 */
	Scope()
	{
		this(new HashMap());
	}

	/**
	 * Copy constructor. Creates a new {@link Scope} instance whose profile values
	 * are a copy of those of another instance.
	 */
	private Scope(Scope that)
	{
		// Only the profile values are copied; the copy has no principal set until initPrincipals
		// is called.
		this(new HashMap(that.m_profileValues));
	}

	private Scope(Map profileValues)
	{
		m_profileValues = profileValues;
	}

	/**
	 * Initialize the set of principals in this scope.
	 */
	void initPrincipals()
	{
		// Must be called before putPrincipal, getPrincipals, equals or hashCode, since
		// m_principals starts null.
		m_principals = new HashSet();
	}

	/**
	 * Create a copy of the profile values of this scope.
	 */
	Scope copyValues()
	{
		return new Scope(this);
	}

	/**
	 * puts a key:value pair in this scope. If the scope already contains the key, the old value
	 * will be overwritten.
	 */
	void putProfileValue(int profileID, String formulaValue)
	{
		m_profileValues.put(new Integer(profileID), formulaValue);
	}

	void putPrincipal(int principalID)
	{
		m_principals.add(new Integer(principalID));
	}

	/**
	 * @param that
	 * @return true if this Scope has a binding for a profile that is not same
	 * as the binding defined in the passed in scope. That is:
	 * 		true if this.profileValues has pair <profile1, value1>
	 * 		and that.profileValues has pair <profile1, value2> and
	 * 		value1 != value2
	 */
	boolean conflicts(Scope that)
	{
		for (Iterator itr = m_profileValues.entrySet().iterator(); itr.hasNext();)
		{
			Map.Entry e1 = (Map.Entry) itr.next();

			// A profile this scope binds but that scope does not is not a conflict; only differing
			// values for the same profile are. For example {1:"A"} against {1:"B"} conflicts, but
			// against {2:"B"} it does not.
			Object v2 = that.m_profileValues.get(e1.getKey());

			if (v2 != null && !v2.equals(e1.getValue()))
				return true;
		}

		return false;
	}

	/**
	 * adds profile values from a given Scope. If the current Scope contains the same keys,
	 * the values in the passed in scope will get precedence.
	 * @param that
	 */
	void merge(Scope that)
	{
		// Entries from that scope overwrite this scope's values for the same profile IDs.
		m_profileValues.putAll(that.m_profileValues);
	}

	public Set getPrincipals()
	{
		return Collections.unmodifiableSet(m_principals);
	}

	/**
	 * Gets the Map of values for this recipient. The map is a map of
	 * {ProfileID:(Integer), Value:(String)} mappings.
	 */
	public Map getProfileValues()
	{
		return java.util.Collections.unmodifiableMap(m_profileValues);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o)
	{
		if (o == null || o.getClass() != getClass())
			return false;

		Scope s = (Scope)o;
		// Two scopes are equal only if both principal sets and profile maps are equal; this throws
		// if m_principals was never initialized.
		return m_principals.equals( s.m_principals )
			&& m_profileValues.equals(s.m_profileValues);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		return m_principals.hashCode() ^ m_profileValues.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return "[principals=" + m_principals + ", profileValues=" + m_profileValues + "]";
	}

	private Set				m_principals;
	private Map			m_profileValues;
}
