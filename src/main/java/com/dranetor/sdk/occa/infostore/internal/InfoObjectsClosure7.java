/*
 * An event object handed out for one info object: it returns that object, the mode fixed at
 * construction, and the session of the owning InfoObjects.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.security.internal.ISecuritySession;

class InfoObjectsClosure7 extends AbstractInfoObjectEvent
{

    final IInternalInfoObject obj;
    final int mode;
    final InfoObjects infoObjects;

    public IPersistInfoObject getInfoObject()
    {
        return obj;
    }

    /**
     * Reads m_session on each call, so a later change to the owner's session shows through.
     */
    public ISecuritySession getSecuritySession()
    {
        return infoObjects.m_session;
    }

    public int getMode()
    {
        return mode;
    }

    InfoObjectsClosure7(InfoObjects infoObjects, IInternalInfoObject obj, int mode)
    {
        super();
        this.infoObjects = infoObjects;
        this.obj = obj;
        this.mode = mode;
    }
}
