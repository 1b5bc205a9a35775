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

/** A value of the wrong type met by the report SDK (unchecked), with the resource id of its message. */
public class ReportSDKClassCastException extends ClassCastException
{
    private final String m_rci;
    public ReportSDKClassCastException(String rci)
    {
        // Leaves the message null, so only the resource id is kept.
        this(rci, null);
    }
    public ReportSDKClassCastException(String rci, String className)
    {
        // The class name becomes the exception message, and it may be null.
        super(className);
        m_rci = rci;
    }
    public String getRCI()
    {
        return m_rci;
    }
}
