/*
 * Callback that receives a refreshed logon token without its host prefix.
 */
package com.dranetor.sdk.occa.security.internal;

public interface LogonTokenUpdateEvent {
   void logonTokenNoHostUpdated(String no_host_logon_token);
}
