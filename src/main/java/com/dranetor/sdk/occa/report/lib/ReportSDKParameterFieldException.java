/*
 * Checked exception for parameter field errors, a ReportSDKException subtype with two static throw
 * helpers.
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

public class ReportSDKParameterFieldException extends ReportSDKException
{
    public ReportSDKParameterFieldException(String rci, int errorCode, String message, Throwable cause)
    {
        super(rci, errorCode, message, cause);
    }
    /**
     * Always throws, with a null cause.
     */
    public static void throwReportSDKParameterFieldException(String rci, int errorCode, String message) throws ReportSDKParameterFieldException
    {
        throw new ReportSDKParameterFieldException(rci, errorCode, message, null);
    }
    /**
     * Always throws and keeps the given cause. Like the other helper it is declared void, so a
     * caller that needs a value after it must still return or throw.
     */
    public static void throwReportSDKParameterFieldException(String rci, int errorCode, String message, Throwable cause) throws ReportSDKParameterFieldException
    {
        throw new ReportSDKParameterFieldException(rci, errorCode, message, cause);
    }
}
