/*
 * Exposes four event-server audit events, register, unregister, update and trigger, as boolean
 * getter and setter pairs. Each code is converted to its decimal string and mapped through
 * PropertyIDs.define into the Integer key that one AdminHelper reads or writes. The accessors hold
 * no state beyond that helper.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IEventServerAuditAdmin;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class EventServerAuditAdmin extends AbstractServiceAdmin implements
        IEventServerAuditAdmin {
    private static final int eEventServer = 0x00000004;
    /**
     * The event codes follow this base one by one: 0x00040001 through 0x00040004, which is 262145
     * to 262148 in decimal, the text each key is defined from.
     */
    private static final int eES_AuditBase = 0x00040000;
    private static final int eES_EventRegister = 0x00040001;
    private static final int eES_EventUnregister = 0x00040002;
    private static final int eES_EventUpdate = 0x00040003;
    private static final int eES_EventTrigger = 0x00040004;

    private static final Integer EVENT_REGISTER = PropertyIDs
            .define(Integer.toString(eES_EventRegister));
    private static final Integer EVENT_UNREGISTER = PropertyIDs
            .define(Integer.toString(eES_EventUnregister));
    private static final Integer EVENT_UPDATE = PropertyIDs.define(Integer
            .toString(eES_EventUpdate));
    private static final Integer EVENT_TRIGGER = PropertyIDs.define(Integer
            .toString(eES_EventTrigger));

    /**
     * Bound to a fixed identifier string and this admin; it is created per instance and used by
     * every accessor, so an SDKException from it surfaces directly to the caller.
     */
    private AdminHelper m_adminHelper = new AdminHelper(
            "AeHmqb_AamJEosXkA.8.hOY", this);

    public EventServerAuditAdmin() {
    }

    public boolean isEventRegister() throws SDKException {
        return m_adminHelper.isEventEnabled(EVENT_REGISTER);
    }

    public void setEventRegister(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(EVENT_REGISTER, value);
    }

    public boolean isEventUnregister() throws SDKException {
        return m_adminHelper.isEventEnabled(EVENT_UNREGISTER);
    }

    public void setEventUnregister(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(EVENT_UNREGISTER, value);
    }

    public boolean isEventUpdate() throws SDKException {
        return m_adminHelper.isEventEnabled(EVENT_UPDATE);
    }

    public void setEventUpdate(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(EVENT_UPDATE, value);
    }

    public boolean isEventTrigger() throws SDKException {
        return m_adminHelper.isEventEnabled(EVENT_TRIGGER);
    }

    public void setEventTrigger(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(EVENT_TRIGGER, value);
    }

}
