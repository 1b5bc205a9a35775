package com.dranetor.sdk.holder.internal;

/**
 * Out-parameter holder: the callee sets the value, the caller reads it back.
 */
public class ArrayHolder
{
    /**
     * The array is held as given, so caller and callee share the same array.
     */
    private Object[] m_value = null;

    public ArrayHolder()
    {
    }

    public ArrayHolder(Object[] value)
    {
        m_value = value;
    }

    public Object[] get()
    {
        return m_value;
    }

    public void set(Object[] value)
    {
        m_value = value;
    }
}
