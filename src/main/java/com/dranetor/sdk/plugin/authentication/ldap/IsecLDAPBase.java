/*
 * Declares the get/set contract for an LDAP authentication configuration. It covers directory
 * connection (hosts, base DN, admin and referral accounts), SSL certificate and key stores, user
 * and group schema attribute names, SSO, attribute binding and Kerberos settings. Every getter
 * except getDefaultUserLicenseRestrictionCUID declares SDKException, so reading a setting can
 * fail, while most setters do not. Int-valued settings take codes that IsecLDAP, which extends
 * this interface, names in its nested constant interfaces.
 */
package com.dranetor.sdk.plugin.authentication.ldap;

import com.dranetor.sdk.exception.SDKException;

public abstract interface IsecLDAPBase
{
  /**
   * PROGID and KIND hold the same string; LDAPAuthenticationFactory prefixes it to the subtype
   * when reporting an unknown plugin.
   */
  public static final String PROGID = "secLDAP";
  public static final String KIND = "secLDAP";
  public static final String SSL_PROVIDER = "crystal.enterprise.SSLProvider";
  
  /**
   * Write-only: no getter for this password is declared, so it cannot be read back through this
   * interface.
   */
  public abstract void setServerAdminPassword(String password);
  
  /**
   * Write-only like the server admin password; only the referral DN has a getter.
   */
  public abstract void setReferralAdminPassword(String password);
  
  public abstract void setImportUsers(boolean importUsers);
  
  public abstract boolean isImportUsers()
    throws SDKException;
  
  public abstract void setCreateNamedUsers(boolean createNamedUsers);
  
  public abstract boolean isCreateNamedUsers()
    throws SDKException;
  
  /**
   * Returns a code; IsecLDAP.CeAuthType declares BASIC as 0, SSL as 1 and CCA_SSL as 2.
   */
  public abstract int getAuthType()
    throws SDKException;
  
  public abstract void setAuthType(int authType);
  
  public abstract String getClientCertificateNickName()
    throws SDKException;
  
  public abstract void setClientCertificateNickName(String nickName);
  
  /**
   * IsecLDAP.CeServerSSLStrength declares codes 0 to 3 for this value: WEAK, CERT, CNCHECK, NONE.
   */
  public abstract int getServerAuthStrength()
    throws SDKException;
  
  /**
   * Unlike setAuthType, this setter declares SDKException, so callers must handle a failed set.
   */
  public abstract void setServerAuthStrength(int authStrength)
    throws SDKException;
  
  public abstract String getCertificateDBPath()
    throws SDKException;
  
  public abstract void setCertificateDBPath(String certificateDBPath);
  
  public abstract String getKeyDBPath()
    throws SDKException;
  
  public abstract void setKeyDBPath(String keyDBPath);
  
  /**
   * Unlike the admin passwords and the SSO shared secret, the key store password can be read back.
   */
  public abstract String getKeyDBPassword()
    throws SDKException;
  
  /**
   * Declares SDKException, unlike the other password setters.
   */
  public abstract void setKeyDBPassword(String keyDBPassword)
    throws SDKException;
  
  public abstract int getAvailability()
    throws SDKException;
  
  /**
   * One of the few setters that declares SDKException; callers must handle failure here.
   */
  public abstract void setAvailability(int availability)
    throws SDKException;
  
  public abstract String getHostAndPort()
    throws SDKException;
  
  public abstract void setHostAndPort(String hostsAndPorts);
  
  public abstract String getBaseDN()
    throws SDKException;
  
  public abstract void setBaseDN(String baseDN);
  
  public abstract String getMappedGroups()
    throws SDKException;
  
  public abstract void setMappedGroups(String mappedGroups);
  
  public abstract String getReferralDN()
    throws SDKException;
  
  public abstract void setReferralDN(String referralDN);
  
  public abstract String getServerAdminDN()
    throws SDKException;
  
  public abstract void setServerAdminDN(String serverAdminDN);
  
  public abstract int getMaxReferralHops()
    throws SDKException;
  
  public abstract void setMaxReferralHops(int maxReferralHops);
  
  public abstract String getUserObjectClass()
    throws SDKException;
  
  public abstract void setUserObjectClass(String userObjectClass);
  
  public abstract String getStaticGroupObjectClass()
    throws SDKException;
  
  public abstract void setStaticGroupObjectClass(String staticGroupObjectClass);
  
  public abstract String getDynamicGroupObjectClass()
    throws SDKException;
  
  public abstract void setDynamicGroupObjectClass(String dynamicGroupObjectClass);
  
