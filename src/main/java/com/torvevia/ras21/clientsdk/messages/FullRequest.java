package com.torvevia.ras21.clientsdk.messages;

import java.io.Serializable;

/** A request: the core part, the processing request text and its binary data. */
public class FullRequest implements Serializable
{
    private ServerCoreRequest m_serverCoreRequest;
    private String m_processingRequest;
    private byte[] m_data;

    public ServerCoreRequest getServerCoreRequest()
    {
        return m_serverCoreRequest;
    }

    public void setServerCoreRequest(ServerCoreRequest request)
    {
        m_serverCoreRequest = request;
    }

    public String getProcessingRequest()
    {
        return m_processingRequest;
    }

    public void setProcessingRequest(String request)
    {
        m_processingRequest = request;
    }

    public byte[] getData()
    {
        return m_data;
    }

    public void setData(byte[] data)
    {
        m_data = data;
    }
}
