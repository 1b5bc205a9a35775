/*
 * Represents one user-group alias whose state lives in a property bag, either wrapped from the
 * caller or created fresh. The initialize overloads validate and fill a new alias: the Enterprise
 * form stores only a name. The other form also stores an ID whose authentication prefix must not
 * be secEnterprise and, given a session, must match an auth plugin's ProgID. Getters split the
 * stored colon-separated strings, and equality and hashing use only the name.
 */
package com.dranetor.sdk.plugin.desktop.usergroup.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.usergroup.IUserGroupAlias;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

class UserGroupAlias implements IUserGroupAlias, ISDKElement {

	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.usergroup.internal.UserGroupAlias");

	static final Integer KEY_ID = PropertyIDs.SI_NAME;

	private IProperties m_aliasProperties;
	protected ISecuritySession m_session;
	/**
	 * Auth plugin list, filled by the first checkID call that has a session; it stays null if
	 * loading fails, so a later check retries.
	 */
	protected IPluginInfo[] m_pluginInfo;

	UserGroupAlias(IProperties properties, ISecuritySession session) {
		m_aliasProperties = properties;
		m_session = session;
		m_pluginInfo = null;
	}

	UserGroupAlias(ISecuritySession session) {
		m_aliasProperties = new SDKPropertyBag();
		m_session = session;
		m_pluginInfo = null;
	}

	/**
	 * Requires a non-empty name containing a colon, which getAuthentication relies on to split off
	 * the prefix.
	 */
	void checkName(String name) {
		if (name == null) {
			throw new NullPointerException();
		}
		if (name.length() == 0) {
			throw new IllegalArgumentException();
		}
		if (name.indexOf(":") == -1) {
			throw new IllegalArgumentException(name);
		}
	}

	void checkID(String id) {
		int i = id.indexOf(":");
		if (i == -1) {
			throw new IllegalArgumentException(id);
		}
		String idAuth = id.substring(0, i);
		// The comparison is case-sensitive, so only the exact prefix secEnterprise is rejected
		// here, while getType matches it ignoring case.
		if (idAuth.compareTo("secEnterprise") == 0) {
			throw new IllegalArgumentException(idAuth);
		}
		if (m_session != null) {
			if (m_pluginInfo == null) {
				try {
					IPluginMgr pd = (IPluginMgr) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA("", m_session);
					m_pluginInfo = pd.getPlugins("auth");
				} catch (SDKException e) {
					// If the plugin list cannot be loaded, the ID passes with only the colon and
					// secEnterprise checks; with no session the plugin check is skipped entirely.
					return;
				}
			}
			boolean found = false;
			for (int i2 = 0; i2 < m_pluginInfo.length; i2++) {
				if (idAuth.compareTo(m_pluginInfo[i2].getProgID()) == 0) {
					found = true;
					break;
				}
			}
			// For id secX:42 the prefix secX must equal some plugin's ProgID exactly, otherwise
			// the whole id is reported in the exception.
			if (!found) {
				throw new IllegalArgumentException(id);
			}
		}
	}

	/**
	 * For a new Enterprise Alias.
	 */
	void initialize(String name, boolean disabled) {
		checkName(name);
		// The admin alias name and SI_NAME get the same value, and no SI_ID is set, so getID
		// throws on such an alias.
		m_aliasProperties.setProperty(PropertyIDs.ADM_ALIAS_NAME, name);
		m_aliasProperties.setProperty(PropertyIDs.SI_NAME, name);
		m_aliasProperties.setProperty(PropertyIDs.SI_DISABLED, disabled);
	}

	/**
	 * For a new Non-Enterprise Alias.
	 */
	void initialize(String name, String id, boolean disabled) {
		checkName(name);
		checkID(id);
		m_aliasProperties.setProperty(PropertyIDs.SI_NAME, name);
		m_aliasProperties.setProperty(PropertyIDs.SI_ID, id);
		m_aliasProperties.setProperty(PropertyIDs.SI_DISABLED, disabled);
	}

	/**
	 * Values are copied into props before the swap, so the adopted bag receives what this alias
	 * held, and properties absent here leave props untouched; later changes go into the caller's
	 * bag.
	 */
	public void assumeProperties(IProperties props) {
		copyProperty(PropertyIDs.ADM_ALIAS_NAME, props);
		copyProperty(PropertyIDs.SI_NAME, props);
		copyProperty(PropertyIDs.SI_ID, props);
		copyProperty(PropertyIDs.SI_DISABLED, props);
		m_aliasProperties = props;
	}

	public void copy(IProperties props) {
		props.putAll(m_aliasProperties);
	}

	public String getID() {
		Property p = (Property) m_aliasProperties.getProperty(PropertyIDs.SI_ID);
		if (p == null) {
			throw new NullPointerException();
		}
		String combinedID = p.getString();
		int i = combinedID.indexOf(":");
		// Returns the text after the first colon, so secX:42 gives 42; with no colon, indexOf
		// gives -1 and the whole string is returned.
		String strID = combinedID.substring(i + 1);
		return strID;
	}

	public String getName() {
		Property p = (Property) m_aliasProperties.getProperty(PropertyIDs.SI_NAME);
		LOG.assertNotNull(p, "prop is null.");
		return p.getString();
	}

	public String getAuthentication() {
		Property p = (Property) m_aliasProperties.getProperty(PropertyIDs.SI_NAME);
		LOG.assertNotNull(p, "prop is null.");
		String combinedID = p.getString();
		int i = combinedID.indexOf(":");

		// The prefix is taken from the name, not the ID: name secX:group1 yields secX.
		return combinedID.substring(0, i);
	}

	public int getType() {
		if ("secEnterprise".equalsIgnoreCase(getAuthentication())) {
			return 0;
		} else {
			return 1;
		}
	}

	public boolean isDisabled() {
		Property p = (Property) m_aliasProperties.getProperty(PropertyIDs.SI_DISABLED);
		LOG.assertNotNull(p, "prop is null.");
		return p.getBoolean();
	}

	public void setDisabled(boolean disabled) {
		Boolean b = disabled ? Boolean.TRUE : Boolean.FALSE;

		m_aliasProperties.setProperty(PropertyIDs.SI_DISABLED, b);
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof UserGroupAlias) {
			UserGroupAlias alias = (UserGroupAlias) obj;
			return alias.getName().equals(getName());
		}
		return false;
	}

	@Override
	public String toString() {
		// SI_ID is absent for a new Enterprise alias, so the ID is shown as null there.
		String id = m_aliasProperties.getProperty(PropertyIDs.SI_ID) == null ? null : getID();
		return "ID=" + id + ", Authentication=" + getAuthentication() + ", Name=" + getName() + ",Type=" + getType() + ",Disabled=" + isDisabled();
	}

	private void copyProperty(Integer propertyID, IProperties destination) {
		IProperty p = m_aliasProperties.getProperty(propertyID);
		if (p != null) {
			destination.setProperty(propertyID, p.getValue());
		}
	}

}
