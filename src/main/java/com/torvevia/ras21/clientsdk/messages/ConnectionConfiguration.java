package com.torvevia.ras21.clientsdk.messages;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Settings sent with a GetConnection request, by name. */
public class ConnectionConfiguration implements Serializable
{
    private final Map<String, Integer> m_integers = new HashMap<String, Integer>();

    public void setInteger(String name, Integer value)
    {
        m_integers.put(name, value);
    }

    public Integer getInteger(String name)
    {
        return m_integers.get(name);
    }
}
