/*
 * Builds rowset requests for a group and sends them to a RowsetProcessorHost, one batch at a time.
 * fetchBatch fills the request with the group path, the metadata, the start record and the
 * processor's current batch size. It then lets the host add parameter fields, sends the request as
 * a plain or a search fetch, and reports the received batch back to the host. getSearchResult
 * changes the batch size for the whole processor before it creates the search result.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;

/** Fetches the rows of a group batch by batch from its host. */
public class RowsetProcessor
{
    private final RowsetProcessorHost m_host;
    /**
     * Rows per request. The value is 4000 until changed and is shared by every fetch through this
     * processor.
     */
    private int m_batchSize = 4000;

    public RowsetProcessor(RowsetProcessorHost host)
    {
        m_host = host;
    }

    public void setRowsetBatchSize(int batchSize)
    {
        m_batchSize = batchSize;
    }

    public int getRowsetBatchSize()
    {
        return m_batchSize;
    }

    /** The batch of rows that starts at startRecord. */
    IRowset fetchBatch(IGroupPath groupPath, IRowsetMetaData metaData, int startRecord, Object additionalInfo, boolean search) throws ReportSDKException
    {
        RowsetRequest request = new RowsetRequest();
        request.setGroupPath(groupPath);
        // When no metadata is given, the host's default metadata for the group is used.
        request.setMetaData(metaData != null ? metaData : m_host.getDefaultMetaData(groupPath));
        request.setStartRecordNumber(startRecord);
        request.setBatchSize(m_batchSize);
        m_host.applyParameterFields(request);
        ResultInfo result = search ? m_host.performFetchSearchResultRequest(request, 0, additionalInfo)
                : m_host.performFetchRowsetRequest(request, 0, additionalInfo);
        // A null reply, or a reply without a rowset, is an error here whatever the host returned.
        if (result == null || !(result.getResultObj() instanceof IRowset))
            throw new ReportSDKException("CRSDK00000849", -2147467259, "No rowset in the reply");
        IRowset rowset = (IRowset) result.getResultObj();
        // The host is told about each batch before the caller receives it.
        m_host.fireOnRowsetBatchChanged(groupPath, rowset);
        return rowset;
    }

    /** A search over the rows of a group (and its subgroups when recursive) that match the filter. */
    public RowsetSearchResult getSearchResult(IGroupPath groupPath, IFilter filter, IRowsetMetaData selectedFields, int batchSize,
            boolean recursive, IReportStateInfo stateInfo)
    {
        // The given batch size replaces the processor's own, so later fetchBatch calls, search or
        // plain, use it too.
        setRowsetBatchSize(batchSize);
        return new RowsetSearchResult(this, groupPath, filter, selectedFields, recursive, stateInfo);
    }
}
