/*
 * Lazily builds one shared factory. getFactory must stay public, static and parameterless because
 * the resolver invokes it by reflection. Each makeAuditAdmin call returns a new job-server admin.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

/**
 * Factory used to instantiate JobServerAuditAdmin.
 */
public class JobServerAuditAdminFactory implements IAuditAdminFactory {

    static private IAuditAdminFactory s_singleton = null;

    public synchronized static IAuditAdminFactory getFactory() {
        if (s_singleton == null) {
            s_singleton = new JobServerAuditAdminFactory();
        }
        return s_singleton;
    }

    public Object makeAuditAdmin() {
        return new JobServerAuditAdmin();
    }
}
