/*
 * Models an event that carries only an optional event-info object, supplied at construction and
 * returned by getEventInfo. The store, objects and security-session accessors return null and
 * getMode returns 0, so a subclass overrides whichever of these it actually supplies.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;

public abstract class AbstractInfoObjectEvent implements IInfoObjectEvent
{
    
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Object m_eventInfo = null;
    
    /**
     * Constructor
     * 
     */
    public AbstractInfoObjectEvent()
    {
        
    }
    
    public AbstractInfoObjectEvent(Object eventInfo)
    {
        m_eventInfo = eventInfo;
    }
    
    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent#getInfoStore()
     */
    public IInternalInfoStore getInfoStore()
    {
        // Callers of this base version always receive null, so they must handle a missing store.
        return null;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent#getInfoObjects()
     */
    public IInfoObjects getInfoObjects()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent#getSecuritySession()
     */
    public ISecuritySession getSecuritySession()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent#getMode()
     */
    public int getMode()
    {
        return 0;
    }
    
    /* (non-Javadoc)
     * @see com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent#getEventInfo()
     */
    public Object getEventInfo()
    {
        return m_eventInfo;
    }

}
