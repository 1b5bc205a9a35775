package com.dranetor.proxy.remoteagent;

import com.dranetor.xml.serialization.IXMLSerializable;

/** A request that carries one object for the server to act on. */
public class GenericRequest implements IXMLSerializable
{
    private RequestID m_ID;
    /**
     * Any serializable payload. Both fields stay null until set, and nothing here checks the
     * object against the ID.
     */
    private IXMLSerializable m_object;

    public RequestID getID()
    {
        return m_ID;
    }

    public void setID(RequestID id)
    {
        m_ID = id;
    }

    public IXMLSerializable getObject()
    {
        return m_object;
    }

    public void setObject(IXMLSerializable object)
    {
        m_object = object;
    }
}
