/*
 * Adapts an Event into an info-object event listener. Processing any info-object event runs the
 * held Event's prepareCommit. The listener given at construction is returned unchanged as the
 * super listener.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

class EventClosure extends AbstractInfoObjectEventListener {

   EventClosure(Event event, IInfoObjectEventListener superListener) {
      m_event = event;
      m_superListener = superListener;
   }

   protected IInfoObjectEventListener getSuperEventListener() {
      return m_superListener;
   }

   /**
    * The incoming event is not inspected. Any SDKException from prepareCommit propagates to
    * whoever dispatched the event.
    */
   protected void processEvent(IInfoObjectEvent objectEvent) throws SDKException {
      m_event.prepareCommit();
   }

   // fields
   final IInfoObjectEventListener m_superListener;
   final Event m_event;
}
