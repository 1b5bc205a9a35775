package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;

/**
 * <p>
 * An object of this type is used to manage logon tokens. A logon token is a credential
 * that typically is generated through a program and expires within a small period of
 * time. What distinguishes a session token from other types of logon tokens is that the
 * logon token is explicitly bound to a session.
 * </p>
 */
public interface ILogonTokenMgr2
{
    
    /**
     * returns the default logon token of the current session.
     * 
     * @return The default logon token.
     * @throws SDKException with error:
     *      <li>{@link SDKException#MessagedSecurityException MessagedSecurityException} (FWM 02042) <br>
     *      <li>{@link SDKException#UnableToCreateEnterpriseSession UnableToCreateEnterpriseSession} (FWB 00201) <br>
     *      <li>{@link SDKException#InvalidSDKUsage InvalidSDKUsage} <br>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009) <br>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002) <br>
     *      <li>{@link SDKException#NoSuchUser NoSuchUser} (FWB 00005)
     * <br></br>
     * See the platform Error Messages document for additional error
     * information.
     */
    public String getDefaultToken() throws SDKException;

    /**
     * <p>
     * A factory method for generating new serialized Session Tokens.
     * </p>
     * <p>
     * A session token is a URI friendly token that can be used to log on to the system
     * within a relatively short period of time. Unlike "regular" logon
     * tokens, session tokens are not single use. Instead, the number of simultaneous
     * uses of the token have no bound.
     * </p>
     * <p>
     * Note that the session token is stateless. That is, the system does not publicly
     * keep track of the session tokens.
     * </p>
     * 
     * @param timeout the timeout of the session token.
     * @return The serialized session token.
     * @throws SDKException with error:
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009) <br>
     *      <li>{@link SDKException#MessagedSecurityException MessagedSecurityException} (FWM 02042)<br>
     *      <li>{@link SDKException#InvalidSDKUsage InvalidSDKUsage} <br>
     *      <li>{@link SDKException#UnableToCreateEnterpriseSession UnableToCreateEnterpriseSession} (FWB 00201)<br>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br>
     *      <li>{@link SDKException#NoSuchUser NoSuchUser} (FWB 00005)<br>
     * 
     * <br></br>
     * See the platform Error Messages document for additional error
     * information.
     */
    public String createSessionToken(int timeout) throws SDKException;
}
