/*
 * Holds one request's context in plain fields, covering both IRequestContext and its base. The
 * fields are a subreport request context, a totaller node ID, the report state info, a property
 * bag of client capabilities and a fetch-from-server flag.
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

public class RequestContext implements IRequestContext, IXMLSerializable
{
    /**
     * All references start null and the flag starts false. Nothing is created on construction, so
     * callers must set these fields or check them for null.
     */
    private ISubreportRequestContext m_subreportRequestContext;
    private ITotallerNodeID m_totallerNodeID;
    private IReportStateInfo m_reportStateInfo;
    private PropertyBag m_clientCapability;
    private boolean m_fetchFromServer;

    public ISubreportRequestContext getSubreportRequestContext()
    {
        return m_subreportRequestContext;
    }

    public void setSubreportRequestContext(ISubreportRequestContext value)
    {
        m_subreportRequestContext = value;
    }

    public ITotallerNodeID getTotallerNodeID()
    {
        return m_totallerNodeID;
    }

    /**
     * This node ID is its own field, apart from the one inside the subreport request context, so
     * setting one leaves the other unchanged.
     */
    public void setTotallerNodeID(ITotallerNodeID value)
    {
        m_totallerNodeID = value;
    }

    public IReportStateInfo getReportStateInfo()
    {
        return m_reportStateInfo;
    }

    public void setReportStateInfo(IReportStateInfo value)
    {
        m_reportStateInfo = value;
    }

    public PropertyBag getClientCapability()
    {
        return m_clientCapability;
    }

    public void setClientCapability(PropertyBag value)
    {
        m_clientCapability = value;
    }

    public boolean getFetchFromServer()
    {
        return m_fetchFromServer;
    }

    public void setFetchFromServer(boolean value)
    {
        m_fetchFromServer = value;
    }

}
