/*
 * Gathers what a report's data definition holds: alerts, custom functions, groups, result and
 * parameter fields, parameter groups and three filters. Every property is a plain reference with a
 * getter and setter. None is created up front, so each is null until set. A collection passed to a
 * setter is the same object the getter later returns, so later changes to it show through.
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

public class DataDefinition implements IDataDefinition, IXMLSerializable
{
    private Alerts m_alerts;
    private CustomFunctions m_customFunctions;
    /**
     * Group, record and view-time filters are three independent references, so setting one leaves
     * the other two unchanged.
     */
    private IFilter m_groupFilter;
    private IFilter m_recordFilter;
    private IFilter m_viewTimeFilter;
    private Groups m_groups;
    /**
     * Declared as a plain List rather than a dedicated collection class, unlike the other
     * collections here, so it carries no XML-serializable marker of its own.
     */
    private List<IParameterGroup> m_parameterGroups;
    /**
     * Result and parameter fields share the raw Fields type, so the compiler does nothing to keep
     * parameter fields out of the result list, or the reverse.
     */
    private Fields m_resultFields;
    private Fields m_parameterFields;

    public Alerts getAlerts()
    {
        return m_alerts;
    }

    public void setAlerts(Alerts value)
    {
        m_alerts = value;
    }

    public CustomFunctions getCustomFunctions()
    {
        return m_customFunctions;
    }

    public void setCustomFunctions(CustomFunctions value)
    {
        m_customFunctions = value;
    }

    public IFilter getGroupFilter()
    {
        return m_groupFilter;
    }

    public void setGroupFilter(IFilter value)
    {
        m_groupFilter = value;
    }

    public IFilter getRecordFilter()
    {
        return m_recordFilter;
    }

    public void setRecordFilter(IFilter value)
    {
        m_recordFilter = value;
    }

    public IFilter getViewTimeFilter()
    {
        return m_viewTimeFilter;
    }

    public void setViewTimeFilter(IFilter value)
    {
        m_viewTimeFilter = value;
    }

    public Groups getGroups()
    {
        return m_groups;
    }

    public void setGroups(Groups value)
    {
        m_groups = value;
    }

    public List<IParameterGroup> getParameterGroups()
    {
        return m_parameterGroups;
    }

    public void setParameterGroups(List<IParameterGroup> value)
    {
        m_parameterGroups = value;
    }

    public Fields getResultFields()
    {
        return m_resultFields;
    }

    public void setResultFields(Fields value)
    {
        m_resultFields = value;
    }

    public Fields getParameterFields()
    {
        return m_parameterFields;
    }

    public void setParameterFields(Fields value)
    {
        m_parameterFields = value;
    }

}
