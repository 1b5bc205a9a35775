package com.dranetor.sdk.plugin.authentication.ldap;

import com.dranetor.sdk.exception.SDKException;

/**
 * Settings of the LDAP authentication plugin object; getters may throw SDKException when the value
 * cannot be read.
 */
public abstract interface IsecLDAPBase
{
  /**
   * PROGID and KIND share the same value, and the plugin factory prefixes "secLDAP." to subtypes
   * in its error message.
   */
  public static final String PROGID = "secLDAP";
  public static final String KIND = "secLDAP";
  public static final String SSL_PROVIDER = "crystal.enterprise.SSLProvider";
  
  /**
   * Passwords and the SSO shared secret have setters only, so callers cannot read these secrets
   * back through this interface.
   */
  public abstract void setServerAdminPassword(String paramString);
  
  public abstract void setReferralAdminPassword(String paramString);
  
  public abstract void setImportUsers(boolean paramBoolean);
  
  public abstract boolean isImportUsers()
    throws SDKException;
  
  public abstract void setCreateNamedUsers(boolean paramBoolean);
  
  public abstract boolean isCreateNamedUsers()
    throws SDKException;
  
  public abstract int getAuthType()
    throws SDKException;
  
  /**
   * Takes one of the IsecLDAP.CeAuthType codes.
   */
  public abstract void setAuthType(int paramInt);
  
  public abstract String getClientCertificateNickName()
    throws SDKException;
  
  public abstract void setClientCertificateNickName(String paramString);
  
  public abstract int getServerAuthStrength()
    throws SDKException;
  
  /**
   * Takes one of the IsecLDAP.CeServerSSLStrength codes; unlike most setters it is declared to
   * throw SDKException.
   */
  public abstract void setServerAuthStrength(int paramInt)
    throws SDKException;
  
  public abstract String getCertificateDBPath()
    throws SDKException;
  
  public abstract void setCertificateDBPath(String paramString);
  
  public abstract String getKeyDBPath()
    throws SDKException;
  
  public abstract void setKeyDBPath(String paramString);
  
  public abstract String getKeyDBPassword()
    throws SDKException;
  
  /**
   * Declared to throw SDKException, unlike the other password setters.
   */
  public abstract void setKeyDBPassword(String paramString)
    throws SDKException;
  
  public abstract int getAvailability()
    throws SDKException;
  
  public abstract void setAvailability(int paramInt)
    throws SDKException;
  
  public abstract String getHostAndPort()
    throws SDKException;
  
  public abstract void setHostAndPort(String paramString);
  
  public abstract String getBaseDN()
    throws SDKException;
  
  public abstract void setBaseDN(String paramString);
  
  public abstract String getMappedGroups()
    throws SDKException;
  
  public abstract void setMappedGroups(String paramString);
  
  public abstract String getReferralDN()
    throws SDKException;
  
  public abstract void setReferralDN(String paramString);
  
  public abstract String getServerAdminDN()
    throws SDKException;
  
  public abstract void setServerAdminDN(String paramString);
  
  public abstract int getMaxReferralHops()
    throws SDKException;
  
  public abstract void setMaxReferralHops(int paramInt);
  
  public abstract String getUserObjectClass()
    throws SDKException;
  
  public abstract void setUserObjectClass(String paramString);
  
  public abstract String getStaticGroupObjectClass()
    throws SDKException;
  
  public abstract void setStaticGroupObjectClass(String paramString);
  
  public abstract String getDynamicGroupObjectClass()
    throws SDKException;
  
  public abstract void setDynamicGroupObjectClass(String paramString);
  
  public abstract String getGroupMemberAttribute()
    throws SDKException;
  
  public abstract void setGroupMemberAttribute(String paramString);
  
  public abstract String getGroupMemberUrlAttribute()
    throws SDKException;
  
  public abstract void setGroupMemberUrlAttribute(String paramString);
  
