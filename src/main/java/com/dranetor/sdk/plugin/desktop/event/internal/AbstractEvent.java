/*
 * Adds nothing to Event, so subclasses behave exactly as Event does.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

public abstract class AbstractEvent extends Event {
}
