package com.torvevia.sdk.plugin.desktop.common;

/**
 * IAlertDeliveryConfigurations
 *
 */
public interface IAlertDeliveryConfigurations
{
    /**
     * Determines whether the email delivery method configuration is set.
     *
     * @return true if the email delivery method configuration is set, else false
     */
    public boolean hasEmailConfiguration();

    /**
     * Gets the configuration for the email delivery method.
     *
     * @return the configuration for the email delivery method.
     */
    public IAlertEmailConfiguration getEmailConfiguration();

    /**
     * Removes the email delivery method configuration.
     */
    public void removeEmailConfiguration();

    /**
     * Determines whether the inbox delivery method configuration is set.
     *
     * @return true if the inbox delivery method configuration is set, else false
     */
    public boolean hasInboxConfiguration();

    /**
     * Gets the configuration for the inbox delivery method.
     *
     * @return the configuration for the inbox delivery method.
     */
    public IAlertInboxConfiguration getInboxConfiguration();

    /**
     * Removes the inbox delivery method configuration.
     */
    public void removeInboxConfiguration();
}
