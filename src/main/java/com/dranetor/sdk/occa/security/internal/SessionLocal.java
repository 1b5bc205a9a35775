package com.dranetor.sdk.occa.security.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Like ThreadLocal, but one value per server session: the value for a session is made by
 * initialValue() on the first get() for it. Sessions are told apart by their URI, so two session
 * objects for the same server session share the value.
 */
public abstract class SessionLocal
{
    private final Map m_values = new HashMap();

    protected abstract Object initialValue();

    public Object get(ISecuritySession session)
    {
        Object key = session.getUserURI();
        synchronized (m_values)
        {
            Object value = m_values.get(key);
            // The containsKey check keeps a null made by initialValue() cached, so initialValue()
            // runs only once per URI.
            if (value == null && !m_values.containsKey(key))
            {
                // initialValue() runs under the map lock, so gets for other sessions wait until it
                // returns.
                value = initialValue();
                m_values.put(key, value);
            }
            return value;
        }
    }

    public void remove(ISecuritySession session)
    {
        synchronized (m_values)
        {
            m_values.remove(session.getUserURI());
        }
    }
}
