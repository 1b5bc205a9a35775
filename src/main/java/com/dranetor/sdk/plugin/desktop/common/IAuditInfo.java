package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import java.util.Set;

/**
 * The audit settings of an object: whether auditing is on and which events are audited.
 */
public interface IAuditInfo
{
   boolean isAuditEnabled() throws SDKException;
   /**
    * Only this on/off switch has a setter; the event type sets are only read here.
    */
   void setAuditEnabled(boolean enabled);
   Set getEnabledEventTypeIDs() throws SDKException;
   Set getSupportedEventTypeIDs() throws SDKException;
}
