/*
 * Schedule event type that joins the dependency setting with the general event contract.
 */
package com.dranetor.sdk.plugin.desktop.event;

public interface IScheduleEvent extends IScheduleEventBase, IEvent
{
}
