/*
 * Stand-in for the outside tracing library's entry points: M, the event for messages (also a
 * shortcut writing a message with a throwable), and XS, the event for execution scopes.
 */
package com.sap.tracelog;

public final class TraceLog
{
    public static final EventInfo M = EventInfo.Make.eventInfo().unit("TraceLog").severity(Sev.INFO);

    public static final EventInfo XS = EventInfo.Make.eventInfo().unit("TraceLog.Scope").severity(Sev.PATH);

    private TraceLog()
    {
    }

    public static void M(Throwable t, Object msg)
    {
        M.write(null, t, msg);
    }
}
