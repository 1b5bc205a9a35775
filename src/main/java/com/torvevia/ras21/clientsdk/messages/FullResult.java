package com.torvevia.ras21.clientsdk.messages;

import java.io.Serializable;

/** A reply: the core part, the processing result text and its binary data. */
public class FullResult implements Serializable
{
    private ServerCoreResult m_serverCoreResult;
    private String m_processingResult;
    private byte[] m_data;

    public ServerCoreResult getServerCoreResult()
    {
        return m_serverCoreResult;
    }

    public void setServerCoreResult(ServerCoreResult result)
    {
        m_serverCoreResult = result;
    }

    public String getProcessingResult()
    {
        return m_processingResult;
    }

    public void setProcessingResult(String result)
    {
        m_processingResult = result;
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
