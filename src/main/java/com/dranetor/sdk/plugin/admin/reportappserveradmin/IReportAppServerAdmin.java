/*
 * Declares the administrative contract for a report application server: read and write access to
 * database and job settings, read-only usage counters, and a commit step. Each boolean setting has
 * both a get and an is accessor, and every method may throw SDKException. In the implementation
 * shown, setters pass values to a service admin and commit forwards to that admin's commit, so a
 * group of changes is meant to be followed by a commit call.
 */
package com.dranetor.sdk.plugin.admin.reportappserveradmin;

import com.dranetor.sdk.exception.SDKException;

public interface IReportAppServerAdmin
{
    /**
     * The get and is forms of each boolean setting are paired; ReportAppServerAdmin has every get
     * method delegate to its is method.
     */
    boolean getAutoDBDisconnect()
            throws SDKException;

    boolean isAutoDBDisconnect()
            throws SDKException;

    void setAutoDBDisconnect(boolean autoDBDisconnect)
            throws SDKException;

    int getAgentTimeoutMins()
            throws SDKException;

    void setAgentTimeoutMins(int agentTimeoutMins)
            throws SDKException;

    boolean getEnableAsyncQuery()
            throws SDKException;

    boolean isEnableAsyncQuery()
            throws SDKException;

    void setEnableAsyncQuery(boolean enableAsyncQuery)
            throws SDKException;

    boolean getEnablePushDownGroupBy()
            throws SDKException;

    boolean isEnablePushDownGroupBy()
            throws SDKException;

    void setEnablePushDownGroupBy(boolean enablePushDownGroupBy)
            throws SDKException;

    boolean getEnableSelectDistinctRecords()
            throws SDKException;

    boolean isEnableSelectDistinctRecords()
            throws SDKException;

    void setEnableSelectDistinctRecords(boolean enableSelectDistinctRecords)
            throws SDKException;

    int getMaxNumOfRecords()
            throws SDKException;

    void setMaxNumOfRecords(int maxNumOfRecords)
            throws SDKException;

    int getMaxReportJobs()
            throws SDKException;

    void setMaxReportJobs(int maxReportJobs)
            throws SDKException;

    int getMinutesBetweenDBRefresh()
            throws SDKException;

    void setMinutesBetweenDBRefresh(int minutesBetweenDBRefresh)
            throws SDKException;

    int getNumOfBrowsingRecords()
            throws SDKException;

    void setNumOfBrowsingRecords(int numOfBrowsingRecords)
            throws SDKException;

    int getRowsetBatchSize()
            throws SDKException;

    void setRowsetBatchSize(int rowsetBatchSize)
            throws SDKException;

    boolean getUseInprocAgent()
            throws SDKException;

    boolean isUseInprocAgent()
            throws SDKException;

    void setUseInprocAgent(boolean useInprocAgent)
            throws SDKException;

    /**
     * These four counters have no setters; the implementation reads them from server metrics
     * rather than from configuration properties.
     */
    int getCurrentAgentCount()
            throws SDKException;

    int getCurrentDocumentCount()
            throws SDKException;

    int getTotalAgentCount()
            throws SDKException;

    int getTotalDocumentCount()
            throws SDKException;

    void commit()
            throws SDKException;
}
