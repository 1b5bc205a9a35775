/*
 * Stores a rowset's batches, metadata, total record count and batch size as independent fields,
 * each changed only by its own setter.
 */
package com.dranetor.sdk.occa.report.data;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class Rowset implements IRowset, IXMLSerializable
{
    /**
     * Null until set. The getter returns the list itself, so adding to it changes this rowset.
     */
    private RecordBatches m_recordBatches;
    private IRowsetMetaData m_metaData;
    /**
     * Both ints start at 0 and are stored as given. Neither is linked to the number or length of
     * the batches.
     */
    private int m_totalRecordCount;
    private int m_batchSize;

    public RecordBatches getRecordBatches()
    {
        return m_recordBatches;
    }

    public void setRecordBatches(RecordBatches value)
    {
        m_recordBatches = value;
    }

    public IRowsetMetaData getMetaData()
    {
        return m_metaData;
    }

    public void setMetaData(IRowsetMetaData value)
    {
        m_metaData = value;
    }

    public int getTotalRecordCount()
    {
        return m_totalRecordCount;
    }

    public void setTotalRecordCount(int value)
    {
        m_totalRecordCount = value;
    }

    public int getBatchSize()
    {
        return m_batchSize;
    }

    public void setBatchSize(int value)
    {
        m_batchSize = value;
    }

}
