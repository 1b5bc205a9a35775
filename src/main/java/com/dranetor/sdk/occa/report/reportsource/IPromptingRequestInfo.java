/*
 * Settings for a prompting request. It holds boolean switches for all, for fetching from the
 * server and for including on-demand subreports, plus a report name, report state info and request
 * options in a PropertyBag, each as a getter and setter pair.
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

public interface IPromptingRequestInfo
{
    public boolean getAll();

    public void setAll(boolean value);

    public boolean getFetchFromServer();

    public void setFetchFromServer(boolean value);

    public boolean getIncludeOndemandSubreport();

    public void setIncludeOndemandSubreport(boolean value);

    public String getReportName();

    public void setReportName(String value);

    public IReportStateInfo getReportStateInfo();

    public void setReportStateInfo(IReportStateInfo value);

    /**
     * A PropertyBag, so option values can be read through its typed getters.
     */
    public PropertyBag getRequestOptions();

    public void setRequestOptions(PropertyBag value);

}
