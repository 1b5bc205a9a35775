/*
 * Audit event reporting its enabled flag, level and category, and whether a given detail ID is
 * needed, supported or mandatory.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.torvevia.sdk.plugin.desktop.common.IIdMLDescription;

public interface IAuditEvent extends IIdMLDescription
{
    public boolean isEnabled();
    public boolean isNeeded(int detailID);
    public boolean isSupported(int detailID);
    public boolean isMandatory(int detailID);
    public int getAuditLevel();
    public int getAuditCategory();
}
