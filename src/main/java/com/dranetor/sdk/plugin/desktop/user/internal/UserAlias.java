/*
 * Holds one user alias in a property bag: a name, a combined ID of the form authentication:id, a
 * disabled flag and, on one path, an alias name. Callers fill it through one of the initialize
 * methods, which validate before writing. The getters read the two halves of the ID back by
 * splitting at the first colon. Validating an ID may fetch the authentication plugins once per
 * instance. Equality and hashing use the name alone.
 */
package com.dranetor.sdk.plugin.desktop.user.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.properties.Property;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.pluginmgr.IPluginInfo;
import com.dranetor.sdk.occa.pluginmgr.IPluginMgr;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.dranetor.sdk.plugin.desktop.user.IUserAlias;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.ISDKElement;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

class UserAlias implements IUserAlias, ISDKElement
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.desktop.user.internal.UserAlias");
    /**
     * The name is the alias's identifying key, which matches equals and hashCode.
     */
    static final Integer KEY_ID = PropertyIDs.SI_NAME;

    private IProperties m_aliasProperties;
    /**
     * Authentication plugins, null until the first checkID with a session loads them; later checks
     * reuse this list.
     */
    protected IPluginInfo[] m_pluginInfo;
    protected ISecuritySession m_session;

    UserAlias(ISecuritySession session)
    {
        m_aliasProperties = new SDKPropertyBag();
        m_session = session;
        m_pluginInfo = null;
    }

    UserAlias(IProperties aliasProperties, ISecuritySession session)
    {
        m_aliasProperties = aliasProperties;
        m_session = session;
        m_pluginInfo = null;
    }

    /**
     * Accepts only a non-null, non-empty name that contains a colon; null gives
     * NullPointerException and the other failures give IllegalArgumentException carrying the name.
     */
    void checkName(String name)
    {
        if (name == null)
        {
            throw new NullPointerException();
        }
        if (name.length() ==0)
        {
            throw new IllegalArgumentException(name);
        }
        int index = name.indexOf(":");
        if (index == -1)
        {
            throw new IllegalArgumentException(name);
        }
        String idAuth = name.substring(0,index);
    }

    /**
     * Requires a colon in the ID. With a session, the text before the first colon must also equal
     * a loaded plugin's ProgID exactly, or be secExternal in any case. For example,
     * secEnterprise:42 passes only if some plugin has ProgID secEnterprise. A null ID fails at
     * indexOf.
     */
    void checkID(String id)
    {
        int index = id.indexOf(":");
        if (index == -1)
        {
            throw new IllegalArgumentException(id);
        }
        String idAuth = id.substring(0,index);
        // Without a session only the colon is checked.
        if (m_session != null)
        {
            if (m_pluginInfo == null)
            {
                // If the lookup fails, it is reported as an invalid ID and the cache stays null,
                // so the next call tries again.
                try
                {
                    IPluginMgr m_pluginMgr = (IPluginMgr)OCCAMgrFactory.getOCCAMgr().getOCCAFactory("PluginDistribution").makeOCCA("", m_session);
                    m_pluginInfo = m_pluginMgr.getPlugins("auth");
                }
                catch (SDKException se)
                {
                    // plugin list unavailable, the authentication cannot be verified
                    throw new IllegalArgumentException(id, se);
                }
            }
            boolean found = false;
            for (int i = 0; i < m_pluginInfo.length ; i++)
            {
                if (idAuth.compareTo(m_pluginInfo[i].getProgID())==0)
                {
                    found = true;
                    break;
                }
            }
            // special case for external Auth
            if (found == false && idAuth.equalsIgnoreCase("secExternal"))
            {
                found = true;
            }
            if (found == false)
            {
                throw new IllegalArgumentException(id);
            }
        }
    }

    void CheckParams(String name, String id)
    {
        checkName(name);
        checkID(id);
    }

    /**
     * Both values are validated before anything is written, so a rejected name or ID leaves the
     * bag unchanged.
     */
    void initialize(String name, String id ,boolean disabled)
    {
        CheckParams(name, id);
        m_aliasProperties.setProperty(PropertyIDs.SI_NAME, name);
        m_aliasProperties.setProperty(PropertyIDs.SI_ID, id);
        m_aliasProperties.setProperty(PropertyIDs.SI_DISABLED, disabled);
    }

    /**
     * Only the name is checked and no SI_ID is written, so getID and getAuthentication rely on an
     * ID already in the bag.
     */
    void initialize(String name,boolean disabled)
    {
        checkName(name);
        m_aliasProperties.setProperty(PropertyIDs.ADM_ALIAS_NAME, name);
        m_aliasProperties.setProperty(PropertyIDs.SI_NAME, name);
        m_aliasProperties.setProperty(PropertyIDs.SI_DISABLED, disabled);
    }

    /**
     * Copies each of the four properties that exists into the new bag before switching to it;
     * switching first would make copyProperty read from the new bag.
     */
    public void assumeProperties(IProperties bag)
    {
        copyProperty(PropertyIDs.SI_NAME, bag);
        copyProperty(PropertyIDs.SI_ID, bag);
        copyProperty(PropertyIDs.SI_DISABLED, bag);
        copyProperty(PropertyIDs.ADM_ALIAS_NAME, bag);

        this.m_aliasProperties = bag;
    }

    public void copy(IProperties properties)
    {
        properties.putAll(this.m_aliasProperties);
    }

    /**
     * Returns the part after the first colon, so secEnterprise:42 gives 42; with no colon indexOf
     * gives -1 and the whole string comes back.
     */
    public String getID()
    {
        Property prop = (Property)m_aliasProperties.getProperty(PropertyIDs.SI_ID);
        LOG.assertNotNull(prop, "prop is null.");
        String combinedID = prop.getString();
        int index = combinedID.indexOf(":");
        String strID = combinedID.substring(index + 1);
        return strID;
    }

    public String getName()
    {
        Property prop = (Property)m_aliasProperties.getProperty(PropertyIDs.SI_NAME);
        LOG.assertNotNull(prop, "prop is null.");
        String strName = prop.getString();
        return strName;
    }

    /**
     * Returns the part before the first colon, so secEnterprise:42 gives secEnterprise; an ID with
     * no colon makes substring throw StringIndexOutOfBoundsException.
     */
    public String getAuthentication()
    {
        Property prop = (Property)m_aliasProperties.getProperty(PropertyIDs.SI_ID);
        LOG.assertNotNull(prop, "prop is null.");
        String combinedID = prop.getString();
        int index = combinedID.indexOf(":");
        String strAuthentication = combinedID.substring(0,index);
        return strAuthentication;
    }

    /**
     * 0 for secEnterprise authentication, compared ignoring case, and 1 for any other.
     */
    public int getType()
    {
        return "secEnterprise".equalsIgnoreCase(getAuthentication()) ? 0 : 1;
    }

    public boolean isDisabled()
    {
        Property prop = (Property)m_aliasProperties.getProperty(PropertyIDs.SI_DISABLED);
        LOG.assertNotNull(prop, "prop is null.");
        boolean disabled = prop.getBoolean();
        return disabled;
    }

    public void setDisabled(boolean newDisabled)
    {
        Boolean newBoolean = newDisabled ? Boolean.TRUE : Boolean.FALSE;
        m_aliasProperties.setProperty(PropertyIDs.SI_DISABLED, newBoolean);
    }

    public int hashCode()
    {
        return getName().hashCode();
    }

    public boolean equals(Object obj)
    {
        if (obj instanceof UserAlias)
        {
            UserAlias alias2 = (UserAlias)obj;
            return alias2.getName().equals(getName());
        }
        return false;
    }

    public String toString()
    {
        return "ID=" + getID() + ", Authentication=" + getAuthentication() + ", Name=" + getName() + ",Type=" + getType() + ",Disabled=" + isDisabled();
    }

    /**
     * Properties that are absent are skipped, which leaves any existing value in the target bag as
     * it was.
     */
    private void copyProperty(Integer id, IProperties bag)
    {
        IProperty property = this.m_aliasProperties.getProperty(id);

        if(property != null ) {
            bag.setProperty(id, property.getValue());
        }
    }
}
