/*
 * Holds the state for talking to a report application server: a communication adapter, a security
 * context, locale and time-zone settings, and the agent id the server assigns. A caller sets the
 * adapter first, then calls initialize, which sends a create-agent request and records the agent
 * id it gets back. Each later doRequest sends that id together with the security context.
 * doRequest turns a missing adapter, a null reply or a non-zero result code into exceptions, so
 * callers only ever receive results with code zero.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;

import com.dranetor.client.helper.ISecurityContext;
import com.dranetor.client.helper.SecurityContext;
import com.dranetor.proxy.remoteagent.ICommunicationAdapter;
import com.dranetor.proxy.remoteagent.RequestID;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.ServerAgentInfo;
import com.dranetor.xml.serialization.IXMLSerializable;

/**
 * A session with a report application server: the adapter requests go through, the security
 * context they are sent with and the agent the server keeps for the session.
 */
public class ReportAppSession
{
    private ICommunicationAdapter m_adapter;
    /**
     * Created once with the session and never replaced, so the object that getSecurityContext
     * hands out is the one every request is sent with.
     */
    private final SecurityContext m_securityContext = new SecurityContext();
    private Locale m_productLocale;
    private Locale m_preferredViewingLocale;
    private TimeZone m_timeZone;
    private int m_reportEngineType;
    /**
     * Null until initialize gets a ServerAgentInfo reply. Until then requests go out with a null
     * agent id, and that includes the create-agent request itself.
     */
    private String m_agentID;

    public void setCommunicationAdapter(ICommunicationAdapter adapter)
    {
        m_adapter = adapter;
    }

    public ICommunicationAdapter getCommunicationAdapter()
    {
        return m_adapter;
    }

    public ISecurityContext getSecurityContext()
    {
        return m_securityContext;
    }

    public void setProductLocale(Locale locale)
    {
        m_productLocale = locale;
    }

    public Locale getProductLocale()
    {
        return m_productLocale;
    }

    public void setPreferredViewingLocale(Locale locale)
    {
        m_preferredViewingLocale = locale;
    }

    public void setTimeZone(TimeZone timeZone)
    {
        m_timeZone = timeZone;
        // The zone is passed to the adapter only if one is already set. An adapter set later does
        // not receive it from this method.
        if (m_adapter != null)
            m_adapter.setTimeZone(timeZone);
    }

    public void setReportEngineTypeValue(int type)
    {
        m_reportEngineType = type;
    }

    public int getReportEngineTypeValue()
    {
        return m_reportEngineType;
    }

    /** Asks the server for the session's agent. */
    public void initialize() throws ReportSDKException
    {
        ResultInfo result = doRequest(RequestID.createAgent.value(), null);
        // Any other kind of result object leaves the agent id unchanged and raises no error.
        if (result.getResultObj() instanceof ServerAgentInfo)
            m_agentID = ((ServerAgentInfo) result.getResultObj()).getAgentId();
    }

    /** Sends a request; a non-zero result code becomes a ReportSDKServerException. */
    public ResultInfo doRequest(int requestID, IXMLSerializable detail) throws ReportSDKException
    {
        if (m_adapter == null)
            throw new ReportSDKException("CRSDK00000843", -2147467259, "No communication adapter");
        ResultInfo result = m_adapter.request(requestID, 0, m_agentID, m_securityContext, detail);
        if (result == null)
            throw new ReportSDKServerException("CRSDK00000812", -2147467259, "No result", null);
        // Server errors carry the server's own code and message (getErrorMsg(true)) instead of the
        // generic code used for the local failures above.
        if (result.getResultCode() != 0)
            throw new ReportSDKServerException(result.getErrorRCI(), result.getResultCode(), result.getErrorMsg(true), null);
        return result;
    }
}