  public abstract String getDefaultUserSearchAttribute()
    throws SDKException;
  
  public abstract void setDefaultUserSearchAttribute(String paramString);
  
  public abstract String getDefaultGroupSearchAttribute()
    throws SDKException;
  
  public abstract void setDefaultGroupSearchAttribute(String paramString);
  
  public abstract String getUserDescriptionAttribute()
    throws SDKException;
  
  public abstract void setUserDescriptionAttribute(String paramString);
  
  public abstract String getGroupDescriptionAttribute()
    throws SDKException;
  
  public abstract void setGroupDescriptionAttribute(String paramString);
  
  public abstract String getObjectClassAttribute()
    throws SDKException;
  
  public abstract void setObjectClassAttribute(String paramString);
  
  public abstract int getMaxEntriesPerOrQuery()
    throws SDKException;
  
  public abstract void setMaxEntriesPerOrQuery(int paramInt);
  
  public abstract boolean isAliasAutoAdd()
    throws SDKException;
  
  public abstract void setAliasAutoAdd(boolean paramBoolean);
  
  public abstract boolean isSSOEnabled()
    throws SDKException;
  
  public abstract void setSSOEnabled(boolean paramBoolean);
  
  public abstract int getSSOVendor()
    throws SDKException;
  
  /**
   * Takes one of the IsecLDAP.CeSSOVendor codes.
   */
  public abstract void setSSOVendor(int paramInt)
    throws SDKException;
  
  public abstract String getSSOServersAndPorts()
    throws SDKException;
  
  public abstract void setSSOServersAndPorts(String paramString);
  
  public abstract void setSSOSharedSecret(String paramString);
  
  public abstract String getSSOAgent()
    throws SDKException;
  
  public abstract void setSSOAgent(String paramString);
  
  public abstract int getSSOAccessMode()
    throws SDKException;
  
  /**
   * Takes one of the IsecLDAP.CeSSOAccessMode codes.
   */
  public abstract void setSSOAccessMode(int paramInt)
    throws SDKException;
  
  public abstract String getUserNameAttribute()
    throws SDKException;
  
  public abstract void setUserNameAttribute(String paramString)
    throws SDKException;
  
  public abstract String getUserFullNameAttribute()
    throws SDKException;
  
  public abstract void setUserFullNameAttribute(String paramString);
  
  public abstract String getUserEmailAttribute()
    throws SDKException;
  
  public abstract void setUserEmailAttribute(String paramString);
  
  public abstract boolean isAttributeBindingEnabled()
    throws SDKException;
  
  public abstract void setAttributeBindingEnabled(boolean paramBoolean);
  
  public abstract int getAttributeBindingPriority()
    throws SDKException;
  
  public abstract void setAttributeBindingPriority(int paramInt);
  
  /**
   * The only getter here not declared to throw SDKException.
   */
  public abstract String getDefaultUserLicenseRestrictionCUID();
  
  public abstract void setDefaultUserLicenseRestrictionCUID(String paramString);
  
  public abstract boolean isKerberosEnabled()
    throws SDKException;
  
  public abstract void setKerberosEnabled(boolean paramBoolean);
  
  public abstract boolean isCacheSecurityContext()
    throws SDKException;
  
  /**
   * When true, LDAPAction also requests credential delegation on the Kerberos context.
   */
  public abstract void setCacheSecurityContext(boolean paramBoolean);
  
  /**
   * The service principal name read here is what LDAPAction uses as the Kerberos target server
   * name.
   */
  public abstract String getServicePrincipalName()
    throws SDKException;
  
  public abstract void setServicePrincipalName(String paramString);
  
  public abstract String getDefaultRealm()
    throws SDKException;
  
  public abstract void setDefaultRealm(String paramString);
  
  public abstract String getUserPrincipalNameAttribute()
    throws SDKException;
  
  public abstract void setUserPrincipalNameAttribute(String paramString);
}
