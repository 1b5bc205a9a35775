/*
 * Supplies CMSAuditAdmin instances through one lazily created shared factory; getFactory is
 * synchronized so the singleton is built once, and makeAuditAdmin never reuses an admin.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

/**
 * Factory used to instantiate CMSAuditAdmin.
 */
public class CMSAuditAdminFactory implements IAuditAdminFactory {

    static private IAuditAdminFactory s_singleton = null;

    public synchronized static IAuditAdminFactory getFactory() {
        if (s_singleton == null) {
            s_singleton = new CMSAuditAdminFactory();
        }
        return s_singleton;
    }

    public Object makeAuditAdmin() {
        return new CMSAuditAdmin();
    }
}
