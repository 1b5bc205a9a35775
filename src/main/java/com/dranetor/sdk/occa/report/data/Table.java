/*
 * Stores a table's name, qualified name, connection info and data fields as four independent
 * fields behind plain accessors.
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

public class Table implements ITable, IXMLSerializable
{
    private String m_name;
    /**
     * Kept apart from m_name; setting one name does not update the other.
     */
    private String m_qualifiedName;
    /**
     * Typed as the interface, so any IConnectionInfo implementation can be stored. Null until set.
     */
    private IConnectionInfo m_connectionInfo;
    /**
     * The Fields reference stays shared with whoever passed it in.
     */
    private Fields m_dataFields;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public String getQualifiedName()
    {
        return m_qualifiedName;
    }

    public void setQualifiedName(String value)
    {
        m_qualifiedName = value;
    }

    public IConnectionInfo getConnectionInfo()
    {
        return m_connectionInfo;
    }

    public void setConnectionInfo(IConnectionInfo value)
    {
        m_connectionInfo = value;
    }

    public Fields getDataFields()
    {
        return m_dataFields;
    }

    public void setDataFields(Fields value)
    {
        m_dataFields = value;
    }

}
