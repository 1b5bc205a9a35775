/*
 * Stand-in for the outside tracing library's entry points: M, the event for messages (also a
 * shortcut writing a message with a throwable), XS, the event for execution scopes, and
 * Warning, writing a warning with a throwable.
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

    /** Writes a warning with the throwable. */
    public static void Warning(Throwable t, Object msg)
    {
        M.severity(Sev.WARNING).write(null, t, msg);
    }
}
