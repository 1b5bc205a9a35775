/*
 * Info object whose event and detail accessors are retired: each of its two methods throws a
 * DeprecatedMethodAccessed runtime exception naming the old accessor and the auditeventinfo2 one
 * to use instead, so no data is ever returned.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo.internal;

import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditDetails;
import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditEventInfo;
import com.torvevia.sdk.plugin.desktop.auditeventinfo.IAuditEvents;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;

public class AuditEventInfo extends AbstractInfoObject implements IAuditEventInfo
{
    public IAuditEvents getAuditEvents()
    {
        // Callers get no audit events here; the second string names the auditeventinfo2
        // replacement.
        throw new SDKRuntimeException.DeprecatedMethodAccessed(
				"com.torvevia.sdk.plugin.desktop.auditeventinfo.internal.IAuditEventInfo.getAuditEvents()",
				"com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal.IAuditEventInfo.getAuditEvents()");
    }

    public IAuditDetails getAuditDetails()
    {
        throw new SDKRuntimeException.DeprecatedMethodAccessed(
				"com.torvevia.sdk.plugin.desktop.auditeventinfo.internal.IAuditEventInfo.getAuditDetails()",
				"com.torvevia.sdk.plugin.desktop.auditeventinfo2.internal.IAuditEventInfo.getAuditDetails()");
    }
}
