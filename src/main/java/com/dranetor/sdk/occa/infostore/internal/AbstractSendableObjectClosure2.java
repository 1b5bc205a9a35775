/*
 * Event listener that calls AbstractSendableObject.invokePrepareCommit on its owner whenever it
 * processes an event, ignoring the event's contents, and reports the listener given at
 * construction as its super listener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/*package*/class AbstractSendableObjectClosure2
extends AbstractInfoObjectEventListener
{
    final IInfoObjectEventListener superListener;
    final AbstractSendableObject owner;
    
    AbstractSendableObjectClosure2(AbstractSendableObject owner, IInfoObjectEventListener superListener)
    {
        this.owner = owner;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException
    {
        AbstractSendableObject.invokePrepareCommit(this.owner);
    }

    protected IInfoObjectEventListener getSuperEventListener()
    {
        return this.superListener;
    }
}
