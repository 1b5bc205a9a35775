package com.torvevia.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;

import java.util.Set;

/**
 * IEventSource
 *
 */
public interface IEventSource
{
    /**
     * Get the Set of Events that this source can produce.
     *
     * @return java.util.Set<Integer>
     * @throws SDKException
     */
    public Set<Integer> getEvents() throws SDKException;

    /**
     * Get the Set of Alert Notification (Subscriptions) Objects for this event source.
     *
     * @return java.util.Set<Integer>
     * @throws SDKException
     */
    public Set<Integer> getAlertNotifications() throws SDKException;
}
