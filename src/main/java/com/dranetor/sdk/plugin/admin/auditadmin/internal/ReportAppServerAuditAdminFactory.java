/*
 * Hands out ReportAppServerAuditAdmin objects through one lazily created, synchronized shared
 * factory, while makeAuditAdmin builds a new admin on every call instead of reusing one.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

public class ReportAppServerAuditAdminFactory implements IAuditAdminFactory
{ 
    private static IAuditAdminFactory s_singleton = null;
    public synchronized static IAuditAdminFactory getFactory()
    {
        if (s_singleton == null)
        {
            s_singleton = new ReportAppServerAuditAdminFactory(); 
        }
        return s_singleton;
    }    
    public Object makeAuditAdmin()
    {
        return new ReportAppServerAuditAdmin(); 
    }

}
