/*
 * Turns individual audit events on and off for the service bound to a single AdminHelper, with one
 * boolean getter and setter per event. Each event code is an int constant. Its decimal string goes
 * through PropertyIDs.define to give the Integer key that the helper reads or writes. Every
 * accessor ends in exactly one helper call and keeps no state of its own, so each result reflects
 * the helper's view at that moment. The folder accessors have no key of their own and forward to
 * the object accessors.
 */
package com.dranetor.sdk.plugin.admin.auditadmin.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.enadmin.internal.AbstractServiceAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.ICMSAuditAdmin;
import com.dranetor.sdk.properties.internal.PropertyIDs;

public class CMSAuditAdmin extends AbstractServiceAdmin implements
        ICMSAuditAdmin {
    /**
     * Event codes are this base plus a small index, so the concurrent-logon code 0x00010001 is
     * 65537 in decimal, and that decimal text is what the keys below are defined from.
     */
    private static final int eAPS_AuditBase = 0x00010000;
    private static final int eAPS_ConcLogonSucceeded = 0x00010001;
    private static final int eAPS_NamedLogonSucceeded = 0x00010002;
    private static final int eAPS_LogonFailed = 0x00010003;
    private static final int eAPS_UserLogoff = 0x00010004;
    private static final int eAPS_PasswordChanged = 0x00010005;
    private static final int eAPS_ObjectCreation = 0x00010006;
    private static final int eAPS_ObjectDeletion = 0x00010007;
    private static final int eAPS_ObjectModification = 0x00010008;
    private static final int eAPS_JobFailsUnresponsiveJSC = 0x00010009;
    private static final int eAPS_RightsModification = 0x0001000A;
    private static final int eAPS_MetNumSessions = 0x0001000A;

    /**
     * Each key is computed once when the class loads, so an edited event code only takes effect
     * through these definitions; codes and keys have to be changed together.
     */
    private static final Integer CONC_LOGON_SUCCEEDED = PropertyIDs
            .define(Integer.toString(eAPS_ConcLogonSucceeded));
    private static final Integer NAMED_LOGON_SUCCEEDED = PropertyIDs
            .define(Integer.toString(eAPS_NamedLogonSucceeded));
    private static final Integer LOGON_FAILED = PropertyIDs.define(Integer
            .toString(eAPS_LogonFailed));
    private static final Integer USER_LOGOFF = PropertyIDs.define(Integer
            .toString(eAPS_UserLogoff));
    private static final Integer PASSWORD_CHANGED = PropertyIDs.define(Integer
            .toString(eAPS_PasswordChanged));
    private static final Integer OBJECT_CREATION = PropertyIDs.define(Integer
            .toString(eAPS_ObjectCreation));
    private static final Integer OBJECT_DELETION = PropertyIDs.define(Integer
            .toString(eAPS_ObjectDeletion));
    private static final Integer OBJECT_MODIFICATION = PropertyIDs
            .define(Integer.toString(eAPS_ObjectModification));
    private static final Integer JobFailsUnresponsiveJSC = PropertyIDs
            .define(Integer.toString(eAPS_JobFailsUnresponsiveJSC));
    private static final Integer RIGHTS_MODIFICATION = PropertyIDs
            .define(Integer.toString(eAPS_RightsModification));
    private static final String MET_NUM_SESSIONS = Integer
            .toString(eAPS_MetNumSessions);

    /**
     * The one helper, bound to a fixed identifier string and this admin; every accessor in the
     * class goes through it, and it is created per instance, so separate admins hold separate
     * helpers.
     */
    private AdminHelper m_adminHelper = new AdminHelper(
            "AXUaxM4wcwtLqqcn7.eB5bQ", this);

    public CMSAuditAdmin() {
    }

    /**
     * Like each getter here, it only reads through the helper and makes no write call in this
     * class; any SDKException from the helper reaches the caller unchanged.
     */
    public boolean isConcurrentLogonSucceeded() throws SDKException {
        return m_adminHelper.isEventEnabled(CONC_LOGON_SUCCEEDED);
    }

    public void setConcurrentLogonSucceeded(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(CONC_LOGON_SUCCEEDED, value);
    }

    public boolean isNamedLogonSucceeded() throws SDKException {
        return m_adminHelper.isEventEnabled(NAMED_LOGON_SUCCEEDED);
    }

    public void setNamedLogonSucceeded(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(NAMED_LOGON_SUCCEEDED, value);
    }

    public boolean isLogonFailed() throws SDKException {
        return m_adminHelper.isEventEnabled(LOGON_FAILED);
    }

    public void setLogonFailed(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(LOGON_FAILED, value);
    }

    public boolean isUserLogoff() throws SDKException {
        return m_adminHelper.isEventEnabled(USER_LOGOFF);
    }

    public void setUserLogoff(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(USER_LOGOFF, value);
    }

    public boolean isPasswordChanged() throws SDKException {
        return m_adminHelper.isEventEnabled(PASSWORD_CHANGED);
    }

    public void setPasswordChanged(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(PASSWORD_CHANGED, value);
    }

    /**
     * Uses the object-creation key, so reading this returns the object-creation setting and
     * setting it also changes object creation; the deletion and modification pairs below work the
     * same way.
     */
    public boolean isFolderCreation() throws SDKException {
        return isObjectCreation();
    }

    public void setFolderCreation(boolean value) throws SDKException {
        setObjectCreation(value);
    }

    public boolean isFolderDeletion() throws SDKException {
        return isObjectDeletion();
    }

    public void setFolderDeletion(boolean value) throws SDKException {
        setObjectDeletion(value);
    }

    public boolean isFolderModification() throws SDKException {
        return isObjectModification();
    }

    public void setFolderModification(boolean value) throws SDKException {
        setObjectModification(value);
    }

    /**
     * Reads the key built from eAPS_JobFailsUnresponsiveJSC; this class defines no separate
     * job-incomplete code.
     */
    public boolean isJobIncomplete() throws SDKException {
        return m_adminHelper.isEventEnabled(JobFailsUnresponsiveJSC);
    }

    public void setJobIncomplete(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(JobFailsUnresponsiveJSC, value);
    }

    public boolean isObjectCreation() throws SDKException {
        return m_adminHelper.isEventEnabled(OBJECT_CREATION);
    }

    public void setObjectCreation(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(OBJECT_CREATION, value);
    }

    public boolean isObjectDeletion() throws SDKException {
        return m_adminHelper.isEventEnabled(OBJECT_DELETION);
    }

    public void setObjectDeletion(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(OBJECT_DELETION, value);
    }

    public boolean isObjectModification() throws SDKException {
        return m_adminHelper.isEventEnabled(OBJECT_MODIFICATION);
    }

    public void setObjectModification(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(OBJECT_MODIFICATION, value);
    }

    public boolean isRightsModification() throws SDKException {
        return m_adminHelper.isEventEnabled(RIGHTS_MODIFICATION);
    }

    public void setRightsModification(boolean value) throws SDKException {
        m_adminHelper.setAuditEvent(RIGHTS_MODIFICATION, value);
    }
}
