/*
 * Declares what a RowsetProcessor needs from the source of its rows: default metadata for a group,
 * a hook that adds parameter fields to a request, the fetch calls for plain and search requests,
 * and notifications about batches and search results.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;

/** The report source a RowsetProcessor fetches its batches from. */
public interface RowsetProcessorHost
{
    void applyParameterFields(RowsetRequest request);

    void fireOnRowsetMoreBatchChanged(IRowset rowset, int batchNumber);

    void fireOnRowsetBatchChanged(IGroupPath groupPath, IRowset rowset);

    void fireOnSearchResultChanged(RowsetSearchResult searchHandle, boolean moreRecords);

    IRowsetMetaData getDefaultMetaData(IGroupPath groupPath);

    /**
     * RowsetProcessor accepts only a reply whose result object is an IRowset and rejects any
     * other.
     */
    ResultInfo performFetchRowsetRequest(RowsetRequest request, int requestOptions, Object additionalInfo) throws ReportSDKException;

    ResultInfo performFetchSearchResultRequest(RowsetRequest request, int requestOptions, Object additionalInfo) throws ReportSDKException;
}
