package com.dranetor.sdk.plugin.desktop.common;

import com.dranetor.sdk.exception.SDKException;
import java.util.Set;

/**
 * Interface of AuditInfo.
 */
public interface IAuditInfo
{
   boolean isAuditEnabled() throws SDKException;
   void setAuditEnabled(boolean enabled);
   Set getEnabledEventTypeIDs() throws SDKException;
   Set getSupportedEventTypeIDs() throws SDKException;
}
