package com.torvevia.ras21.clientsdk.messages;

import java.io.Serializable;

/** The part of a request every server reads: the session cookie and the trace id. */
public class ServerCoreRequest implements Serializable
{
    private String m_cookie;
    private int m_reqTraceId;

    public String getCookie()
    {
        return m_cookie;
    }

    public void setCookie(String cookie)
    {
        m_cookie = cookie;
    }

    public int getReqTraceId()
    {
        return m_reqTraceId;
    }

    public void setReqTraceId(int id)
    {
        m_reqTraceId = id;
    }
}
