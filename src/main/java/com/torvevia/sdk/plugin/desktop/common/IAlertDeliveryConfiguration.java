package com.torvevia.sdk.plugin.desktop.common;

/**
 * IAlertDeliveryConfiguration
 *
 */
public interface IAlertDeliveryConfiguration
{
    /**
     * Determines whether the delivery is enabled
     *
     * @return true if the delivery is enabled, else false
     */
    public boolean isEnabled();

    /**
     * Specifies whether the delivery is enabled
     *
     * @param value true to enable the delivery, else false
     */
    public void setEnabled(boolean value);
}
