/*
 * Bounds are strings and their types are separate fields; setting a bound string does not change
 * its type, so a side stays noBound until its type is set too. Nothing checks the lower bound
 * against the upper one.
 */
package com.dranetor.sdk.prompting;

/** A range of values; a side that is not set has no bound. */
public class RangeValue implements IRangeValue, com.dranetor.xml.serialization.IXMLSerializable
{
    private String m_lowerBound;
    private String m_upperBound;
    private RangeValueBoundType m_lowerBoundType = RangeValueBoundType.noBound;
    private RangeValueBoundType m_upperBoundType = RangeValueBoundType.noBound;
    /**
     * Independent of the bounds: a range marked null may still carry bound strings.
     */
    private boolean m_isNull;

    public String getLowerBound()
    {
        return m_lowerBound;
    }

    public void setLowerBound(String value)
    {
        m_lowerBound = value;
    }

    public RangeValueBoundType getLowerBoundType()
    {
        return m_lowerBoundType;
    }

    public void setLowerBoundType(RangeValueBoundType type)
    {
        m_lowerBoundType = type;
    }

    public String getUpperBound()
    {
        return m_upperBound;
    }

    public void setUpperBound(String value)
    {
        m_upperBound = value;
    }

    public RangeValueBoundType getUpperBoundType()
    {
        return m_upperBoundType;
    }

    public void setUpperBoundType(RangeValueBoundType type)
    {
        m_upperBoundType = type;
    }

    public boolean getIsNull()
    {
        return m_isNull;
    }

    public void setIsNull(boolean isNull)
    {
        m_isNull = isNull;
    }
}
