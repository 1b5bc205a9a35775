/*
 * Listens for info-object events on behalf of one Calendar. Every event it processes triggers that
 * calendar's prepareCommit, and it hands back the listener given at construction as its super
 * listener, so the calendar's pre-commit step is chained in front of that listener.
 */
package com.dranetor.sdk.plugin.desktop.calendar.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObjectEventListener;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEvent;
import com.dranetor.sdk.occa.infostore.internal.IInfoObjectEventListener;

class CalendarClosure extends AbstractInfoObjectEventListener
{

    final Calendar calendar;
    final IInfoObjectEventListener superListener;

    CalendarClosure(Calendar cal, IInfoObjectEventListener eventListener)
    {
        
        super();
        calendar = cal;
        superListener = eventListener;
    }

    protected void processEvent(IInfoObjectEvent event)
        throws SDKException
    {

        // The event itself is ignored; any SDKException from prepareCommit propagates out of
        // processEvent.
        calendar.prepareCommit();
    }

    protected IInfoObjectEventListener getSuperEventListener()
    {

        return superListener;
    }
}
