/*
 * Plain report definition holding the main areas list, a separate list of group header areas, and
 * a flag.
 */
package com.dranetor.sdk.occa.report.definition;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class ReportDefinition implements IReportDefinition, IXMLSerializable
{
    /**
     * Null until setAreas is called, and report translation returns early in that case.
     */
    private Areas m_areas;
    /**
     * Stored by reference, so later changes to the caller's list show through getGroupHeaderAreas.
     */
    private List<IArea> m_groupHeaderAreas;
    private boolean m_rptrReportFlag;

    public Areas getAreas()
    {
        return m_areas;
    }

    public void setAreas(Areas value)
    {
        m_areas = value;
    }

    public List<IArea> getGroupHeaderAreas()
    {
        return m_groupHeaderAreas;
    }

    public void setGroupHeaderAreas(List<IArea> value)
    {
        m_groupHeaderAreas = value;
    }

    public boolean getRptrReportFlag()
    {
        return m_rptrReportFlag;
    }

    public void setRptrReportFlag(boolean value)
    {
        m_rptrReportFlag = value;
    }

    /**
     * Goes through the getter and calls List.get, so it throws NullPointerException when the list
     * is unset and IndexOutOfBoundsException unless 0 <= groupIndex < size.
     */
    public IArea getGroupHeaderArea(int groupIndex)
    {
        return getGroupHeaderAreas().get(groupIndex);
    }
}
