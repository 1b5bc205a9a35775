/*
 * An event object that carries an info object and an int mode, and reports the owning InfoObjects'
 * current session; its members match InfoObjectsClosure7.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.occa.security.internal.ISecuritySession;

class InfoObjectsClosure8 extends AbstractInfoObjectEvent
{

    final IInternalInfoObject object;
    final int mode;
    final InfoObjects infoObjects;

    public IPersistInfoObject getInfoObject()
    {
        return object;
    }

    public ISecuritySession getSecuritySession()
    {
        // The session is fetched live from infoObjects rather than captured when the event is
        // built.
        return infoObjects.m_session;
    }

    public int getMode()
    {
        return mode;
    }

    InfoObjectsClosure8(InfoObjects infoObjects, IInternalInfoObject object, int mode)
    {
        super();
        this.infoObjects = infoObjects;
        this.object = object;
        this.mode = mode;
    }
}
