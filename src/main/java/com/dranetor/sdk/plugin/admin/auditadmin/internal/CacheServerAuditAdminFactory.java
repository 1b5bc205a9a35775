/*
 * Hands out one shared factory, created lazily under a class-level lock so concurrent first calls
 * cannot build two; each makeAuditAdmin call returns a new cache-server admin.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

/**
 * Factory used to instantiate CacheServerAuditAdmin.
 */
public class CacheServerAuditAdminFactory implements IAuditAdminFactory {

    static private IAuditAdminFactory s_singleton = null;

    public synchronized static IAuditAdminFactory getFactory() {
        if (s_singleton == null) {
            s_singleton = new CacheServerAuditAdminFactory();
        }
        return s_singleton;
    }

    public Object makeAuditAdmin() {
        CacheServerAuditAdmin adminInterface = new CacheServerAuditAdmin();
        return adminInterface;
    }
}
