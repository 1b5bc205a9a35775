/*
 * Declares one factory method that turns a transient instance id into an IReportSource.
 */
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

/** Opens the report source of a transient instance that IReportSourceInstanceCreator.newInstance handed out. */
public interface IInstanceReportSourceFactory
{
    /**
     * Declared to throw the checked ReportSDKException, so every caller must catch it or declare
     * it.
     */
    IReportSource createReportSourceForTransientInstance(String transientInstanceId) throws ReportSDKException;
}
