/*
 * Holds what a search needs in order to read its rows: the processor, the group path, the selected
 * fields and the state info. It creates cursors in search mode that read through that processor.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;

/** The rows a search found; a cursor walks them. */
public class RowsetSearchResult
{
    private final RowsetProcessor m_processor;
    private final IGroupPath m_groupPath;
    private final IRowsetMetaData m_fields;
    private final IReportStateInfo m_stateInfo;

    RowsetSearchResult(RowsetProcessor processor, IGroupPath groupPath, IFilter filter, IRowsetMetaData fields, boolean recursive,
            IReportStateInfo stateInfo)
    {
        m_processor = processor;
        m_groupPath = groupPath;
        m_fields = fields;
        m_stateInfo = stateInfo;
    }

    /**
     * Each call makes a new cursor over the same processor, group path and fields, and moves it to
     * its first row before returning it.
     */
    public ICursor createCursor() throws ReportSDKException
    {
        RowsetCursor cursor = new RowsetCursor(m_stateInfo);
        cursor.setSearch(true);
        cursor.setRowsetControllerInternal(m_processor);
        cursor.setGroupPath(m_groupPath);
        cursor.setMetaData(m_fields);
        cursor.moveFirst();
        return cursor;
    }
}
