/*
 * Event listener that calls the owner's prepareSendTo whenever it processes an event, ignoring the
 * event's contents, and reports the listener given at construction as its super listener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/*package*/class AbstractSendableObjectClosure4
extends AbstractInfoObjectEventListener
{
    final IInfoObjectEventListener superListener;
    final AbstractSendableObject owner;
    
    AbstractSendableObjectClosure4(AbstractSendableObject owner, IInfoObjectEventListener superListener)
    {
        this.owner = owner;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException
    {
        owner.prepareSendTo();
    }

    protected IInfoObjectEventListener getSuperEventListener()
    {
        return this.superListener;
    }
}
