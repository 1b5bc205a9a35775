/*
 * Logs a begin or an end line for an operation through a log4j logger, each only at debug level.
 * isEnabled reports that level, so callers can skip extra work when tracing is off.
 */
package com.dranetor.sdk.occa.report.lib;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** Traces the requests sent to the servers through the log, when its logger is on debug level. */
public class RequestTracer
{
    private static final org.apache.log4j.Logger LOG = org.apache.log4j.Logger.getLogger(RequestTracer.class);
    public static boolean isEnabled()
    {
        return LOG.isDebugEnabled();
    }
    /**
     * Checks the level first, so no string is built when debug is off. With caller com.a.Foo,
     * operation "open" and a null detail, it logs "begin com.a.Foo.open"; a non-null detail is
     * appended after a space.
     */
    public static void beginTrace(Class caller, String operation, String detail)
    {
        if (LOG.isDebugEnabled())
            LOG.debug("begin " + caller.getName() + "." + operation + (detail == null ? "" : " " + detail));
    }
    public static void endTrace(Class caller, String operation, String detail)
    {
        if (LOG.isDebugEnabled())
            LOG.debug("end " + caller.getName() + "." + operation + (detail == null ? "" : " " + detail));
    }
}
