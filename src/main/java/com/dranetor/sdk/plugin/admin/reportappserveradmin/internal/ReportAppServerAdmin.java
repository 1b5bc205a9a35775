/*
 * Implements the report application server admin by mapping each setting onto a named property of
 * the server's configuration set and each counter onto a named server metric. initialize runs
 * first: it sets up the inherited service admin and, when the wrapped info object is a server,
 * loads the configuration set that every property getter and setter reads from and writes to.
 * Setters hand boxed values to the service admin's setServerProperty, and commit forwards to the
 * service admin so that staged changes are applied together. Each boolean get accessor delegates
 * to its is counterpart.
 */
package com.dranetor.sdk.plugin.admin.reportappserveradmin.internal;

import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServerAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.internal.IInternalInfoStore;
import com.dranetor.sdk.plugin.admin.reportappserveradmin.IReportAppServerAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;

public class ReportAppServerAdmin extends AbstractServerAdmin
        implements IReportAppServerAdmin
{

    /**
     * Configuration set shared by every property getter and setter; it stays null until initialize
     * runs, and stays null if the info object is not an IServer.
     */
    private IConfigProperties m_configProps = null;

    ReportAppServerAdmin()
    {
    }

    public void initialize(String reason, Object session, String kind, IInfoObject info,
            IInternalInfoStore istore)
            throws SDKException
    {
        // Sets up the inherited state, then the service admin by name, before the configuration
        // lookup below goes through getServiceAdmin.
        super.initialize(reason, session, kind, info, istore);
        initServiceAdmin("ReportAppServerAdmin");
        // Only a server object yields a configuration set; the lookup uses a fixed identifier for
        // this server type.
        if(info instanceof IServer)
            m_configProps = getServiceAdmin().getConfigProperties((IServer)info, "AWEJu3e9BvxNtxMmuMZHJ2s");
    }

    public boolean getAutoDBDisconnect()
            throws SDKException
    {
        return isAutoDBDisconnect();
    }

    public boolean isAutoDBDisconnect()
            throws SDKException
    {
        // The stored property holds the opposite flag: a stored 0 returns true, and any other
        // value, such as 1, returns false.
        int value = getIntProp("dbse_noautodisconnect", m_configProps);
        return value == 0;
    }

    public void setAutoDBDisconnect(boolean autoDBDisconnect)
            throws SDKException
    {
        // Inverts the flag before storing it: true is written as 0 and false as 1, matching the
        // read in isAutoDBDisconnect.
        int value = autoDBDisconnect ? 0 : 1;
        getServiceAdmin().setServerProperty("dbse_noautodisconnect", new Integer(value), m_configProps);
    }

    public int getAgentTimeoutMins()
            throws SDKException
    {
        // The timeout value passes through unchanged in both directions, and the setter does no
        // range check.
        return getIntProp("srvr_userinactivitytimeout", m_configProps);
    }

    public void setAgentTimeoutMins(int minutes)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("srvr_userinactivitytimeout", new Integer(minutes), m_configProps);
    }

    public boolean getEnableAsyncQuery()
            throws SDKException
    {
        return isEnableAsyncQuery();
    }

    public boolean isEnableAsyncQuery()
            throws SDKException
    {
        // Boolean settings are read and written directly as booleans, unlike the inverted integer
        // used for auto-disconnect.
        return getBoolProp("dbse_asyncsql", m_configProps);
    }

    public void setEnableAsyncQuery(boolean enableAsyncQuery)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("dbse_asyncsql", new Boolean(enableAsyncQuery), m_configProps);
    }

    public boolean getEnablePushDownGroupBy()
            throws SDKException
    {
        return isEnablePushDownGroupBy();
    }

    public boolean isEnablePushDownGroupBy()
            throws SDKException
    {
        return getBoolProp("dbse_groupbyonserver", m_configProps);
    }

    public void setEnablePushDownGroupBy(boolean pushDownGroupBy)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("dbse_groupbyonserver", new Boolean(pushDownGroupBy), m_configProps);
    }

    public boolean getEnableSelectDistinctRecords()
            throws SDKException
    {
        return isEnableSelectDistinctRecords();
    }

    public boolean isEnableSelectDistinctRecords()
            throws SDKException
    {
        return getBoolProp("dbse_selectdistinct", m_configProps);
    }

    public void setEnableSelectDistinctRecords(boolean enableSelectDistinctRecords)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("dbse_selectdistinct", new Boolean(enableSelectDistinctRecords), m_configProps);
    }

    public int getMaxNumOfRecords()
            throws SDKException
    {
        return getIntProp("dbse_maxrecords", m_configProps);
    }

    public void setMaxNumOfRecords(int records)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("dbse_maxrecords", new Integer(records), m_configProps);
    }

    public int getMaxReportJobs()
            throws SDKException
    {
        return getIntProp("srvr_maxreportjobs", m_configProps);
    }

    public void setMaxReportJobs(int jobs)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("srvr_maxreportjobs", new Integer(jobs), m_configProps);
    }

    public int getMinutesBetweenDBRefresh()
            throws SDKException
    {
        // The refresh interval uses the key Refresh, which lacks the prefix shared by the other
        // keys, so keep its exact spelling when editing.
        return getIntProp("Refresh", m_configProps);
    }

    public void setMinutesBetweenDBRefresh(int minutes)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("Refresh", new Integer(minutes), m_configProps);
    }

    public int getNumOfBrowsingRecords()
            throws SDKException
    {
        return getIntProp("dbse_recordstobrowse", m_configProps);
    }

    public void setNumOfBrowsingRecords(int records)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("dbse_recordstobrowse", new Integer(records), m_configProps);
    }

    public int getRowsetBatchSize()
            throws SDKException
    {
        return getIntProp("dbse_recordsperbatch", m_configProps);
    }

    public void setRowsetBatchSize(int rowSize)
            throws SDKException
    {
        getServiceAdmin().setServerProperty("dbse_recordsperbatch", new Integer(rowSize), m_configProps);
    }

    public boolean getUseInprocAgent()
            throws SDKException
    {
        return isUseInprocAgent();
    }

    public boolean isUseInprocAgent()
            throws SDKException
    {
        return true;
    }

    public void setUseInprocAgent(boolean inProcAgent)
            throws SDKException
    {
    }

    public int getCurrentAgentCount()
            throws SDKException
    {
        // Counters come from getIntMetric by metric name instead of from the configuration set, so
        // they do not depend on m_configProps.
        return getIntMetric("metric_currentagentthreadcount");
    }

    public int getCurrentDocumentCount()
            throws SDKException
    {
        return getIntMetric("metric_currentdoccount");
    }

    public int getTotalAgentCount()
            throws SDKException
    {
        return getIntMetric("metric_totalagentthreadcount");
    }

    public int getTotalDocumentCount()
            throws SDKException
    {
        return getIntMetric("metric_totaldoccount");
    }

    public void commit()
            throws SDKException
    {
        // Applies the values staged by the setters through the service admin; no setter in this
        // class calls commit itself.
        getServiceAdmin().commit();
    }
}
