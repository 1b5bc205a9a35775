package com.torvevia.ras21.clientsdk.messages;

import java.io.Serializable;

/** The part of a reply every server writes: the cookie, an error if the request failed, the stateful processor. */
public class ServerCoreResult implements Serializable
{
    private String m_cookie;
    private ErrorDescription m_error;
    private String m_statefulDocumentProcessorId;
    private String m_statefulCacheServerName;

    public String getCookie()
    {
        return m_cookie;
    }

    public void setCookie(String cookie)
    {
        m_cookie = cookie;
    }

    public ErrorDescription getError()
    {
        return m_error;
    }

    public void setError(ErrorDescription error)
    {
        m_error = error;
    }

    public String getStatefulDocumentProcessorId()
    {
        return m_statefulDocumentProcessorId;
    }

    public void setStatefulDocumentProcessorId(String id)
    {
        m_statefulDocumentProcessorId = id;
    }

    public String getStatefulCacheServerName()
    {
        return m_statefulCacheServerName;
    }

    public void setStatefulCacheServerName(String name)
    {
        m_statefulCacheServerName = name;
    }

    /** Why a request failed. */
    public static class ErrorDescription implements Serializable
    {
        private final int m_errorCode;
        private final String m_message;
        private final String m_rootCause;
        private final String m_debugString;

        public ErrorDescription(int errorCode, String message, String rootCause, String debugString)
        {
            m_errorCode = errorCode;
            m_message = message;
            m_rootCause = rootCause;
            m_debugString = debugString;
        }

        public int getErrorCode()
        {
            return m_errorCode;
        }

        public String getMessage()
        {
            return m_message;
        }

        public String getRootCause()
        {
            return m_rootCause;
        }

        public String getDebugString()
        {
            return m_debugString;
        }

        public String toDebugString()
        {
            return m_errorCode + ": " + m_message + " (" + m_rootCause + ") " + m_debugString;
        }
    }
}
