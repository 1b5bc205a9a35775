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

public class FormulaField extends Field
{
    private String m_text;
    private String m_name;
    private FieldValueType m_type;
    private String m_formulaForm;
    private String m_longName;

    public String getText()
    {
        return m_text;
    }

    public void setText(String value)
    {
        m_text = value;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String value)
    {
        m_name = value;
    }

    public FieldValueType getType()
    {
        return m_type;
    }

    public void setType(FieldValueType value)
    {
        m_type = value;
    }

    public String getFormulaForm()
    {
        return m_formulaForm;
    }

    public void setFormulaForm(String value)
    {
        m_formulaForm = value;
    }

    public String getLongName()
    {
        return m_longName;
    }

    public void setLongName(String value)
    {
        m_longName = value;
    }

}
