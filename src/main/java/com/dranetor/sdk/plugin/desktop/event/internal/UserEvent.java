/*
 * Event kind that users raise themselves; it adds nothing to AbstractEvent beyond stamping event
 * type 0 when the object is initialized.
 */
package com.dranetor.sdk.plugin.desktop.event.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.desktop.event.IUserEvent;

/**
 * An event that users raise themselves with trigger().
 */
class UserEvent extends AbstractEvent implements IUserEvent
{
    private static final int USER_EVENT_TYPE = 0;

    public void initialize(ISecuritySession session, IInfoObjects collection,
            ObjectID_Ex id, short type) throws SDKException
    {
        super.initialize(session, collection, id, type);
        // Type 0 marks a user event, just as FileEvent and ScheduleEvent set 1 and 2 after the
        // same super.initialize call.
        setEventType(USER_EVENT_TYPE);
    }
}
