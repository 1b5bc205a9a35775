/*
 * Ties a parameter definition to the report that owns it, the values given to it and its prompt
 * constraints. The prompting helpers build one unit from each instance and, on resolving, replace
 * the values with those of the unit's first prompt.
 */
package com.dranetor.sdk.prompting.report;

import com.dranetor.sdk.prompting.IPromptingUnitPromptConstraints;
import com.dranetor.sdk.prompting.IValues;

/** A parameter of one report (its owner), with the values given to it. */
public class ParameterInstance implements com.dranetor.xml.serialization.IXMLSerializable
{
    /**
     * Must be set before prompting units are built, because each unit's group reference is read
     * from it.
     */
    private IParameter m_definition;
    private String m_owner;
    private IValues m_values;
    private IPromptingUnitPromptConstraints m_constraints;

    public IParameter getDefinition()
    {
        return m_definition;
    }

    public void setDefinition(IParameter definition)
    {
        m_definition = definition;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public void setOwner(String owner)
    {
        m_owner = owner;
    }

    public IValues getValues()
    {
        return m_values;
    }

    public void setValues(IValues values)
    {
        m_values = values;
    }

    public IPromptingUnitPromptConstraints getConstraints()
    {
        return m_constraints;
    }

    public void setConstraints(IPromptingUnitPromptConstraints constraints)
    {
        m_constraints = constraints;
    }
}
