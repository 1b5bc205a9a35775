/*
 * Stand-in for the Siebel Java data bean's exception (com.siebel.data), which no registry serves.
 * Written from its callers in com.dranetor.erps.siebel: carries an error message and a detailed message.
 */
package com.siebel.data;

public class SiebelException extends Exception
{
    private final String m_Detail;

    public SiebelException(String errorMessage)
    {
        this(errorMessage, errorMessage);
    }

    public SiebelException(String errorMessage, String detailedMessage)
    {
        super(errorMessage);
        m_Detail = detailedMessage;
    }

    public String getErrorMessage()
    {
        return getMessage();
    }

    public String getDetailedMessage()
    {
        return m_Detail;
    }
}
