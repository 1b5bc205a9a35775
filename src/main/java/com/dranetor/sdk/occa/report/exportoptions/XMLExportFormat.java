/*
 * Describes one XML export format by its name, description and file extension, as plain mutable
 * values; XMLExportFormats collects these in a list.
 */
package com.dranetor.sdk.occa.report.exportoptions;

import java.util.*;
import com.dranetor.sdk.occa.report.lib.*;
import com.dranetor.sdk.occa.report.data.*;
import com.dranetor.sdk.occa.report.definition.*;
import com.dranetor.sdk.occa.report.document.*;
import com.dranetor.sdk.occa.report.exportoptions.*;
import com.dranetor.sdk.occa.report.reportsource.*;
import com.dranetor.sdk.occa.report.application.*;
import com.dranetor.xml.serialization.IXMLSerializable;

public class XMLExportFormat implements IXMLSerializable
{
    /**
     * All three fields start as null. The setters store any value, null included, with no checks,
     * so readers must allow for null.
     */
    private String m_name;
    private String m_description;
    private String m_fileExtension;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String value)
    {
        m_description = value;
    }

    public String getFileExtension()
    {
        return m_fileExtension;
    }

    public void setFileExtension(String value)
    {
        m_fileExtension = value;
    }

}
