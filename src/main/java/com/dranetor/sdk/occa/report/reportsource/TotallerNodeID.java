/*
 * Holds the three parts of a node ID in plain fields, with no check that the group path, group
 * name and group name path agree with each other.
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

public class TotallerNodeID implements ITotallerNodeID, IXMLSerializable
{
    /**
     * All three start null, and the setters store the given references as they are.
     * ReportPartNavigationResult uses this concrete class for its drill-down context.
     */
    private IGroupPath m_groupPath;
    private String m_groupName;
    private String m_groupNamePath;

    public IGroupPath getGroupPath()
    {
        return m_groupPath;
    }

    public void setGroupPath(IGroupPath value)
    {
        m_groupPath = value;
    }

    public String getGroupName()
    {
        return m_groupName;
    }

    public void setGroupName(String value)
    {
        m_groupName = value;
    }

    public String getGroupNamePath()
    {
        return m_groupNamePath;
    }

    public void setGroupNamePath(String value)
    {
        m_groupNamePath = value;
    }

}
