/*
 * Static helpers that send this package's trace and log output through the trace library. Each
 * channel is built once at class load with the package name as its unit: developer-trace channels
 * for debug, path, info and error, admin-log channels for info through fatal, and a custom channel
 * for assertions and for calls that set their own importance and severity. Every method passes
 * CallPoint.CALLER as the call point. Overloads that take a single object turn a Throwable into
 * its stack-trace text first, while overloads with a separate Throwable or a format string pass
 * their arguments straight to the library.
 */
package com.torvevia.sdk.plugin.desktop.common.internal.migration;

import com.sap.tracelog.AdminLog;
import com.sap.tracelog.DevTrace;
import com.sap.tracelog.EventInfo;
import com.sap.tracelog.Imp;
import com.sap.tracelog.Sev;
import com.sap.tracelog.util.CallPoint;

import java.io.PrintWriter;
import java.io.StringWriter;

class TraceLogger
{
    // The trace unit is the package name, kept as a literal constant.
    private static final String packageName = "com.torvevia.sdk.plugin.desktop.common.internal.migration";

    /**
     * Built once when the class loads and shared by every call.
     */
    public static final EventInfo TRACE_DEBUG = DevTrace.DEBUG.unit(packageName);

    public static final EventInfo TRACE_PATH = DevTrace.PATH.unit(packageName);

    public static final EventInfo TRACE_INFO = DevTrace.INFO.unit(packageName);

    public static final EventInfo TRACE_ERROR = DevTrace.ERROR.unit(packageName);

    public static final EventInfo CUSTOM_TRACE_ASSERT;

    /**
     * Base custom channel bound to the unit; importance and severity are supplied per call in
     * traceCustom.
     */
    private static final EventInfo CUSTOM = EventInfo.Make.eventInfo().unit(packageName);

    static
    {
        // Built in a static block from CUSTOM; static initializers run in textual order, so CUSTOM
        // is already set here, and moving this block above that field would make CUSTOM null at
        // this point.
        CUSTOM_TRACE_ASSERT = CUSTOM.XL().Assert();
    }

    public static final EventInfo LOG_INFO = AdminLog.INFO.unit(packageName);

    public static final EventInfo LOG_WARNING = AdminLog.WARNING.unit(packageName);

    public static final EventInfo LOG_ERROR = AdminLog.ERROR.unit(packageName);

    public static final EventInfo LOG_FATAL = AdminLog.FATAL.unit(packageName);

    // Traces msg to trace file with severity DEV, type DEBUG.
    public static void traceDebug(final Object msg)
    {
        TRACE_DEBUG.println(CallPoint.CALLER, getStackTraceIfThrowable(msg));
    }

    /**
     * Traces msg at PATH level; a Throwable is printed as its stack-trace text.
     */
    public static void tracePath(final Object msg)
    {
        TRACE_PATH.println(CallPoint.CALLER, getStackTraceIfThrowable(msg));
    }

    // Traces msg to trace file with severity DEV, type INFO.
    public static void traceInfo(final Object msg)
    {
        TRACE_INFO.println(CallPoint.CALLER, getStackTraceIfThrowable(msg));
    }

    // Traces msg to trace file with severity DEV, type ERROR.
    public static void traceError(final Object msg)
    {
        TRACE_ERROR.println(CallPoint.CALLER, getStackTraceIfThrowable(msg));
    }

    // Traces a InterruptException with severity DEV, type DEBUG 
    public static void traceInterrupt(final InterruptedException e)
    {
        traceDebug(e);
    }

    // Traces an disposal with severity DEV, type INFO
    public static void traceDisposal(final Object o)
    {
        traceInfo(o);
    }

    // Traces o as an assertion.
    public static void traceAssert(final Object o)
    {
        CUSTOM_TRACE_ASSERT.println(CallPoint.CALLER, getStackTraceIfThrowable(o));
    }

    public static void traceCustom(final Imp imp, final Sev sev, final Object o)
    {
        // Applies the given importance and severity to CUSTOM before printing, with the same
        // Throwable-to-text conversion as the other single-object methods.
        CUSTOM.importance(imp).severity(sev).println(CallPoint.CALLER, getStackTraceIfThrowable(o));
    }

    public static void traceDebug(final Throwable t, final Object msg)
    {
        // The Throwable goes to the library as its own argument instead of being turned into text
        // here.
        TRACE_DEBUG.println(CallPoint.CALLER, t, msg);
    }

    public static void tracePath(final Throwable t, final Object msg)
    {
        TRACE_PATH.println(CallPoint.CALLER, t, msg);
    }

    // Traces msg to trace file with severity DEV, type INFO.
    public static void traceInfo(final Throwable t, final Object msg)
    {
        TRACE_INFO.println(CallPoint.CALLER, t, msg);
    }

    // Traces msg to trace file with severity DEV, type ERROR.
    public static void traceError(final Throwable t, final Object msg)
    {
        TRACE_ERROR.println(CallPoint.CALLER, t, msg);
    }

    // Traces msg and t as an assertion.
    public static void traceAssert(final Throwable t, final Object msg)
    {
        CUSTOM_TRACE_ASSERT.println(CallPoint.CALLER, t, msg);
    }

    // Printf variants
    public static void traceDebug(final String format, final Object... args)
    {
        // format and args are passed to the library's printf unchanged; args may be empty.
        TRACE_DEBUG.printf(CallPoint.CALLER, format, args);
    }

    public static void tracePath(final String format, final Object... args)
    {
        TRACE_PATH.printf(CallPoint.CALLER, format, args);
    }

    public static void traceInfo(final String format, final Object... args)
    {
        TRACE_INFO.printf(CallPoint.CALLER, format, args);
    }

    public static void traceError(final String format, final Object... args)
    {
        TRACE_ERROR.printf(CallPoint.CALLER, format, args);
    }

    public static void traceDebug(final Throwable t, final String format, final Object... args)
    {
        TRACE_DEBUG.printf(CallPoint.CALLER, t, format, args);
    }

    public static void tracePath(final Throwable t, final String format, final Object... args)
    {
        TRACE_PATH.printf(CallPoint.CALLER, t, format, args);
    }

    public static void traceInfo(final Throwable t, final String format, final Object... args)
    {
        TRACE_INFO.printf(CallPoint.CALLER, t, format, args);
    }

    public static void traceError(final Throwable t, final String format, final Object... args)
    {
        TRACE_ERROR.printf(CallPoint.CALLER, t, format, args);
    }

    /**
     * Anything that is not a Throwable, including null, is returned unchanged; a Throwable becomes
     * the full text printStackTrace writes, including any causes.
     */
    private static Object getStackTraceIfThrowable(final Object msg)
    {
        if (! (msg instanceof Throwable))
        {
            return msg;
        }
        final Throwable t = (Throwable) msg;

        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            t.printStackTrace(printWriter);
        } finally {

            // Closing in finally releases the writer even if printing throws; closing it also
            // closes the StringWriter, which keeps its buffer, so toString below still returns the
            // text.
            printWriter.close();
        }

        return stringWriter.toString();
    }
}
