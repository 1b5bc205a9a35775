/*
 * Unchecked argument error that adds a resource id. The shorter constructors delegate to the
 * three-argument one, passing null for the missing message and cause.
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

/** An invalid argument given to the report SDK (unchecked), with the resource id of its message. */
public class ReportSDKIllegalArgumentException extends IllegalArgumentException
{
    private final String m_rci;
    public ReportSDKIllegalArgumentException(String rci)
    {
        this(rci, null, null);
    }
    public ReportSDKIllegalArgumentException(String rci, String message)
    {
        this(rci, message, null);
    }
    /**
     * The message and cause go to IllegalArgumentException, so getMessage and getCause work as
     * usual; the id can be read only through getRCI.
     */
    public ReportSDKIllegalArgumentException(String rci, String message, Throwable cause)
    {
        super(message, cause);
        m_rci = rci;
    }
    public String getRCI()
    {
        return m_rci;
    }
}
