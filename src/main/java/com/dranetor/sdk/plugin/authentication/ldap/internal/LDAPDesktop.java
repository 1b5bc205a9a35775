/*
 * Holds the configuration of an LDAP authentication plugin, with every setting kept as a property
 * of the info object itself. Each getter reads one property ID; most go through
 * getPropertyWrapper, which turns a missing property into SDKException.PropertyNotFound. Setters
 * write the value straight back under the same ID. initialize must run first: it calls the base
 * initializer, then marks the object as a system object under the fixed parent held in
 * AUTHPLUGINS. Admin passwords and the SSO shared secret are encrypted with AuthUtil before
 * storage. On/off flags are stored in two styles: some as Boolean, others as Integer 0 or 1.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.plugin.authentication.common.AuthUtil;
import com.dranetor.sdk.plugin.authentication.common.IsecCommitAction;
import com.dranetor.sdk.plugin.authentication.ldap.IsecLDAP;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.util.Locale;

/**
 * Package-private implementation of IsecLDAP, so callers outside this package reach it through
 * that interface.
 */
class LDAPDesktop extends AbstractInfoObject implements IsecLDAP {

   /**
    * Parent ID that initialize writes into SI_PARENTID for every instance; boxed once and reused.
    */
   private static final Integer AUTHPLUGINS = new Integer(26);

   /**
    * Lets getters call getValue without their own null check, because a missing property becomes
    * PropertyNotFound carrying the requested ID. A property that exists but holds null is still
    * returned, and the int and boolean getters would then throw NullPointerException when they
    * unbox it.
    */
   private IProperty getPropertyWrapper(Integer ID) throws SDKException
   {
      IProperty prop = this.getProperty(ID);
      if (prop == null) {
         throw new SDKException.PropertyNotFound(ID);
      } else {
         return prop;
      }
   }

   public void initialize(ISecuritySession session, IInfoObjects newCollection, ObjectID_Ex inDataID, short keepObjRefs) throws SDKException {
      // The base initializer runs first, so the two properties below are applied after whatever
      // state it sets up.
      super.initialize(session, newCollection, inDataID, keepObjRefs);
      this.setProperty(PropertyIDs.SI_SYSTEM_OBJECT, Boolean.TRUE);
      this.setProperty(PropertyIDs.SI_PARENTID, AUTHPLUGINS);
   }

   public void setServerAdminPassword(String password)
   {
      // Only the AuthUtil.encryptPassword result is stored, and this class has no getter for it,
      // so the plain password is not kept on the object.
      this.setProperty(PropertyIDs.SI_APS_ADMIN_PWD, AuthUtil.encryptPassword(password));
   }

   public void setReferralAdminPassword(String password)
   {
      // Encrypted the same way as the server admin password, and also has no getter here.
      this.setProperty(PropertyIDs.SI_REFERRAL_PWD, AuthUtil.encryptPassword(password));
   }

   public void setImportUsers(boolean bImportUsers)
   {
      // Maps the primitive onto the shared Boolean constants; isImportUsers reads it back with
      // booleanValue.
      this.setProperty(PropertyIDs.SI_IMPORT_USERS, bImportUsers ? Boolean.TRUE : Boolean.FALSE);
   }

   public int getServerAuthStrength() throws SDKException
   {
      Integer strength = (Integer)this.getPropertyWrapper(PropertyIDs.SI_SSL_SERVER_AUTH_STRENGTH).getValue();
      // Auto-unboxes the stored Integer to the int return value.
      return strength;
   }

   public void setServerAuthStrength(int authStrength) throws SDKException
   {
      // No range check is made, so any int is stored as given.
      this.setProperty(PropertyIDs.SI_SSL_SERVER_AUTH_STRENGTH, new Integer(authStrength));
   }

