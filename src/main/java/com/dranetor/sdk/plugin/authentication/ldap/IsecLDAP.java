/*
 * Joins the LDAP settings contract with info-object, commit and attribute-binding behaviour, and
 * adds nested groups of named integer codes for authentication type, server SSL strength, SSO
 * vendor and SSO access mode.
 */
package com.dranetor.sdk.plugin.authentication.ldap;

import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.plugin.authentication.common.IsecAttributeBinding;
import com.dranetor.sdk.plugin.authentication.common.IsecCommitAction;

public abstract interface IsecLDAP
  extends IInfoObject, IsecLDAPBase, IsecCommitAction, IsecAttributeBinding
{
  public static final String CONFIG_FILE_ENTRY = "com.torvevia.security.jgss.initiate";
  
  public static abstract interface CeAuthType
  {
    public static final int BASIC = 0;
    public static final int SSL = 1;
    public static final int CCA_SSL = 2;
  }
  
  public static abstract interface CeServerSSLStrength
  {
    public static final int WEAK = 0;
    public static final int CERT = 1;
    public static final int CNCHECK = 2;
    public static final int NONE = 3;
  }
  
  public static abstract interface CeSSOVendor
  {
    public static final int NO_SSO = 0;
    public static final int SITE_MINDER = 1;
  }
  
  /**
   * NO_SSO here and CeSSOVendor.NO_SSO are separate fields that share the value 0, so each must be
   * referenced through its own interface.
   */
  public static abstract interface CeSSOAccessMode
  {
    public static final int NO_SSO = 0;
    public static final int ROUND_ROBIN = 1;
    public static final int FAILOVER = 2;
  }
}
