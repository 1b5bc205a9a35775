/*
 * Records a custom function by its name and a linked URI. Both are plain strings, stored as given
 * with no checks.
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

public class CustomFunction implements ICustomFunction, IXMLSerializable
{
    private String m_name;
    /**
     * Kept as text only. Nothing here parses or validates it as a URI, so any string, null
     * included, is accepted.
     */
    private String m_linkedURI;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public String getLinkedURI()
    {
        return m_linkedURI;
    }

    public void setLinkedURI(String value)
    {
        m_linkedURI = value;
    }

}
