/*
 * Event listener that answers any event by calling prepareCommit on its owning schedulable object,
 * whatever the event holds, and reports the listener given at construction as its super event
 * listener.
 */
package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.sdk.exception.SDKException;

class AbstractSchedulableObjectClosure2 extends AbstractInfoObjectEventListener {
   final IInfoObjectEventListener superListener;
   final AbstractSchedulableObject owner;

   AbstractSchedulableObjectClosure2(AbstractSchedulableObject owner, IInfoObjectEventListener superListener) {
      this.owner = owner;
      this.superListener = superListener;
   }

   protected void processEvent(IInfoObjectEvent e) throws SDKException {
      this.owner.prepareCommit();
   }

   protected IInfoObjectEventListener getSuperEventListener() {
      return this.superListener;
   }
}
