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

/** An unchecked report SDK error; its message is the resource text of the key, when there is one. */
public class ReportSDKRuntimeException extends RuntimeException
{
    private final String m_rci;
    private final int m_errorCode;
    public ReportSDKRuntimeException(String rci, int errorCode, String resourceKey, Locale locale, Throwable cause)
    {
        // The resource key is passed on unchanged as the message. The locale is not applied to it
        // here.
        super(resourceKey, cause);
        m_rci = rci;
        m_errorCode = errorCode;
    }
    /**
     * Unchecked, so callers need not declare it. The error code is returned as given.
     */
    public int errorCode()
    {
        return m_errorCode;
    }
}
