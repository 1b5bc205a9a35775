/*
 * Describes one grouping level: the field whose values form the groups, the sort direction, and an
 * options object such as date options.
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

public class Group implements IGroup, IXMLSerializable
{
    /**
     * Not declared on IGroup, so code holding only an IGroup cannot read or set the sort
     * direction.
     */
    private SortDirection m_sortDirection;
    private IField m_conditionField;
    /**
     * Typed as the empty IGroupOptions marker. A DateGroupOptions can be stored here, and readers
     * must cast to reach its time unit.
     */
    private IGroupOptions m_options;

    public SortDirection getSortDirection()
    {
        return m_sortDirection;
    }

    public void setSortDirection(SortDirection value)
    {
        m_sortDirection = value;
    }

    public IField getConditionField()
    {
        return m_conditionField;
    }

    public void setConditionField(IField value)
    {
        m_conditionField = value;
    }

    public IGroupOptions getOptions()
    {
        return m_options;
    }

    public void setOptions(IGroupOptions value)
    {
        m_options = value;
    }

}
