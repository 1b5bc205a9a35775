/*
 * Stand-in for the outside tracing library's developer trace: event descriptors by severity and
 * shortcuts writing to the "DevTrace" unit.
 */
package com.sap.tracelog;

public final class DevTrace
{
    private static final String UNIT = "DevTrace";

    public static final EventInfo DEBUG = EventInfo.Make.eventInfo().unit(UNIT).severity(Sev.DEBUG);
    public static final EventInfo PATH = EventInfo.Make.eventInfo().unit(UNIT).severity(Sev.PATH);
    public static final EventInfo INFO = EventInfo.Make.eventInfo().unit(UNIT).severity(Sev.INFO);
    public static final EventInfo ERROR = EventInfo.Make.eventInfo().unit(UNIT).severity(Sev.ERROR);

    private DevTrace()
    {
    }

    public static void Info(Object msg)
    {
        INFO.write(null, null, msg);
    }

    public static void Path(Object msg)
    {
        PATH.write(null, null, msg);
    }

    public static void Error(Throwable t, Object msg)
    {
        ERROR.write(null, t, msg);
    }
}
