/*
 * Event contract extended by the file, schedule and user event types: name, description and type,
 * plus alert enablement and importance, subscriptions, excluded subscribers, notification IDs and
 * an optional per-event override of alert delivery configurations. Several alert accessors declare
 * SDKException, while the name, description and type accessors do not.
 */
package com.dranetor.sdk.plugin.desktop.event;

import com.torvevia.sdk.plugin.desktop.common.IAlertDeliveryConfigurations;
import com.torvevia.sdk.plugin.desktop.common.IAlertSubscriptions;
import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

public interface IEventBase
{
    public static final String KIND = "Event";
    public static final String PROGID = "CrystalEnterprise.Event";

    public String getEventName();
    public void setEventName(final String eventName);

    public String getDescription();
    public void setDescription(final String description);

    public int getEventType();
    public void setEventType(final int eventType);

    public Object getEventInterface() throws SDKException;

    public boolean isAlertEnabled();
    public void setAlertEnabled(final boolean enabled) throws SDKException;

    public int getAlertImportance();
    public void setAlertImportance(final int importance) throws SDKException;

    public IAlertSubscriptions getAlertSubscriptions() throws SDKException;

    /**
     * The excluded-subscriber set and the alert-notification set both hold Integer IDs.
     */
    public Set<Integer> getExcludedSubscribers() throws SDKException;

    public boolean hasAlertDeliveryConfigurationOverride();
    public IAlertDeliveryConfigurations getAlertDeliveryConfigurationOverride();
    public void removeAlertDeliveryConfigurationOverride();

    public Set<Integer> getAlertNotifications() throws SDKException;

    public int getEventSourceID() throws SDKException;
}
