/*
 * Defines TRIGGER, value 1, as an event right identifier.
 */
package com.dranetor.sdk.plugin.desktop.event;

public interface CeEventRightID
{
    public static final int TRIGGER = 1;
}
