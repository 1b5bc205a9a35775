/*
 * Holds the LDAP plugin's error identifiers as decimal strings of numeric message IDs, and raises
 * them as security errors. Callers pass one of these IDs to ThrowException, together with
 * substitution parameters and an optional cause. SDKException.SecurityError is then built from the
 * server message bundle's base name and that ID, so every error raised here points at the same
 * bundle.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;

public class LDAPError {
  /**
   * Read once when the class loads and shared by every error thrown through ThrowException.
   */
  private static final String Resource = ServerMsgResourcesBundle.getBaseName();
  
  /**
   * The constructor takes the ID as a String, so each number is converted up front; for example,
   * Integer.toString(49400) gives "49400".
   */
  public static final String IDS_ERR_LDAP_INTERNAL_ERROR = Integer.toString(49400);
  public static final String IDS_ERR_LDAP_FAILED_GET_USERID = Integer.toString(49401);
  public static final String IDS_ERR_LDAP_FAILED_GET_GROUPID = Integer.toString(49402);
  public static final String IDS_ERR_LDAP_FAILED_GET_NAME = Integer.toString(49403);
  public static final String IDS_ERR_LDAP_FAILED_GET_DESC = Integer.toString(49404);
  public static final String IDS_ERR_LDAP_AUTHORIZATION_FAILURE = Integer.toString(49405);
  public static final String IDS_ERR_LDAP_AUTHENTICATION_FAILURE = Integer.toString(49406);
  /**
   * These two IDs lie just below the 49400 run (49398, 49397), so the values are not a contiguous
   * sequence and can't be derived by offset from the first constant.
   */
  public static final String IDS_ERR_LDAP_USERNAME_PASSWORD = Integer.toString(49398);
  public static final String IDS_ERR_LDAP_UNWILLING_TO_PERFORM = Integer.toString(49397);
  public static final String IDS_ERR_LDAP_SSO_NOT_SUPPORTED = Integer.toString(49407);
  public static final String IDS_ERR_LDAP_CLIENT_ERR_MSG = Integer.toString(49408);
  public static final String IDS_ERR_LDAP_SERVER_MATCHED_RDN = Integer.toString(49409);
  public static final String IDS_ERR_LDAP_FAILED_VERIFY_BASE = Integer.toString(49410);
  public static final String IDS_ERR_LDAP_FAILED_VERIFY_REF_CREDS = Integer.toString(49411);
  public static final String IDS_ERR_LDAP_FAILED_VERIFY_SYS_CREDS = Integer.toString(49412);
  public static final String IDS_ERR_LDAP_FAILED_VERIFY_HOSTS = Integer.toString(49413);
  public static final String IDS_ERR_LDAP_NO_PASSWORD = Integer.toString(49414);
  public static final String IDS_ERR_LDAP_INVALID_HOPS = Integer.toString(49415);
  public static final String IDS_ERR_LDAP_PARTIAL_RESULTS = Integer.toString(49416);
  public static final String IDS_ERR_LDAP_LOOK_THROUGH_LIMIT_EXCEEDED = Integer.toString(49417);
  public static final String IDS_ERR_LDAP_SIZE_LIMIT_EXCEEDED = Integer.toString(49418);
  public static final String IDS_ERR_LDAP_GROUP_SCHEMA = Integer.toString(49419);
  public static final String IDS_ERR_LDAP_USER_SCHEMA = Integer.toString(49420);
  
  /**
   * These IDs come from other numeric ranges (42008, 48063 and 48064), but ThrowException resolves
   * them through the same bundle.
   */
  public static final String IDS_ERR_S_DLL_UNAVAILABLE = Integer.toString(42008); 
  public static final String IDS_ERR_KERB_CANNOT_GENERATE_SEC_CONTEXT = Integer.toString(48063);
  public static final String IDS_ERR_KERB_LOGON_DENIED = Integer.toString(48064);

  /**
   * Never returns normally. The compiler can't see that, so a caller in a method with a return
   * value still needs a return or throw after the call.
   */
  public static void ThrowException(String locID, String[] messageParams, Exception cause) throws SDKException {
    throw new SDKException.SecurityError(Resource, locID, messageParams, cause);
  }
}
