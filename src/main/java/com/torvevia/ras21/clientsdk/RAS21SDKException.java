package com.torvevia.ras21.clientsdk;

/** A failure of the report application server client, with an error code, a root cause and debug text. */
public class RAS21SDKException extends Exception
{
    private final int m_errorCode;
    private final String m_rootCause;
    private final String m_debugString;

    public RAS21SDKException(int errorCode, String message, String rootCause, String debugString, Throwable cause)
    {
        super(message, cause);
        m_errorCode = errorCode;
        m_rootCause = rootCause;
        m_debugString = debugString;
    }

    public int getErrorCode()
    {
        return m_errorCode;
    }

    public String getRootCause()
    {
        return m_rootCause;
    }

    public String getDebugString()
    {
        return m_debugString;
    }
}
