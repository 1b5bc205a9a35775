package com.dranetor.sdk.plugin.authentication.sap.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.internal.ServerMsgResourcesBundle;
import com.dranetor.sdk.plugin.authentication.sap.exception.SAPR3ValidationException;

/**
 * Helpers that always throw; they return normally never, so callers can treat a call as the end of
 * the path. Both use the server message bundle, so each ID constant below is a key into that
 * bundle.
 */
public class SAPR3Error
{
  private static final String Resource = ServerMsgResourcesBundle.getBaseName();

  /**
   * Wraps the message as a security error; in_sMessageParams fill the placeholders such as {0} in
   * the bundle text.
   */
  public static void ThrowException(String in_sIDS, String[] in_sMessageParams, Exception in_ex) throws SDKException
  {
    throw new SDKException.SecurityError(Resource, in_sIDS, in_sMessageParams,in_ex);
  }

  /**
   * Same bundle and arguments as ThrowException, but raises the plug-in's validation exception so
   * input errors can be caught apart from security errors.
   */
  public static void throwInputValidationException(String in_sIDS, String[] in_sMessageParams, Exception in_ex) throws SAPR3ValidationException 
  {
    throw new SAPR3ValidationException(Resource, in_sIDS, in_sMessageParams,in_ex);
  }

  /**
   * The IDs are decimal message numbers kept as strings because the bundle is keyed by string.
   */
  public static final String IDS_INFO_SCHEDULE_SSO_DISABLED = Integer.toString(36058);
  public static final String IDS_INFO_RFC_CALLBACK_DISABLED = Integer.toString(36080);

  public static final String IDS_ERROR_UNKNOWN_ENTITLEMENT_SYSTEM = Integer.toString(36044);
  public static final String IDS_ERROR_NO_DEFAULT_SYSTEM = Integer.toString(36047);

  public static final String IDS_LOGON_ERROR_CREDENTIAL_FORMAT = Integer.toString(36029);
  public static final String IDS_LOGON_ERROR_NO_CREDENTIALS = Integer.toString(36030);
  public static final String IDS_INTERNAL_ERROR_CONTINUE_LOGIN = Integer.toString(36031);
  public static final String IDS_INTERNAL_ERROR_CLIENT_PARAS_SEQ = Integer.toString(36081);
  /** "The client number with which the SAP plug-in attempts to connect to the default system is not valid. Enter a valid client number." */
  public static final String IDS_ERROR_INVALID_CLIENT_NUMBER = Integer.toString(36151);
  /** "The system number with which the SAP plug-in attempts to connect to the default system is not valid. Enter a valid system number." */
  public static final String IDS_ERROR_INVALID_SYSTEM_NUMBER = Integer.toString(36153);
  /** "The system ID with which the SAP plug-in attempts to connect to the default system is not valid. Enter a valid system ID for that system." */
  public static final String IDS_ERROR_INVALID_SYSTEM_ID = Integer.toString(36152);
  /** "The server host is missing in the default system entry. Enter the server host name for that system." */
  public static final String IDS_ERROR_SERVER_HOST_MISSING = Integer.toString(36154);
  /** "The SAP user name is missing in the default system entry. Enter a valid SAP user name for that system." */
  public static final String IDS_ERROR_SAP_USERNAME_MISSING = Integer.toString(36155);
  /** "The SAP password is missing in the default system entry. Enter a valid SAP password for that system."*/
  public static final String IDS_ERROR_SAP_PASSWORD_MISSING = Integer.toString(36156);
  /** "The language used for logon is missing in the default system entry. Enter a valid language for that system."*/  
  public static final String IDS_ERROR_SAP_LANGUAGE_MISSING = Integer.toString(36157);
  /** Error: SNC Quality of Protection (0-9) not vaild for the parameter SNC_QOP. */
  public static final String IDS_ERROR_SNC_PUT_QOP = Integer.toString(36056);
  /** Error: SNC is not enabled. */
  public static final String IDS_ERROR_SNC_PUT_SNC = Integer.toString(36057);

  /** "The use of load balancing system number 1 for system {0} is not allowed. Use 00 instead."*/
  public static final String IDS_ERROR_INVALID_LOAD_BALANCING = Integer.toString(36158);
  /** "The use of load balancing system number as a first parameter for application server host {0} is not allowed. Use 00 instead." */
  public static final String IDS_ERROR_INVALID_DIRECT_APP_HOST = Integer.toString(36159);
}
