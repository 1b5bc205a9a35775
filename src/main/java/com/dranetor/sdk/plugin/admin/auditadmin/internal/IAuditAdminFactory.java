package com.dranetor.sdk.plugin.admin.auditadmin.internal;

/**
 * Factory of the audit admin of one server kind. The class named by the "factory" entry of
 * META-INF/CrystalEnterprise.AuditAdmins/&lt;server kind&gt;.properties implements it and has a public
 * static getFactory() (see DefaultAuditAdminFactoryResolver).
 */
public interface IAuditAdminFactory {

    /**
     * Makes a new audit admin object for the server kind, e.g. an ICMSAuditAdmin.
     */
    public Object makeAuditAdmin();
}
