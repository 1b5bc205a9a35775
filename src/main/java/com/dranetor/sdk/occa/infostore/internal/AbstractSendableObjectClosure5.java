/*
 * Event listener that calls the owner's prepareDeliveryToInbox whenever it processes an event,
 * ignoring the event's contents, and reports the listener given at construction as its super
 * listener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

/*package*/class AbstractSendableObjectClosure5
extends AbstractInfoObjectEventListener
{
    final IInfoObjectEventListener superListener;
    final AbstractSendableObject owner;
    
    AbstractSendableObjectClosure5(AbstractSendableObject owner, IInfoObjectEventListener superListener)
    {
        this.owner = owner;
        this.superListener = superListener;
    }

    protected void processEvent(IInfoObjectEvent event) throws SDKException
    {
        owner.prepareDeliveryToInbox();
    }

    protected IInfoObjectEventListener getSuperEventListener()
    {
        return this.superListener;
    }
}
