/*
 * Column state is only a visibility flag, which starts true, so every column made by
 * PromptPickList(int) is shown.
 */
package com.dranetor.sdk.prompting;

public class PromptPickListColumn implements IPromptPickListColumn, com.dranetor.xml.serialization.IXMLSerializable
{
    private boolean m_visible = true;

    public boolean getVisible()
    {
        return m_visible;
    }

    public void setVisible(boolean visible)
    {
        m_visible = visible;
    }
}
