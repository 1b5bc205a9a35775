/*
 * Holds one report parameter's definition in plain fields with no checks: any value, null
 * included, is stored as given and returned unchanged.
 */
package com.dranetor.sdk.prompting.report;

import com.dranetor.sdk.prompting.ParameterValueType;

/**
 * Being IXMLSerializable lets ClassFactory build it from a document, and the interface's default
 * methods then store its fields.
 */
public class Parameter implements IParameter, com.dranetor.xml.serialization.IXMLSerializable
{
    private String m_name;
    private ParameterValueType m_valueType;
    private String m_promptGroupReference;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public ParameterValueType getValueType()
    {
        return m_valueType;
    }

    public void setValueType(ParameterValueType type)
    {
        m_valueType = type;
    }

    public String getPromptGroupReference()
    {
        return m_promptGroupReference;
    }

    public void setPromptGroupReference(String ref)
    {
        m_promptGroupReference = ref;
    }
}
