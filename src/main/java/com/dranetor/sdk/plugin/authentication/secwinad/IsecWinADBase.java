/*
 * Declares the property accessors for the Windows AD authentication plugin. These cover
 * availability, domain and group mapping, the admin account, import options, Kerberos, SSO,
 * attribute binding and a default license restriction. Most getters may throw SDKException while
 * most setters don't.
 */
package com.dranetor.sdk.plugin.authentication.secwinad;

import com.dranetor.sdk.exception.SDKException;

public interface IsecWinADBase {
    public static final String PROGID = "secWinAD";
    
    int getAvailability() throws SDKException;

    void setAvailability(int availability);

    String getDefaultDomain() throws SDKException;

    void setDefaultDomain(String defaultDomain);

    String getMappedGroups() throws SDKException;

    /**
     * Paired with getMappedGroups even though the two names differ.
     */
    void setMappingGroups(String mappedGroups);

    String getAdminName() throws SDKException;

    void setAdminName(String adminName);

    /**
     * Write-only: no getter is declared for the admin password.
     */
    void setAdminPassword(String adminPassword) throws SDKException;

    boolean isAliasAutoAdd() throws SDKException;

    void setAliasAutoAdd(boolean aliasAutoAdd);

    boolean isImportUsers() throws SDKException;

    void setImportUsers(boolean importUsers);

    boolean isCreateNamedUsers() throws SDKException;

    void setCreateNamedUsers(boolean createNamedUsers);

    boolean isKerberosEnabled() throws SDKException;

    void setKerberosEnabled(boolean kerberosEnabled);

    boolean isCacheSecurityContext() throws SDKException;

    void setCacheSecurityContext(boolean cacheSecurityContext);

    String getServicePrincipalName() throws SDKException;

    void setServicePrincipalName(String servicePrincipalName);

    boolean isSSOEnabled() throws SDKException;

    void setSSOEnabled(boolean ssoEnabled);
    
    int getSSOVendor() throws SDKException;
    
    /**
     * Takes an IsecWinAD.CeSSOVendor code and, unlike most setters here, may throw SDKException.
     */
    void setSSOVendor(int ssoVendor) throws SDKException;

    String getSSOServersAndPorts() throws SDKException;

    void setSSOServersAndPorts(String ssoServersAndPorts);

    /**
     * Write-only like the admin password: no getter is declared for the shared secret.
     */
    void setSSOSharedSecret(String ssoSharedSecret);
    
    String getSSOAgent() throws SDKException;
    
    void setSSOAgent(String ssoAgent);

    int getSSOAccessMode() throws SDKException;

    /**
     * Takes an IsecWinAD.CeSSOAccessMode code (0, 1 or 2) and may throw SDKException.
     */
    void setSSOAccessMode(int ssoAccessMode) throws SDKException;
    
    boolean isAttributeBindingEnabled() throws SDKException;
    
    void setAttributeBindingEnabled(boolean attributeBindingEnabled);
    
    int getAttributeBindingPriority() throws SDKException;    

    void setAttributeBindingPriority(int attributeBindingPriority);
    
    /**
     * Unlike the other getters, this one declares no SDKException.
     */
    String getDefaultUserLicenseRestrictionCUID();
    
    void setDefaultUserLicenseRestrictionCUID(String licenseId);
}
