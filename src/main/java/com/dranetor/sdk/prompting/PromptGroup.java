/*
 * A named list of prompts; the list is created with the group and returned live, so prompts are
 * added through getPrompts. The name has no setter, and the no-argument constructor leaves it
 * null.
 */
package com.dranetor.sdk.prompting;

public class PromptGroup implements IPromptGroup, com.dranetor.xml.serialization.IXMLSerializable
{
    private String m_name;
    private IPrompts m_prompts = new Prompts();

    public PromptGroup()
    {
    }

    public PromptGroup(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public IPrompts getPrompts()
    {
        return m_prompts;
    }
}
