/*
 * Stores a report area's name and its Sections behind plain accessors.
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

public class Area implements IArea, IXMLSerializable
{
    private String m_name;
    /**
     * Null until setSections is called. The getter returns the stored Sections, so changes made
     * through it affect this area.
     */
    private Sections m_sections;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public Sections getSections()
    {
        return m_sections;
    }

    public void setSections(Sections value)
    {
        m_sections = value;
    }

}
