package com.dranetor.sdk.holder.internal;

/**
 * Out-parameter holder: the callee sets the value, the caller reads it back.
 */
public class BooleanHolder
{
    /**
     * Starts false, so a result the callee never sets reads as false.
     */
    private boolean m_value = false;

    public BooleanHolder()
    {
    }

    public BooleanHolder(boolean value)
    {
        m_value = value;
    }

    public boolean get()
    {
        return m_value;
    }

    public void set(boolean value)
    {
        m_value = value;
    }
}
