/*
 * Bean holding a unit's prompt group both as a reference string and as an object; the two are
 * independent fields, and nothing here resolves the reference or keeps them consistent.
 * Constraints start null rather than empty, so they must be set before anything is added to them.
 */
package com.dranetor.sdk.prompting;

public class PromptingUnit implements IPromptingUnit, com.dranetor.xml.serialization.IXMLSerializable
{
    private String m_promptGroupRef;
    private IPromptGroup m_promptGroup;
    private IPromptingUnitPromptConstraints m_constraints;
    /**
     * Typed as Object; the caller decides what it holds.
     */
    private Object m_data;

    public String getPromptGroupRef()
    {
        return m_promptGroupRef;
    }

    public void setPromptGroupRef(String ref)
    {
        m_promptGroupRef = ref;
    }

    public IPromptGroup getPromptGroup()
    {
        return m_promptGroup;
    }

    public void setPromptGroup(IPromptGroup group)
    {
        m_promptGroup = group;
    }

    public IPromptingUnitPromptConstraints getConstraints()
    {
        return m_constraints;
    }

    public void setConstraints(IPromptingUnitPromptConstraints constraints)
    {
        m_constraints = constraints;
    }

    /** The object the unit prompts for (for a report, its parameter instance). */
    public Object getData()
    {
        return m_data;
    }

    public void setData(Object data)
    {
        m_data = data;
    }
}
