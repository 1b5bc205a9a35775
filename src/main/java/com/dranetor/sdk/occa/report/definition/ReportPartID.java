/*
 * Identifier of a report part, made of a name and a data context string held side by side.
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

public class ReportPartID implements IReportPartID, IXMLSerializable
{
    /**
     * Stored as given and null until set, with no uniqueness check against other IDs.
     */
    private String m_name;
    /**
     * Independent of the name, so both fields must be set for the ID to be complete.
     */
    private String m_dataContext;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public String getDataContext()
    {
        return m_dataContext;
    }

    public void setDataContext(String value)
    {
        m_dataContext = value;
    }

}
