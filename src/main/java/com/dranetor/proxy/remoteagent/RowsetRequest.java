/*
 * Holds the data for one request for a batch of rows. The group path picks the group, the metadata
 * describes the rowset, and the start record and batch size set the window of rows asked for. Each
 * field has a plain getter and setter with no checks, so any value set is returned unchanged.
 */
package com.dranetor.proxy.remoteagent;

import com.dranetor.sdk.occa.report.data.IGroupPath;
import com.dranetor.sdk.occa.report.data.IRowsetMetaData;
import com.dranetor.xml.serialization.IXMLSerializable;

/** Asks for one batch of rows of a group: from a start record, at most a batch size of rows. */
public class RowsetRequest implements IXMLSerializable
{
    private IGroupPath m_groupPath;
    private IRowsetMetaData m_metaData;
    /**
     * No range check, so a negative value is kept and sent as it is.
     */
    private int m_startRecordNumber;
    /**
     * The most rows to ask for: start 100 with size 50 asks for up to 50 rows, beginning at record
     * 100. It is zero until set.
     */
    private int m_batchSize;
    /**
     * Free text with no format rule; null until set.
     */
    private String m_rowsetDescription;

    public IGroupPath getGroupPath()
    {
        return m_groupPath;
    }

    public void setGroupPath(IGroupPath groupPath)
    {
        m_groupPath = groupPath;
    }

    public IRowsetMetaData getMetaData()
    {
        return m_metaData;
    }

    public void setMetaData(IRowsetMetaData metaData)
    {
        m_metaData = metaData;
    }

    public int getStartRecordNumber()
    {
        return m_startRecordNumber;
    }

    public void setStartRecordNumber(int startRecordNumber)
    {
        m_startRecordNumber = startRecordNumber;
    }

    public int getBatchSize()
    {
        return m_batchSize;
    }

    public void setBatchSize(int batchSize)
    {
        m_batchSize = batchSize;
    }

    public String getRowsetDescription()
    {
        return m_rowsetDescription;
    }

    public void setRowsetDescription(String rowsetDescription)
    {
        m_rowsetDescription = rowsetDescription;
    }
}
