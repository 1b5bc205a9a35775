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

public class TotallerRequestContext extends RequestContext implements ITotallerRequestContext
{
    private ArrayList m_maxNodeCounts;
    private int m_numberLevelsPastRoot;
    private IGroupPath m_rootGroupPath;
    private int m_startingChildNumber;

    public ArrayList getMaxNodeCounts()
    {
        return m_maxNodeCounts;
    }

    public void setMaxNodeCounts(ArrayList value)
    {
        m_maxNodeCounts = value;
    }

    public int getNumberLevelsPastRoot()
    {
        return m_numberLevelsPastRoot;
    }

    public void setNumberLevelsPastRoot(int value)
    {
        m_numberLevelsPastRoot = value;
    }

    public IGroupPath getRootGroupPath()
    {
        return m_rootGroupPath;
    }

    public void setRootGroupPath(IGroupPath value)
    {
        m_rootGroupPath = value;
    }

    public int getStartingChildNumber()
    {
        return m_startingChildNumber;
    }

    public void setStartingChildNumber(int value)
    {
        m_startingChildNumber = value;
    }
}
