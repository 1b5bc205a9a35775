/*
 * Holds a minimum and maximum as doubles plus a flag that says whether the range is integer or
 * double. The setRange overloads choose the flag from their argument types. The integer getters
 * cast the stored doubles to int.
 */
package com.torvevia.sdk.plugin.desktop.common.internal;

import com.torvevia.sdk.plugin.desktop.common.IValidRange;

public class ValidRange
    implements IValidRange
{

    public ValidRange(final int minVal, final int maxVal)
    {
        m_isDouble = false;
        setRange(minVal, maxVal);
        m_isDouble = false;
    }

    public ValidRange(final double minVal, final double maxVal)
    {
        m_isDouble = false;
        setRange(minVal, maxVal);
        m_isDouble = true;
    }

    public int getMinInteger()
    {
        // The cast truncates toward zero, so a stored minimum of 2.9 reads as 2.
        return (int)m_min;
    }

    public double getMinDouble()
    {
        return m_min;
    }

    protected void setMin(final int value)
    {
        m_min = value;
    }

    protected void setMin(final double value)
    {
        m_min = value;
    }

    public int getMaxInteger()
    {
        return (int)m_max;
    }

    public double getMaxDouble()
    {
        return m_max;
    }

    protected void setMax(final int value)
    {
        m_max = value;
    }

    protected void setMax(final double value)
    {
        m_max = value;
    }

    public void setRange(final int minVal, final int maxVal)
    {
        setMin(minVal);
        setMax(maxVal);
        m_isDouble = false;
    }

    public void setRange(final double minVal, final double maxVal)
    {
        setMin(minVal);
        setMax(maxVal);
        m_isDouble = true;
    }

    public boolean isDouble()
    {
        return m_isDouble;
    }

    public boolean equals(final Object valRange)
    {
        // Ranges of different kinds are never equal. Double ranges compare exact bounds, and
        // integer ranges compare bounds after int casts.
        if(valRange instanceof IValidRange)
        {
            final ValidRange locValRange = (ValidRange)valRange;
            if(m_isDouble && locValRange.isDouble())
                return locValRange.m_min == m_min && locValRange.m_max == m_max;
            if(!m_isDouble && !locValRange.isDouble())
                return (int)locValRange.m_min == (int)m_min && (int)locValRange.m_max == (int)m_max;
            else
                return false;
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        final String value = String.valueOf(m_min) + "." + String.valueOf(m_max);
        return value.hashCode();
    }

    /**
     * Both kinds store their bounds as doubles, and every int value fits in a double exactly.
     */
    protected double m_min;
    protected double m_max;
    protected boolean m_isDouble;
}
