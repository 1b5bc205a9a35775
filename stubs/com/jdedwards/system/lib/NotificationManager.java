/*
 * Stand-in for the JD Edwards client's notification manager (com.jdedwards.system.lib), which no
 * registry serves. The stand-in client keeps no connection pool and no cleaner thread, so it knows the
 * one event the servers send (SHUTDOWN) and has nothing to stop when it arrives.
 */
package com.jdedwards.system.lib;

public class NotificationManager
{
    private static final String[] EVENT_NAMES = { "SHUTDOWN" };

    public static String[] getEventNames()
    {
        return EVENT_NAMES.clone();
    }

    public static void notifyEvent(JdeEvent event)
    {
        // Nothing to stop: the stand-in XMLRequest opens one connection per request.
    }
}
