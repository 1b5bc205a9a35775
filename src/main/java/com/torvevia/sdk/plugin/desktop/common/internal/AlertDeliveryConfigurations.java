/*
 * Gives access to the email and inbox alert delivery settings, each stored as a nested property
 * set under one parent set. The getters fetch the nested set on first call and cache a wrapper per
 * channel; the remove methods, allowed only when the object was built as an override, drop both
 * the stored set and the cached wrapper so the next get starts over. Presence checks treat entries
 * flagged for deletion as absent.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryConfigurations;
import com.torvevia.sdk.plugin.desktop.common.IAlertEmailConfiguration;
import com.torvevia.sdk.plugin.desktop.common.IAlertInboxConfiguration;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class AlertDeliveryConfigurations implements IAlertDeliveryConfigurations
{
    private final IProperties m_props;
    /**
     * Only when true may the email and inbox settings be removed; otherwise both remove methods
     * throw UnsupportedOperationException.
     */
    private final boolean m_isOverride;
    /**
     * Cached wrappers, built on the first get and reset by the matching remove.
     */
    private IAlertEmailConfiguration m_email;
    private IAlertInboxConfiguration m_inbox;

    public AlertDeliveryConfigurations(IProperties bag, boolean isOverride)
    {
        m_props = bag;
        m_isOverride = isOverride;
    }

    public boolean hasEmailConfiguration()
    {
        return hasProperty(PropertyIDs.SI_ALERT_DELIVERY_EMAIL);
    }

    /**
     * Does not consult hasEmailConfiguration, so callers that need to know whether settings exist
     * should check that first.
     */
    public IAlertEmailConfiguration getEmailConfiguration()
    {
        if (m_email == null)
        {

            IProperties props = m_props.getProperties(PropertyIDs.SI_ALERT_DELIVERY_EMAIL, true);
            m_email = new AlertEmailConfiguration(props);
        }
        return m_email;
    }

    public void removeEmailConfiguration()
    {
        if (!m_isOverride)
        {
            throw new UnsupportedOperationException();
        }
        m_props.remove(PropertyIDs.SI_ALERT_DELIVERY_EMAIL);
        // Dropping the cache matters: the old wrapper still points at the removed set, and without
        // the reset the next get would return it instead of fetching again.
        if (m_email != null)
        {
            m_email = null;
        }
    }

    public boolean hasInboxConfiguration()
    {
        return hasProperty(PropertyIDs.SI_ALERT_DELIVERY_INBOX);
    }

    public IAlertInboxConfiguration getInboxConfiguration()
    {
        if (m_inbox == null)
        {
            IProperties props = m_props.getProperties(PropertyIDs.SI_ALERT_DELIVERY_INBOX, true);
            m_inbox = new AlertDeliveryConfiguration(props);
        }
        return m_inbox;
    }

    public void removeInboxConfiguration()
    {
        if (!m_isOverride)
        {
            throw new UnsupportedOperationException();
        }
        m_props.remove(PropertyIDs.SI_ALERT_DELIVERY_INBOX);
        if (m_inbox != null)
        {
            m_inbox = null;
        }
    }

    /**
     * A key counts as present only if it exists and does not carry the DELETE flag.
     */
    private boolean hasProperty(Integer key)
    {
        // For example, a key present without the DELETE bit counts as present, the same key with
        // DELETE set counts as absent, and a missing key is absent.
        if (!m_props.containsKey(key))
        {
            return false;
        }
        // a property carrying this flag counts as absent
        return (m_props.getProperty(key).getFlags() & IProperty.DELETE) == 0;
    }
}