   public String getCertificateDBPath() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_CERTIFICATE_DB_PATH).getValue();
   }

   public void setCertificateDBPath(String certificateDBPath)
   {
      this.setProperty(PropertyIDs.SI_CERTIFICATE_DB_PATH, certificateDBPath);
   }

   public String getKeyDBPath() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_KEY_DB_PATH).getValue();
   }

   public void setKeyDBPath(String keyDBPath)
   {
      this.setProperty(PropertyIDs.SI_KEY_DB_PATH, keyDBPath);
   }

   public String getKeyDBPassword() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_KEY_DB_PWD).getValue();
   }

   public void setKeyDBPassword(String keyDBPassword) throws SDKException
   {
      // Unlike the admin passwords, this value is not encrypted: whatever
      // LDAPHostInfoHelper.validateUserInput returns is stored. If that call throws, setProperty
      // never runs and the old value stays. getKeyDBPassword returns the stored value unchanged.
      this.setProperty(PropertyIDs.SI_KEY_DB_PWD, LDAPHostInfoHelper.validateUserInput(keyDBPassword));
   }

   public boolean isImportUsers() throws SDKException
   {
      Boolean bIsImportUsers = (Boolean)this.getPropertyWrapper(PropertyIDs.SI_IMPORT_USERS).getValue();
      return bIsImportUsers.booleanValue();
   }

   public void setCreateNamedUsers(boolean bCreateNamedUsers)
   {
      this.setProperty(PropertyIDs.SI_CREATE_NAMEDUSERS, bCreateNamedUsers ? Boolean.TRUE : Boolean.FALSE);
   }

   public boolean isCreateNamedUsers() throws SDKException
   {
      Boolean bCreateNamedUsers = (Boolean)this.getPropertyWrapper(PropertyIDs.SI_CREATE_NAMEDUSERS).getValue();
      return bCreateNamedUsers.booleanValue();
   }

   public int getAuthType() throws SDKException
   {
      Integer type = (Integer)this.getPropertyWrapper(PropertyIDs.SI_AUTH_TYPE).getValue();
      return type;
   }

   public void setAuthType(int type)
   {
      // Stored without validation, unlike the SSO vendor and access mode setters below.
      this.setProperty(PropertyIDs.SI_AUTH_TYPE, new Integer(type));
   }

   public String getClientCertificateNickName() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_CLIENT_CERT_NICKNAME).getValue();
   }

   public void setClientCertificateNickName(String clientCertNickName)
   {
      this.setProperty(PropertyIDs.SI_CLIENT_CERT_NICKNAME, clientCertNickName);
   }

   public int getAvailability() throws SDKException
   {
      // Casts and unboxes in one step; the value must be an Integer or the cast fails with
      // ClassCastException.
      return (Integer)this.getPropertyWrapper(PropertyIDs.SI_AVAIL).getValue();
   }

   public void setAvailability(int availability) throws SDKException
   {
      this.setProperty(PropertyIDs.SI_AVAIL, new Integer(availability));
   }

   public String getHostAndPort() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_HOST_AND_PORT).getValue();
   }

   public void setHostAndPort(String hostsAndPorts)
   {
      // The host and port list is kept as a single string; nothing here splits or checks it.
      this.setProperty(PropertyIDs.SI_HOST_AND_PORT, hostsAndPorts);
   }

   public String getBaseDN() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_BASE_DN).getValue();
   }

   public void setBaseDN(String baseDN)
   {
      this.setProperty(PropertyIDs.SI_BASE_DN, baseDN);
   }

   public String getMappedGroups() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_MAPPED_GROUPS).getValue();
   }

   public void setMappedGroups(String mappedGroups)
   {
      // Mapped groups are kept as one opaque string, with no parsing or validation in this class.
      this.setProperty(PropertyIDs.SI_MAPPED_GROUPS, mappedGroups);
   }

   public String getReferralDN() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_REFERRAL_DN).getValue();
   }

   public void setReferralDN(String referralDN)
   {
      this.setProperty(PropertyIDs.SI_REFERRAL_DN, referralDN);
   }

   public String getServerAdminDN() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_APS_ADMIN_DN).getValue();
   }

   public void setServerAdminDN(String serverAdminDN)
   {
      this.setProperty(PropertyIDs.SI_APS_ADMIN_DN, serverAdminDN);
   }

   public int getMaxReferralHops() throws SDKException
   {
      return (Integer)this.getPropertyWrapper(PropertyIDs.SI_MAX_REFERRAL_HOPS).getValue();
   }

   public void setMaxReferralHops(int maxReferralHops)
   {
      // Any int is accepted, including zero and negative values.
      this.setProperty(PropertyIDs.SI_MAX_REFERRAL_HOPS, new Integer(maxReferralHops));
   }

   public String getUserObjectClass() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_USER_ATTR).getValue();
   }

   public void setUserObjectClass(String userAttr)
   {
      this.setProperty(PropertyIDs.SI_USER_ATTR, userAttr);
   }

   public String getStaticGroupObjectClass() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_STATIC_GROUP_ATTR).getValue();
   }

   public void setStaticGroupObjectClass(String strGroupAttr)
   {
      this.setProperty(PropertyIDs.SI_STATIC_GROUP_ATTR, strGroupAttr);
   }

   public String getDynamicGroupObjectClass() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_DYNAMIC_GROUP_ATTR).getValue();
   }

   public void setDynamicGroupObjectClass(String dynamicGroupAttr)
   {
      this.setProperty(PropertyIDs.SI_DYNAMIC_GROUP_ATTR, dynamicGroupAttr);
   }

   public String getGroupMemberAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_STATIC_GROUP_MEMBER_ATTR).getValue();
   }

   public void setGroupMemberAttribute(String groupMemberAttr)
   {
      this.setProperty(PropertyIDs.SI_STATIC_GROUP_MEMBER_ATTR, groupMemberAttr);
   }

   public String getGroupMemberUrlAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_DYNAMIC_GROUP_URL_ATTR).getValue();
   }

   public void setGroupMemberUrlAttribute(String groupMemberUrlAttr)
   {
      this.setProperty(PropertyIDs.SI_DYNAMIC_GROUP_URL_ATTR, groupMemberUrlAttr);
   }

   public String getDefaultUserSearchAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_DEFAULT_USER_SEARCH_ATTR).getValue();
   }

   public void setDefaultUserSearchAttribute(String defaultUserSearchAttr)
   {
      this.setProperty(PropertyIDs.SI_DEFAULT_USER_SEARCH_ATTR, defaultUserSearchAttr);
   }

   public String getDefaultGroupSearchAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_DEFAULT_GROUP_SEARCH_ATTR).getValue();
   }

   public void setDefaultGroupSearchAttribute(String defaultGroupSearchAttr)
   {
      this.setProperty(PropertyIDs.SI_DEFAULT_GROUP_SEARCH_ATTR, defaultGroupSearchAttr);
   }

   public String getUserDescriptionAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_USER_DESC_ATTR).getValue();
   }

   public void setUserDescriptionAttribute(String userDescAttr)
   {
      this.setProperty(PropertyIDs.SI_USER_DESC_ATTR, userDescAttr);
   }

   public String getGroupDescriptionAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_GROUP_DESC_ATTR).getValue();
   }

   public void setGroupDescriptionAttribute(String groupDescAttr)
   {
      this.setProperty(PropertyIDs.SI_GROUP_DESC_ATTR, groupDescAttr);
   }

   public String getObjectClassAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_OBJECT_CLASS_ATTR).getValue();
   }

   public void setObjectClassAttribute(String objectClassAttr)
   {
      this.setProperty(PropertyIDs.SI_OBJECT_CLASS_ATTR, objectClassAttr);
   }

   public int getMaxEntriesPerOrQuery() throws SDKException
   {
      return (Integer)this.getPropertyWrapper(PropertyIDs.SI_MAX_ENTRIES_PER_OR_QUERY).getValue();
   }

   public void setMaxEntriesPerOrQuery(int maxEntriesPerORQuery)
   {
      this.setProperty(PropertyIDs.SI_MAX_ENTRIES_PER_OR_QUERY, new Integer(maxEntriesPerORQuery));
   }

   public boolean isAliasAutoAdd() throws SDKException
   {
      // Same Boolean-to-boolean read as isImportUsers, written inline.
      return ((Boolean)this.getPropertyWrapper(PropertyIDs.SI_ALIAS_AUTOADD).getValue()).booleanValue();
   }

   public void setAliasAutoAdd(boolean aliasAutoAdd)
   {
      this.setProperty(PropertyIDs.SI_ALIAS_AUTOADD, aliasAutoAdd ? Boolean.TRUE : Boolean.FALSE);
   }

   public boolean isSSOEnabled() throws SDKException
   {
      // SSO enabled is stored as an Integer, not a Boolean. Only 0 reads as false, so a stored 2
      // reads as true. setSSOEnabled writes only 1 or 0.
      Integer ssoEnabled = (Integer)this.getPropertyWrapper(PropertyIDs.SI_SSO_ENABLED).getValue();
      if (ssoEnabled.intValue() == 0) {
         return false;
      } else {
         return true;
      }
   }

   public void setSSOEnabled(boolean ssoEnabled)
   {
      this.setProperty(PropertyIDs.SI_SSO_ENABLED, ssoEnabled ? new Integer(1) : new Integer(0));
   }

   public int getSSOVendor() throws SDKException
   {
      Integer ssoVendor = (Integer)this.getPropertyWrapper(PropertyIDs.SI_SSO_VENDOR).getValue();
      return ssoVendor;
   }

   public void setSSOVendor(int ssoVendor) throws SDKException
   {
      // The accepted range is 0 to 1 inclusive. For example, 2 or -1 raises InvalidArg with the
      // rejected value and leaves the stored property unchanged.
      if (ssoVendor >= 0 && ssoVendor <= 1) {
         this.setProperty(PropertyIDs.SI_SSO_VENDOR, new Integer(ssoVendor));
      } else {
         throw new SDKException.InvalidArg(ssoVendor);
      }
   }

   public String getSSOServersAndPorts() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_SSO_SERVERS_AND_PORTS).getValue();
   }

   public void setSSOServersAndPorts(String serversAndPorts)
   {
      this.setProperty(PropertyIDs.SI_SSO_SERVERS_AND_PORTS, serversAndPorts);
   }

   public void setSSOSharedSecret(String sharedSecret)
   {
      // The shared secret is stored encrypted and has no getter, matching the admin password
      // setters.
      this.setProperty(PropertyIDs.SI_SSO_SHARED_SECRET, AuthUtil.encryptPassword(sharedSecret));
   }

   public String getSSOAgent() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_SSO_AGENT).getValue();
   }

   public void setSSOAgent(String ssoAgent)
   {
      this.setProperty(PropertyIDs.SI_SSO_AGENT, ssoAgent);
   }

   public int getSSOAccessMode() throws SDKException
   {
      return (Integer)this.getPropertyWrapper(PropertyIDs.SI_SSO_ACCESS_MODE).getValue();
   }

   public void setSSOAccessMode(int accessMode) throws SDKException
   {
      // The accepted range is 0 to 2 inclusive. For example, 3 throws InvalidArg carrying 3 before
      // anything is written.
      if (accessMode >= 0 && accessMode <= 2) {
         this.setProperty(PropertyIDs.SI_SSO_ACCESS_MODE, new Integer(accessMode));
      } else {
         throw new SDKException.InvalidArg(accessMode);
      }
   }

   public String getUserNameAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_USER_NAME_ATTR).getValue();
   }

   /**
    * Declares SDKException although its body is a plain setProperty, unlike the neighbouring
    * attribute setters.
    */
   public void setUserNameAttribute(String userNameAttribute) throws SDKException
   {
      this.setProperty(PropertyIDs.SI_USER_NAME_ATTR, userNameAttribute);
   }

   public String getUserFullNameAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_USER_FULL_NAME_ATTR).getValue();
   }

   public void setUserFullNameAttribute(String userFullNameAttribute)
   {
      this.setProperty(PropertyIDs.SI_USER_FULL_NAME_ATTR, userFullNameAttribute);
   }

   public String getUserEmailAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_USER_EMAIL_ATTR).getValue();
   }

   public void setUserEmailAttribute(String userEmailAttribute)
   {
      this.setProperty(PropertyIDs.SI_USER_EMAIL_ATTR, userEmailAttribute);
   }

   public boolean isAttributeBindingEnabled() throws SDKException
   {
      // Unboxes the Boolean directly instead of calling booleanValue; the result is the same.
      return (Boolean)this.getPropertyWrapper(PropertyIDs.SI_ENABLE_ATTR_BINDING).getValue();
   }

   public void setAttributeBindingEnabled(boolean isEnabled)
   {
      this.setProperty(PropertyIDs.SI_ENABLE_ATTR_BINDING, isEnabled ? Boolean.TRUE : Boolean.FALSE);
   }

   public int getAttributeBindingPriority() throws SDKException
   {
      return (Integer)this.getPropertyWrapper(PropertyIDs.SI_ATTR_BINDING_PRIORITY).getValue();
   }

   public void setAttributeBindingPriority(int priority)
   {
      this.setProperty(PropertyIDs.SI_ATTR_BINDING_PRIORITY, new Integer(priority));
   }

   public String getDefaultUserLicenseRestrictionCUID()
   {
      // Unlike most getters, a missing property yields null here instead of PropertyNotFound, so
      // callers must handle null.
      IProperty p = this.getProperty(PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE);
      if (p == null) {
         return null;
      } else {
         String value = (String)p.getValue();
         return value;
      }
   }

   public void setDefaultUserLicenseRestrictionCUID(String restrictionCuid)
   {
      this.setProperty(PropertyIDs.SI_DEFAULT_THIRDPARTY_USER_LICENSE, restrictionCuid);
   }

   public String getDefaultRealm() throws SDKException
   {
      // Behaves the same as getPropertyWrapper, but the lookup is written out inline.
      IProperty prop = this.getProperty(PropertyIDs.SI_DEFAULT_REALM);
      if (prop == null) {
         throw new SDKException.PropertyNotFound(PropertyIDs.SI_DEFAULT_REALM);
      } else {
         return (String)prop.getValue();
      }
   }

   public void setDefaultRealm(String realm)
   {
      // Locale.ENGLISH keeps the upper-casing independent of the default locale, for example
      // sales.local becomes SALES.LOCAL even where a Turkish locale would map i differently. A
      // null realm throws NullPointerException here, before anything is stored.
      String upperRealm = realm.toUpperCase(Locale.ENGLISH);
      this.setProperty(PropertyIDs.SI_DEFAULT_REALM, upperRealm);
   }

   public boolean isKerberosEnabled() throws SDKException
   {
      // Uses the same 0/non-zero Integer encoding as SSO enabled: 0 is false and any other value
      // is true.
      Integer kerberosEnabled = (Integer)this.getPropertyWrapper(PropertyIDs.SI_KERBEROS_ENABLED).getValue();
      if (kerberosEnabled.intValue() == 0) {
         return false;
      } else {
         return true;
      }
   }

   public void setKerberosEnabled(boolean kerberosEnabled)
   {
      // Writes 1 or 0 so that isKerberosEnabled reads it back correctly.
      this.setProperty(PropertyIDs.SI_KERBEROS_ENABLED, kerberosEnabled ? new Integer(1) : new Integer(0));
   }

   public boolean isCacheSecurityContext() throws SDKException
   {
      // Also an Integer flag: only 0 reads as false.
      Integer cacheSecurityContext = (Integer)this.getPropertyWrapper(PropertyIDs.SI_CACHE_SECCONTEXT).getValue();
      if (cacheSecurityContext.intValue() == 0) {
         return false;
      } else {
         return true;
      }
   }

   public void setCacheSecurityContext(boolean cacheSecurityContext)
   {
      this.setProperty(PropertyIDs.SI_CACHE_SECCONTEXT, cacheSecurityContext ? new Integer(1) : new Integer(0));
   }

   public String getServicePrincipalName() throws SDKException
   {
      // Inline equivalent of getPropertyWrapper; a missing SPN raises PropertyNotFound with
      // SI_SERVER_SSPI_SPN.
      IProperty prop = this.getProperty(PropertyIDs.SI_SERVER_SSPI_SPN);
      if (prop == null) {
         throw new SDKException.PropertyNotFound(PropertyIDs.SI_SERVER_SSPI_SPN);
      } else {
         return (String)prop.getValue();
      }
   }

   public void setServicePrincipalName(String servicePrincipalName)
   {
      this.setProperty(PropertyIDs.SI_SERVER_SSPI_SPN, servicePrincipalName);
   }

   public String getUserPrincipalNameAttribute() throws SDKException
   {
      return (String)this.getPropertyWrapper(PropertyIDs.SI_USER_PRINCIPAL_NAME_ATTR).getValue();
   }

   public void setUserPrincipalNameAttribute(String userPrincipalNameAttribute)
   {
      this.setProperty(PropertyIDs.SI_USER_PRINCIPAL_NAME_ATTR, userPrincipalNameAttribute);
   }

   public IsecCommitAction.CommitActionType getPluginCommitActionConfig()
   {
      // Reads through properties().getInt instead of getPropertyWrapper. The int is then mapped
      // back to the enum by CommitActionType.valueOf, the inverse of the type field the setters
      // store.
      int commitActionType = this.properties().getInt(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION_CONFIG);
      return IsecCommitAction.CommitActionType.valueOf(commitActionType);
   }

   public void setPluginCommitAction(IsecCommitAction.CommitActionType commitActionType)
   {
      // Writes SI_SECPLUGIN_COMMIT_ACTION, a different ID from the config property, and no getter
      // here reads it back. A null argument throws NullPointerException on the type field access.
      this.properties().setProperty(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION, commitActionType.type);
   }

   public void setPluginCommitActionConfig(IsecCommitAction.CommitActionType commitActionType)
   {
      // Stores the enum's type int under the config ID that getPluginCommitActionConfig reads, so
      // a value set here comes back as the same constant through valueOf.
      this.properties().setProperty(PropertyIDs.SI_SECPLUGIN_COMMIT_ACTION_CONFIG, commitActionType.type);
   }

}
