package com.dranetor.proxy.remoteagent;

import com.dranetor.xml.serialization.IXMLSerializable;

/** The reply to a request: a result code (0 = success), the result object or the error. */
public class ResultInfo implements IXMLSerializable
{
    /**
     * Stays 0 until set, so a fresh ResultInfo reads as success.
     */
    private int m_resultCode;
    private IXMLSerializable m_resultObj;
    private String m_errorMsg;
    private String m_errorDetail;
    private String m_errorRCI;

    public int getResultCode()
    {
        return m_resultCode;
    }

    public void setResultCode(int resultCode)
    {
        m_resultCode = resultCode;
    }

    public IXMLSerializable getResultObj()
    {
        return m_resultObj;
    }

    public void setResultObj(IXMLSerializable resultObj)
    {
        m_resultObj = resultObj;
    }

    public String getErrorMsg()
    {
        return m_errorMsg;
    }

    /** The error message, followed by the server's detail when withDetail is set and there is one. */
    public String getErrorMsg(boolean withDetail)
    {
        // A null or empty detail gives the plain message. With a detail, a null message gives the
        // detail alone. For example, "Failed" and "timeout" give "Failed timeout".
        if (withDetail && m_errorDetail != null && m_errorDetail.length() > 0)
            return (m_errorMsg == null ? "" : m_errorMsg + " ") + m_errorDetail;
        return m_errorMsg;
    }

    public void setErrorMsg(String errorMsg)
    {
        m_errorMsg = errorMsg;
    }

    /**
     * The detail is read only through getErrorMsg(true); it has no getter of its own.
     */
    public void setErrorDetail(String errorDetail)
    {
        m_errorDetail = errorDetail;
    }

    public String getErrorRCI()
    {
        return m_errorRCI;
    }

    public void setErrorRCI(String errorRCI)
    {
        m_errorRCI = errorRCI;
    }
}
