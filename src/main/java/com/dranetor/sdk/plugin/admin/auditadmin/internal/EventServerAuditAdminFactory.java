/*
 * One shared factory is built on the first getFactory call under the class lock, and it creates a
 * fresh event-server admin on every makeAuditAdmin call; no admin is cached.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

/**
 * Factory used to instantiate EventServerAuditAdmin.
 */
public class EventServerAuditAdminFactory implements IAuditAdminFactory {

    static private IAuditAdminFactory s_singleton = null;

    public synchronized static IAuditAdminFactory getFactory() {
        if (s_singleton == null) {
            s_singleton = new EventServerAuditAdminFactory();
        }
        return s_singleton;
    }

    public Object makeAuditAdmin() {
        return new EventServerAuditAdmin();
    }
}
