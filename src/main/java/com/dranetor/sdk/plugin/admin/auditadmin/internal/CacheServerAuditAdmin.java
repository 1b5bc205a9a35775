/*
 * Exposes the two cache-server audit events, view succeeded and view failed, as boolean getters
 * and setters. Each one forwards one call to a single AdminHelper bound to a fixed identifier
 * string. The codes 0x00030001 and 0x00030002 (196609 and 196610 in decimal) become keys through
 * PropertyIDs.define once, at class load. The class is package-private, so code outside the
 * package reaches it through its factory.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.ICacheServerAuditAdmin;
import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Implementation of ICacheServerAuditAdmin.
 */
class CacheServerAuditAdmin extends AbstractServiceAdmin implements ICacheServerAuditAdmin{
    private static final int eCacheServer = 0x00000003;
    private static final int eCS_AuditBase = 0x00030000;
    private static final int eCS_ViewSuccess = 0x00030001;
    private static final int eCS_ViewFail = 0x00030002;

    private static final Integer VIEW_SUCCESS = PropertyIDs.define(Integer.toString( eCS_ViewSuccess ));
    private static final Integer VIEW_FAIL = PropertyIDs.define(Integer.toString( eCS_ViewFail ));

    private AdminHelper m_adminHelper = new AdminHelper( "AXPgzfTXG45JhO4CX4BS.4s", this );

    public CacheServerAuditAdmin() {
    }

    public boolean isViewFailed() throws SDKException {
        return m_adminHelper.isEventEnabled( VIEW_FAIL );
    }

    public boolean isViewSucceeded() throws SDKException {
        return m_adminHelper.isEventEnabled( VIEW_SUCCESS );
    }

    public void setViewFailed(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent( VIEW_FAIL, value );
    }

    public void setViewSucceeded(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent( VIEW_SUCCESS, value );
    }
}
