/*
 * Stand-in for the outside tracing library's administrator log: event descriptors by severity,
 * written with high importance to the "AdminLog" unit.
 */
package com.sap.tracelog;

public final class AdminLog
{
    private static final EventInfo BASE = EventInfo.Make.eventInfo().unit("AdminLog").importance(Imp.HIGH);

    public static final EventInfo INFO = BASE.severity(Sev.INFO);
    public static final EventInfo WARNING = BASE.severity(Sev.WARNING);
    public static final EventInfo ERROR = BASE.severity(Sev.ERROR);
    public static final EventInfo FATAL = BASE.severity(Sev.FATAL);

    private AdminLog()
    {
    }
}
