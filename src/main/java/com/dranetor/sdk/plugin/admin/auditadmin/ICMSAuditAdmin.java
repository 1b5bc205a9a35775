/*
 * Declares thirteen audit events of a central management server, each as a pair that reads or sets
 * one boolean. When this is reached through the proxy from AuditAdminFactory, a call throws
 * InvalidOperation unless the server kind's audit admin implements this interface.
 */
package com.dranetor.sdk.plugin.admin.auditadmin;

import com.dranetor.sdk.exception.SDKException;

/**
 * The audit events of a central management server.
 */
public interface ICMSAuditAdmin
{
   /**
    * Logon and logoff events, split into concurrent and named-user logons.
    */
   boolean isConcurrentLogonSucceeded() throws SDKException;
   void setConcurrentLogonSucceeded(boolean value) throws SDKException;
   boolean isNamedLogonSucceeded() throws SDKException;
   void setNamedLogonSucceeded(boolean value) throws SDKException;
   boolean isLogonFailed() throws SDKException;
   void setLogonFailed(boolean value) throws SDKException;
   boolean isUserLogoff() throws SDKException;
   void setUserLogoff(boolean value) throws SDKException;
   /**
    * Password change event.
    */
   boolean isPasswordChanged() throws SDKException;
   void setPasswordChanged(boolean value) throws SDKException;
   /**
    * Folder events for creation, deletion and modification.
    */
   boolean isFolderCreation() throws SDKException;
   void setFolderCreation(boolean value) throws SDKException;
   boolean isFolderDeletion() throws SDKException;
   void setFolderDeletion(boolean value) throws SDKException;
   boolean isFolderModification() throws SDKException;
   void setFolderModification(boolean value) throws SDKException;
   /**
    * Job incomplete event.
    */
   boolean isJobIncomplete() throws SDKException;
   void setJobIncomplete(boolean value) throws SDKException;
   /**
    * Object events for creation, deletion and modification.
    */
   boolean isObjectCreation() throws SDKException;
   void setObjectCreation(boolean value) throws SDKException;
   boolean isObjectDeletion() throws SDKException;
   void setObjectDeletion(boolean value) throws SDKException;
   boolean isObjectModification() throws SDKException;
   void setObjectModification(boolean value) throws SDKException;
   /**
    * Rights modification event.
    */
   boolean isRightsModification() throws SDKException;
   void setRightsModification(boolean value) throws SDKException;
}
