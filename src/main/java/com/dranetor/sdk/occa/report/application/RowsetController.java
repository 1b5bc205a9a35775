/*
 * Serves rows from the data saved inside a report document, acting as the host that a
 * RowsetProcessor fetches its batches from. performFetchRowsetRequest flattens the saved record
 * batches into one list and narrows it with selectGroup to the group named by the request's group
 * path. It then caps the list at the record limit and copies the requested columns for one batch.
 * Fields are matched between the request's metadata and the saved metadata by name and formula
 * form, not by position. Search requests are answered by the same fetch.
 */
package com.dranetor.sdk.occa.report.application;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.proxy.remoteagent.ResultInfo;
import com.dranetor.proxy.remoteagent.RowsetRequest;

/**
 * The data saved in a document, and the rows it gives to rowset cursors: a saved record holds one
 * value per field of the saved rowset's metadata. A group path picks the rows of a group: on each
 * level the distinct values of that level's group field, in the group's sort order.
 */
public class RowsetController implements RowsetProcessorHost
{
    private final ReportDocument m_doc;
    /**
     * 0 by default, which means no limit. The limit only shortens the total after the group has
     * been selected, so it applies to each group separately.
     */
    private int m_maxRecords;

    RowsetController(ReportDocument doc)
    {
        m_doc = doc;
    }

    public boolean isServerCacheFilled()
    {
        return m_doc.getServerCacheFilled();
    }

    /** Marks the saved data as stale: the engine fetches it again when the report is next viewed. */
    public void refresh()
    {
        // Only clears the flag; this call leaves the saved rows in place.
        m_doc.setServerCacheFilled(false);
    }

    /** At most this many records are given (0: no limit). */
    public void setMaxRecords(int maxRecords)
    {
        m_maxRecords = maxRecords;
    }

    public void applyParameterFields(RowsetRequest request)
    {
    }

    public void fireOnRowsetMoreBatchChanged(IRowset rowset, int batchNumber)
    {
    }

    public void fireOnRowsetBatchChanged(IGroupPath groupPath, IRowset rowset)
    {
    }

    public void fireOnSearchResultChanged(RowsetSearchResult searchHandle, boolean moreRecords)
    {
    }

    public IRowsetMetaData getDefaultMetaData(IGroupPath groupPath)
    {
        // Without saved data this returns an empty metadata instead of null. The group path is not
        // used.
        return m_doc.getSavedData() == null ? new RowsetMetaData() : m_doc.getSavedData().getMetaData();
    }

    public ResultInfo performFetchSearchResultRequest(RowsetRequest request, int requestOptions, Object additionalInfo) throws ReportSDKException
    {
        return performFetchRowsetRequest(request, requestOptions, additionalInfo);
    }

    /** The batch of the group's records that the request asks for, with the requested fields. */
    public ResultInfo performFetchRowsetRequest(RowsetRequest request, int requestOptions, Object additionalInfo) throws ReportSDKException
    {
        IRowset saved = m_doc.getSavedData();
        if (saved == null)
            throw new ReportSDKException("CRSDK00000853", -2147467259, "The report holds no saved data");
        Fields savedFields = saved.getMetaData().getDataFields();
        List<List<Object>> rows = new ArrayList<List<Object>>();
        // Each saved batch is cast to RecordBatch, and its records, one list of values per row,
        // are appended in batch order.
        for (IRecordBatch batch : saved.getRecordBatches())
            rows.addAll((RecordBatch) batch);
        rows = selectGroup(rows, savedFields, request.getGroupPath());
        // Example: a group of 250 rows with a limit of 100 gives a total of 100; a limit of 0 or
        // below keeps all 250.
        int total = m_maxRecords > 0 ? Math.min(m_maxRecords, rows.size()) : rows.size();

        // Request metadata, when given, chooses and orders the returned columns. Without it, every
        // saved field is returned in saved order.
        IRowsetMetaData metaData = request.getMetaData() != null ? request.getMetaData() : saved.getMetaData();
        int[] columns = new int[metaData.getDataFields().size()];
        for (int i = 0; i < columns.length; i++)
        {
            IField f = metaData.getDataFields().getField(i);
            // columns maps each requested position to its index in a saved record: requesting
            // fields B and A from saved fields A, B, C gives [1, 0].
            columns[i] = indexOf(savedFields, f);
            if (columns[i] < 0)
                throw new ReportSDKIllegalArgumentException("CRSDK00001162", "Unknown field " + f.getName());
        }
        RecordBatch batch = new RecordBatch();
        int start = request.getStartRecordNumber();
        // The batch runs from the requested start for up to the batch size, but never past total:
        // start 90, batch size 20 and total 100 give rows 90 to 99. A start at or beyond total
        // gives an empty batch.
        int end = Math.min(total, start + request.getBatchSize());
        for (int r = start; r < end; r++)
        {
            List<Object> record = new ArrayList<Object>(columns.length);
            for (int c : columns)
                record.add(rows.get(r).get(c));
            batch.add(record);
        }
        Rowset result = new Rowset();
        result.setMetaData(metaData);
        // The reply reports the capped group size, not the number of rows in this batch.
        result.setTotalRecordCount(total);
        result.setBatchSize(request.getBatchSize());
        result.setRecordBatches(new RecordBatches());
        result.getRecordBatches().add(batch);
        ResultInfo info = new ResultInfo();
        info.setResultObj(result);
        return info;
    }

