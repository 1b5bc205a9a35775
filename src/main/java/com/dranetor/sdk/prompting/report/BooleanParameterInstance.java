package com.dranetor.sdk.prompting.report;

/** A boolean parameter that belongs to a group of boolean parameters, which may be exclusive. */
public class BooleanParameterInstance extends ParameterInstance
{
    /**
     * Parameters with the same group number form one group; m_exclusive tells whether that group
     * is exclusive.
     */
    private int m_groupNumber;
    private boolean m_exclusive;

    public int getGroupNumber()
    {
        return m_groupNumber;
    }

    public void setGroupNumber(int groupNumber)
    {
        m_groupNumber = groupNumber;
    }

    public boolean getExclusive()
    {
        return m_exclusive;
    }

    public void setExclusive(boolean exclusive)
    {
        m_exclusive = exclusive;
    }
}
