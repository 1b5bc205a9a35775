package com.dranetor.enterprise.ocaframework;

import java.io.Serializable;

/**
 * Names a service: its name, the protocol it is reached by, the server it is wanted from (none
 * for a local service) and the session id it is called under.
 */
public class ServiceSpec implements Serializable
{
    private String m_name;
    private String m_protocol;
    private ServerSpec m_serverSpec;
    /**
     * Null until setId is called; no constructor sets it.
     */
    private String m_id;

    public ServiceSpec(String name, String protocol)
    {
        // A null server spec marks a local service.
        this(name, null, protocol);
    }

    /**
     * Protocol comes last here, after the server spec.
     */
    public ServiceSpec(String name, ServerSpec serverSpec, String protocol)
    {
        m_name = name;
        m_serverSpec = serverSpec;
        m_protocol = protocol;
    }

    public String getName() { return m_name; }

    public String getProtocol() { return m_protocol; }

    public ServerSpec getServerSpec() { return m_serverSpec; }

    public String getId() { return m_id; }
    public void setId(String id) { m_id = id; }

    public String toString()
    {
        return "ServiceSpec[name=" + m_name + ", protocol=" + m_protocol + ", id=" + m_id + ", server=" + m_serverSpec + "]";
    }
}
