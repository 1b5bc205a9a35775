package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * Resolve instances of custom audit admins based on registration data. 
 */
public interface IAuditAdminFactoryResolver {


    /**
     * @param serverKind the kind of server to find the factory for
     * @return the audit admin factory for this server kind, or null if none is registered
     * @throws SDKException if something has gone wrong
     */
    public IAuditAdminFactory getAuditAdminFactory(String serverKind) throws SDKException;

}
