/*
 * Event listener that calls AbstractSendableObject.invokePrepareSchedule on its owner whenever it
 * processes an event, ignoring the event's contents, and reports the listener given at
 * construction as its super listener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/*package*/class AbstractSendableObjectClosure3
extends AbstractInfoObjectEventListener
{
    final IInfoObjectEventListener superListener;
    final AbstractSendableObject owner;
    
    AbstractSendableObjectClosure3(AbstractSendableObject owner, IInfoObjectEventListener superListener)
    {
        this.owner = owner;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException
    {
        AbstractSendableObject.invokePrepareSchedule(this.owner);
    }

    protected IInfoObjectEventListener getSuperEventListener()
    {
        return this.superListener;
    }
}
