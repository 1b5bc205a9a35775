package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;

/**
 * A position in the rows of a group. The rows are fetched a batch at a time when the cursor moves
 * onto them; the fetched batches gather in the cursor's rowset (at most the number of cached
 * batches of them when that is positive).
 */
public abstract class AbstractRowsetCursor
{
    private final Object m_additionalInfo;
    private RowsetProcessor m_processor;
    private IGroupPath m_groupPath;
    private IRowsetMetaData m_metaData;
    /**
     * Zero or less, including this -1, keeps every fetched batch.
     */
    private int m_numOfCachedBatches = -1;
    private boolean m_search;
    private final Rowset m_rowset = new Rowset();
    /**
     * The start record of each batch in the rowset, kept at the same index as that batch.
     */
    private final List<Integer> m_batchStarts = new ArrayList<Integer>();
    /**
     * -1 until the first move.
     */
    private int m_current = -1;

    protected AbstractRowsetCursor(Object additionalInfo)
    {
        m_additionalInfo = additionalInfo;
        m_rowset.setRecordBatches(new RecordBatches());
    }

    public void setRowsetControllerInternal(RowsetProcessor processor)
    {
        m_processor = processor;
    }

    public void setGroupPath(IGroupPath groupPath)
    {
        m_groupPath = groupPath;
    }

    public void setMetaData(IRowsetMetaData metaData)
    {
        m_metaData = metaData;
    }

    public void setNumOfCachedBatches(int n)
    {
        m_numOfCachedBatches = n;
    }

    void setSearch(boolean search)
    {
        m_search = search;
    }

    public Rowset getRowset()
    {
        return m_rowset;
    }

    public int getCurrentRecordNumber()
    {
        return m_current;
    }

    public void moveFirst() throws ReportSDKException
    {
        moveTo(0);
    }

    /** Moves to the record, fetching the batch that holds it when it is not fetched yet. */
    public void moveTo(int record) throws ReportSDKException
    {
        int batchSize = m_processor.getRowsetBatchSize();
        // Rounds down to the start of the record's batch, e.g. record 45 with batch size 20 gives
        // start 40.
        int start = (record / batchSize) * batchSize;
        if (!m_batchStarts.contains(Integer.valueOf(start)))
        {
            IRowset batch = m_processor.fetchBatch(m_groupPath, m_metaData, start, m_additionalInfo, m_search);
            // Metadata from an earlier fetch is kept when this batch carries none.
            if (batch.getMetaData() != null)
                m_rowset.setMetaData(batch.getMetaData());
            m_rowset.setTotalRecordCount(batch.getTotalRecordCount());
            m_rowset.setBatchSize(batchSize);
            if (batch.getRecordBatches() != null)
            {
                for (IRecordBatch b : batch.getRecordBatches())
                {
                    m_rowset.getRecordBatches().add(b);
                    // Added once per batch so this list stays aligned with the record batches.
                    m_batchStarts.add(Integer.valueOf(start));
                }
            }
            // Drops the oldest batches first, in both lists together, until the cache limit holds.
            while (m_numOfCachedBatches > 0 && m_rowset.getRecordBatches().size() > m_numOfCachedBatches)
            {
                m_rowset.getRecordBatches().remove(0);
                m_batchStarts.remove(0);
            }
        }
        // Set only after a fetch succeeds, so a failed fetch leaves the old position.
        m_current = record;
    }
}
