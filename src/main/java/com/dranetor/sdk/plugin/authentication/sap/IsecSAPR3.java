/*
 * Describes the stored configuration of the SAP authentication plug-in as an info object. It also
 * takes on commit, attribute-binding and logical-system operations from the interfaces it extends.
 * Most settings are getter and setter pairs for connection limits, SNC values, user creation and
 * synchronization flags, mapped groups, a default user license restriction and the SSO2DB keystore
 * entries. An implementing class must supply all of these.
 */
package com.dranetor.sdk.plugin.authentication.sap;

import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.authentication.common.IsecAttributeBinding;
import com.dranetor.sdk.plugin.authentication.common.IsecCommitAction;

public interface IsecSAPR3 extends IInfoObject, IsecCommitAction, IsecAttributeBinding, ISAPR3LogicalSystemsHelper {
    /**
     * KIND and PROGID hold the same value as SAPR3AuthConstants.SAP_AUTHENTICATION, so kind
     * lookups and plug-in identification use one name.
     */
    public static final java.lang.String KIND = "secSAPR3";
    public static final java.lang.String CUID = "AUlt35GHrYBPvNJ9ApIijW0";
    public static final java.lang.String PROGID = "secSAPR3";
    public java.lang.String getContentRoot();
    public java.lang.String getDefaultSystem();
    public java.lang.String getDisabledSystems();
    public java.lang.String getEntitlementSystems();
    /**
     * Mapped groups are declared both as a single string and as a string array with separate
     * setters, so any link between the two forms lies in the implementing class.
     */
    public java.lang.String getMappedGroups();
    public java.lang.String[] getMappedGroupsArray();
    public int getMaxConnections();
    public int getMaxFail();
    public int getMaxUsage();
    public int getRetryInterval();
    public java.lang.String getSNCIdentity();
    public java.lang.String getSNCLibPath();
    /**
     * Unlike the other SNC values this one has no matching setter, so callers can only read it.
     */
    public java.lang.String getSNCLibPathDefault();
    public java.lang.String getSNCMode();
    public java.lang.String getSNCQop();
    public java.lang.String getSNCTrustedSystems();
    public boolean isCreateNamedUsers();
    public java.lang.String getDefaultUserLicenseRestrictionCUID();
    public void setDefaultUserLicenseRestrictionCUID(java.lang.String val);
    public boolean isMasterAvail();
    public boolean isSynchronizeUsers();
    public boolean isUpdateUsers();

    public void setContentRoot(java.lang.String val);
    public void setCreateNamedUsers(boolean val);
    public void setDefaultSystem(java.lang.String val);
    public void setDisabledSystems(java.lang.String val);
    public void setEntitlementSystems(java.lang.String val);
    public void setMappedGroups(java.lang.String val);
    public void setMappedGroupsArray(java.lang.String[] val);
    public void setMasterAvail(boolean val);
    public void setMaxConnections(int val);
    public void setMaxFail(int val);
    public void setMaxUsage(int val);
    public void setRetryInterval(int val);
    public void setSNCIdentity(java.lang.String val);
    public void setSNCLibPath(java.lang.String val);
    public void setSNCMode(java.lang.String val);
    public void setSNCQop(java.lang.String val);
    public void setSNCTrustedSystems(java.lang.String val);
    public void setSynchronizeUsers(boolean val);
    public void setUpdateUsers(boolean val);
    /**
     * These two blank checks have no setters of their own; the passwords they test are written
     * through setSSO2DBKeystorePassword and setSSO2DBKeyPassword.
     */
    public boolean isSSO2DBKeystorePasswordBlank();
    public boolean isSSO2DBKeyPasswordBlank();
    public java.lang.String getSSO2DBKeystore();
    public void setSSO2DBSystemID(java.lang.String val);
    public java.lang.String getSSO2DBSystemID();
    public java.lang.String getSSO2DBKeystorePassword();
    public void setSSO2DBKeystorePassword(java.lang.String val);
    public java.lang.String getSSO2DBKeyPassword();
    public void setSSO2DBKeyPassword(java.lang.String val);
    public void setSSO2DBKeystore(java.lang.String val);
    public void setSSO2DBKeyAlias(java.lang.String val);
    public java.lang.String getSSO2DBKeyAlias();
}
