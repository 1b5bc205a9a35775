/*
 * User event type that joins the trigger operations with the general event contract.
 */
package com.dranetor.sdk.plugin.desktop.event;

public interface IUserEvent extends IUserEventBase, IEvent
{
}
