package com.dranetor.sdk.holder.internal;

/**
 * Out-parameter holder: the callee sets the value, the caller reads it back.
 */
public class IntHolder
{
    /**
     * Starts at 0, and a callee that never sets it leaves 0.
     */
    private int m_value = 0;

    public IntHolder()
    {
    }

    public IntHolder(int value)
    {
        m_value = value;
    }

    public int get()
    {
        return m_value;
    }

    public void set(int value)
    {
        m_value = value;
    }
}
