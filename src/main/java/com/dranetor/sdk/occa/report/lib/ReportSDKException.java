/*
 * Checked report SDK exception carrying a resource id, an error code and a message, with static
 * helpers that build and throw it in one call.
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

public class ReportSDKException extends ReportSDKExceptionBase
{
    public ReportSDKException(String rci, int errorCode, String message)
    {
        super(rci, errorCode, message, null);
    }
    public ReportSDKException(String rci, int errorCode, String message, Throwable cause)
    {
        super(rci, errorCode, message, cause);
    }
    /**
     * Declared void, yet it always throws, so the compiler still treats code after the call as
     * reachable. A caller that needs a value there must add its own return or throw.
     */
    public static void throwReportSDKException(String rci, int errorCode, String message) throws ReportSDKException
    {
        throw new ReportSDKException(rci, errorCode, message);
    }
    public static void throwReportSDKException(String rci, int errorCode, String message, Throwable cause) throws ReportSDKException
    {
        throw new ReportSDKException(rci, errorCode, message, cause);
    }
}
