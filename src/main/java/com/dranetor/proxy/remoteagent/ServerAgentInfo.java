package com.dranetor.proxy.remoteagent;

import com.dranetor.xml.serialization.IXMLSerializable;

/** The id of the agent a server keeps for a client session. */
public class ServerAgentInfo implements IXMLSerializable
{
    /**
     * Null until set. The id is kept exactly as given.
     */
    private String m_agentId;

    public String getAgentId()
    {
        return m_agentId;
    }

    public void setAgentId(String agentId)
    {
        m_agentId = agentId;
    }
}
