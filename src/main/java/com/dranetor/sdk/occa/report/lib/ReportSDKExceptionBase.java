/*
 * Holds the resource id and error code shared by the checked report SDK exceptions, and passes the
 * message and cause on to Exception.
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

/** Base of the checked report SDK exceptions: a resource id (rci), an error code and a message. */
public class ReportSDKExceptionBase extends Exception
{
    /**
     * Both fields are final and set once in the constructor, so an exception keeps the id and code
     * it was thrown with.
     */
    private final String m_rci;
    private final int m_errorCode;
    public ReportSDKExceptionBase(String rci, int errorCode, String message, Throwable cause)
    {
        super(message, cause);
        m_rci = rci;
        m_errorCode = errorCode;
    }
    public int errorCode()
    {
        return m_errorCode;
    }
    public String getRCI()
    {
        return m_rci;
    }
}
