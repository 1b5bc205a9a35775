package com.dranetor.sdk.occa.report.reportsource;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

/** A report source that makes a new (transient) instance of its report on the server. */
public interface IReportSourceInstanceCreator
{
    /**
     * Throws ReportSDKExceptionBase rather than the ReportSDKException of IReportSource, so a
     * caller must catch the type declared here.
     */
    String newInstance(IRequestContextBase requestContext) throws ReportSDKExceptionBase;
}
