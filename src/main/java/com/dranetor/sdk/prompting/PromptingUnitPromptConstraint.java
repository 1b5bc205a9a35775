/*
 * Holds one list of starting values by reference; it is null until set, and setting shares the
 * caller's list.
 */
package com.dranetor.sdk.prompting;

public class PromptingUnitPromptConstraint implements IPromptingUnitPromptConstraint, com.dranetor.xml.serialization.IXMLSerializable
{
    private IValues m_currentValues;

    public IValues getCurrentValues()
    {
        return m_currentValues;
    }

    public void setCurrentValues(IValues values)
    {
        m_currentValues = values;
    }
}
