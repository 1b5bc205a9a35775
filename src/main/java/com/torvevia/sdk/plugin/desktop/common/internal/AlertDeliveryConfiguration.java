/*
 * Exposes the enabled flag of one alert delivery channel, reading and writing SI_ENABLED directly
 * in the property set passed in, so changes land in that shared set.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IAlertInboxConfiguration;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class AlertDeliveryConfiguration implements IAlertInboxConfiguration
{

    protected final IProperties m_props;

    AlertDeliveryConfiguration(IProperties props)
    {
        m_props = props;
    }

    public boolean isEnabled()
    {
        return m_props.getBoolean(PropertyIDs.SI_ENABLED);
    }

    public void setEnabled(boolean enabled)
    {
        m_props.setProperty(PropertyIDs.SI_ENABLED, enabled);
    }
}
