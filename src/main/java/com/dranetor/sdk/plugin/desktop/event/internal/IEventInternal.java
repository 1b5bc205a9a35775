/*
 * Internal operations to fire an event and attach trigger alert details.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

public interface IEventInternal
{
    void trigger();
    void addTriggerAlertMessage(String message);
    void setTriggerEventSourceID(int eventSourceID);
    void setTriggerEventViewerURL(String eventViewerURL);
}
