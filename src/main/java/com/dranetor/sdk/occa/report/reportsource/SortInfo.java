/*
 * Holds one interactive sort in plain fields: a group number, a SortDirection and a sort field
 * name. SortInfos stores these and looks them up by group number.
 */
package com.dranetor.sdk.occa.report.reportsource;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class SortInfo implements ISortInfo, IXMLSerializable
{
    /**
     * The group number starts at 0 and the direction and field name start null, so an unset sort
     * matches find(0) in SortInfos.
     */
    private int m_groupNumber;
    private SortDirection m_sortDirection;
    private String m_sortFieldName;

    public int getGroupNumber()
    {
        return m_groupNumber;
    }

    public void setGroupNumber(int value)
    {
        m_groupNumber = value;
    }

    public SortDirection getSortDirection()
    {
        return m_sortDirection;
    }

    public void setSortDirection(SortDirection value)
    {
        m_sortDirection = value;
    }

    public String getSortFieldName()
    {
        return m_sortFieldName;
    }

    public void setSortFieldName(String value)
    {
        m_sortFieldName = value;
    }

}
