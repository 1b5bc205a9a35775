package com.torvevia.sdk.plugin.desktop.common;

/**
 * IAlertInboxConfiguration
 *
 */
public interface IAlertInboxConfiguration extends IAlertDeliveryConfiguration
{
}
