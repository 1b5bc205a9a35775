/*
 * File event type that joins the file-specific accessors with the general event contract.
 */
package com.dranetor.sdk.plugin.desktop.event;

public interface IFileEvent extends IFileEventBase, IEvent
{
}
