/*
 * Info-object form of the audit settings: it joins the IInfoObject contract with
 * IAuditEventInfoBase and defines the five level constants used for the current audit level.
 */
package com.torvevia.sdk.plugin.desktop.auditeventinfo2;

import com.dranetor.sdk.occa.infostore.IInfoObject;

public interface IAuditEventInfo extends IInfoObject, IAuditEventInfoBase
{
    
    public interface AuditEventLevel {      
        // consts used by getCurrentAuditLevel() and setCurrentAuditLevel()
        public static final int CUSTOM = 0;
        public static final int OFF = 1;
        public static final int MINIMAL = 2;
        public static final int DEFAULT = 3;
        public static final int COMPLETE = 4;
    }    

}
