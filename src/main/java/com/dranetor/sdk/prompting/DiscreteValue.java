/*
 * Mutable single-string value plus a null flag; the two are kept separately, so getValue can
 * return a string while getIsNull is true.
 */
package com.dranetor.sdk.prompting;

public class DiscreteValue implements IDiscreteValue, com.dranetor.xml.serialization.IXMLSerializable
{
    private String m_value;
    /**
     * Starts false; the String constructor leaves it false.
     */
    private boolean m_isNull;

    public DiscreteValue()
    {
    }

    public DiscreteValue(String value)
    {
        m_value = value;
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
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
