package com.dranetor.enterprise.ocaframework;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Set;

/**
 * What a ServiceMgr is written as when serialised: the APS (CMS) server cache. Read back, it
 * resolves to the service manager of the reading process, merged with that cache.
 */
class SerializableServiceMgr implements Serializable
{
    /**
     * The cache set as it was when written; may be null.
     */
    private final Set m_apsCache;

    SerializableServiceMgr(Set apsCache)
    {
        m_apsCache = apsCache;
    }

    /**
     * Deserialising yields the reading process's ServiceMgr, creating it if needed, never a new
     * instance of its own.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        ServiceMgr mgr = (ServiceMgr) ServiceMgrFactory.getServiceMgr();
        if (m_apsCache != null)
            mgr.merge(m_apsCache);
        return mgr;
    }
}
