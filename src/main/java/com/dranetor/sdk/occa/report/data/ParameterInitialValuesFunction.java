/*
 * Pairs a function name with an argument list for a parameter's initial-values setting; both start
 * null.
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

/** The function that gives a parameter its initial values, by name and arguments. */
public class ParameterInitialValuesFunction implements IXMLSerializable
{
    /**
     * A plain string; nothing here checks that it names a known function.
     */
    private String m_name;
    /**
     * The arguments reuse the Values list type, so they carry the same no-value flag that
     * parameter value sets have.
     */
    private Values m_arguments;

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public Values getArguments()
    {
        return m_arguments;
    }

    public void setArguments(Values value)
    {
        m_arguments = value;
    }

}