  public abstract String getGroupMemberAttribute()
    throws SDKException;
  
  public abstract void setGroupMemberAttribute(String groupMemberAttribute);
  
  public abstract String getGroupMemberUrlAttribute()
    throws SDKException;
  
  public abstract void setGroupMemberUrlAttribute(String groupMemberUrlAttribute);
  
  public abstract String getDefaultUserSearchAttribute()
    throws SDKException;
  
  public abstract void setDefaultUserSearchAttribute(String defaultUserSearchAttribute);
  
  public abstract String getDefaultGroupSearchAttribute()
    throws SDKException;
  
  public abstract void setDefaultGroupSearchAttribute(String defaultGroupSearchAttribute);
  
  public abstract String getUserDescriptionAttribute()
    throws SDKException;
  
  public abstract void setUserDescriptionAttribute(String userDescriptionAttribute);
  
  public abstract String getGroupDescriptionAttribute()
    throws SDKException;
  
  public abstract void setGroupDescriptionAttribute(String groupDescriptionAttribute);
  
  public abstract String getObjectClassAttribute()
    throws SDKException;
  
  public abstract void setObjectClassAttribute(String objectClassAttribute);
  
  public abstract int getMaxEntriesPerOrQuery()
    throws SDKException;
  
  public abstract void setMaxEntriesPerOrQuery(int maxEntriesPerOrQuery);
  
  public abstract boolean isAliasAutoAdd()
    throws SDKException;
  
  public abstract void setAliasAutoAdd(boolean aliasAutoAdd);
  
  public abstract boolean isSSOEnabled()
    throws SDKException;
  
  public abstract void setSSOEnabled(boolean ssoEnabled);
  
  /**
   * IsecLDAP.CeSSOVendor declares NO_SSO as 0 and SITE_MINDER as 1.
   */
  public abstract int getSSOVendor()
    throws SDKException;
  
  /**
   * Declares SDKException, so setting the vendor code can fail.
   */
  public abstract void setSSOVendor(int ssoVendor)
    throws SDKException;
  
  public abstract String getSSOServersAndPorts()
    throws SDKException;
  
  public abstract void setSSOServersAndPorts(String serversAndPorts);
  
  /**
   * Write-only: no getter for the shared secret is declared.
   */
  public abstract void setSSOSharedSecret(String sharedSecret);
  
  public abstract String getSSOAgent()
    throws SDKException;
  
  public abstract void setSSOAgent(String ssoAgent);
  
  /**
   * IsecLDAP.CeSSOAccessMode declares NO_SSO as 0, ROUND_ROBIN as 1 and FAILOVER as 2.
   */
  public abstract int getSSOAccessMode()
    throws SDKException;
  
  public abstract void setSSOAccessMode(int accessMode)
    throws SDKException;
  
  public abstract String getUserNameAttribute()
    throws SDKException;
  
  /**
   * The only schema-attribute setter that declares SDKException.
   */
  public abstract void setUserNameAttribute(String userNameAttribute)
    throws SDKException;
  
  public abstract String getUserFullNameAttribute()
    throws SDKException;
  
  public abstract void setUserFullNameAttribute(String userFullNameAttribute);
  
  public abstract String getUserEmailAttribute()
    throws SDKException;
  
  public abstract void setUserEmailAttribute(String userEmailAttribute);
  
  public abstract boolean isAttributeBindingEnabled()
    throws SDKException;
  
  public abstract void setAttributeBindingEnabled(boolean enabled);
  
  public abstract int getAttributeBindingPriority()
    throws SDKException;
  
  public abstract void setAttributeBindingPriority(int priority);
  
  /**
   * The only getter here that declares no SDKException.
   */
  public abstract String getDefaultUserLicenseRestrictionCUID();
  
  public abstract void setDefaultUserLicenseRestrictionCUID(String paramString);
  
  public abstract boolean isKerberosEnabled()
    throws SDKException;
  
  public abstract void setKerberosEnabled(boolean kerberosEnabled);
  
  public abstract boolean isCacheSecurityContext()
    throws SDKException;
  
  public abstract void setCacheSecurityContext(boolean cacheSecurityContext);
  
  public abstract String getServicePrincipalName()
    throws SDKException;
  
  public abstract void setServicePrincipalName(String servicePrincipalName);
  
  public abstract String getDefaultRealm()
    throws SDKException;
  
  public abstract void setDefaultRealm(String realm);
  
  public abstract String getUserPrincipalNameAttribute()
    throws SDKException;
  
  public abstract void setUserPrincipalNameAttribute(String userPrincipalNameAttribute);
}
