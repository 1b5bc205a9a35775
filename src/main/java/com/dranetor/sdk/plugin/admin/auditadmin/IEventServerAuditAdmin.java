/*
 * Declares four event server audit events as is/set boolean pairs: register, unregister, update
 * and trigger. Each call may throw SDKException.
 */
package com.dranetor.sdk.plugin.admin.auditadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The audit events of an event server.
 */
public interface IEventServerAuditAdmin
{
   boolean isEventRegister() throws SDKException;
   void setEventRegister(boolean value) throws SDKException;
   boolean isEventUnregister() throws SDKException;
   void setEventUnregister(boolean value) throws SDKException;
   boolean isEventUpdate() throws SDKException;
   void setEventUpdate(boolean value) throws SDKException;
   boolean isEventTrigger() throws SDKException;
   void setEventTrigger(boolean value) throws SDKException;
}