    private List<List<Object>> selectGroup(List<List<Object>> rows, Fields savedFields, IGroupPath path) throws ReportSDKException
    {
        // A null or empty path means all of the saved data.
        if (path == null || path.isEmpty())
            return rows;
        // Level n of the path uses the nth group of the data definition.
        Groups groups = m_doc.getDataDefinition() == null ? null : m_doc.getDataDefinition().getGroups();
        for (int level = 0; level < path.size(); level++)
        {
            // A path with more levels than there are groups is an illegal argument.
            if (groups == null || level >= groups.size())
                throw new ReportSDKIllegalArgumentException("CRSDK00001162", "No group on level " + level);
            IGroup group = groups.get(level);
            int column = indexOf(savedFields, group.getConditionField());
            if (column < 0)
                throw new ReportSDKIllegalArgumentException("CRSDK00001162", "Unknown group field");
            // Collects the distinct values of the group column in ascending order. Nulls sort
            // first, and all other values must be Comparable with each other, or the cast or
            // compareTo throws.
            TreeSet<Object> values = new TreeSet<Object>(new Comparator<Object>()
            {
                public int compare(Object a, Object b)
                {
                    if (a == null || b == null)
                        return a == b ? 0 : (a == null ? -1 : 1);
                    return ((Comparable) a).compareTo(b);
                }
            });
            for (List<Object> row : rows)
                values.add(row.get(column));
            List<Object> ordered = new ArrayList<Object>(values);
            // Only a Group whose sort direction is descending reverses the order; any other IGroup
            // keeps ascending order.
            if (group instanceof Group && ((Group) group).getSortDirection() == SortDirection.descendingOrder)
                Collections.reverse(ordered);
            // The path entry is an index into the ordered distinct values. With values 10, 20, 30
            // in ascending order, entry 1 selects the rows whose group field is 20; in descending
            // order, entry 1 still selects 20 and entry 0 selects 30.
            int child = path.get(level).intValue();
            if (child < 0 || child >= ordered.size())
                throw new ReportSDKIllegalArgumentException("CRSDK00001163", "No group " + path);
            Object value = ordered.get(child);
            List<List<Object>> selected = new ArrayList<List<Object>>();
            for (List<Object> row : rows)
            {
                // Rows are kept by equals on the group value, so the next level only sees the rows
                // of this group.
                if (Objects.equals(row.get(column), value))
                    selected.add(row);
            }
            rows = selected;
        }
        return rows;
    }

    private static int indexOf(Fields fields, IField field)
    {
        // A null field, such as a group without a condition field, matches nothing.
        if (field == null)
            return -1;
        for (int i = 0; i < fields.size(); i++)
        {
            IField f = fields.getField(i);
            // Both the name and the formula form must match. A null on one side matches only a
            // null on the other.
            if (Objects.equals(f.getName(), field.getName()) && Objects.equals(f.getFormulaForm(), field.getFormulaForm()))
                return i;
        }
        return -1;
    }
}
