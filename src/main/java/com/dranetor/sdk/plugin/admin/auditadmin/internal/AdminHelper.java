package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.desktop.common.IAuditInfo;
import com.dranetor.sdk.plugin.desktop.common.internal.AuditInfo;

import java.util.Set;

/**
 * Reads and writes the audit events of one service. The events are kept in the enabled audit
 * events of the service object (SI_ENABLED_AUDIT_EVENTS), looked up by its CUID through the
 * audit admin that owns this helper.
 */
class AdminHelper {

    private final String m_serviceCUID;
    private final AbstractServiceAdmin m_admin;
    /**
     * Loaded on first use and then kept, so later calls change and save this same object.
     */
    private IInfoObject m_service;

    AdminHelper(String serviceCUID, AbstractServiceAdmin admin) {
        m_serviceCUID = serviceCUID;
        m_admin = admin;
    }

    /**
     * True if the event is among the service's enabled audit events.
     */
    boolean isEventEnabled(Integer eventID) throws SDKException {
        return getEnabledEvents().contains(eventID);
    }

    /**
     * Enables or disables the event and saves the service object.
     */
    void setAuditEvent(Integer eventID, boolean value) throws SDKException {
        // The added or removed id must reach the service object through this set, since only that
        // object is saved below.
        Set enabled = getEnabledEvents();
        if (value)
            enabled.add(eventID);
        else
            enabled.remove(eventID);
        // Saved even when the event was already in the wanted state.
        getService().save();
    }

    private Set getEnabledEvents() throws SDKException {
        // Makes a new AuditInfo over the cached service object on every call.
        IAuditInfo info = new AuditInfo(getService());
        return info.getEnabledEventTypeIDs();
    }

    private IInfoObject getService() throws SDKException {
        if (m_service == null) {
            // A null result throws ObjectNotFound. m_service stays null, so the next call looks it
            // up again.
            m_service = (IInfoObject) m_admin.getServiceObject(m_serviceCUID);
            if (m_service == null)
                throw new SDKException.ObjectNotFound(m_serviceCUID);
        }
        return m_service;
    }
}
