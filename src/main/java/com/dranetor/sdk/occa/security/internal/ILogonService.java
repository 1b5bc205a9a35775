package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IEnterpriseLogonInformation;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.io.ByteArrayOutputStream;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * Service interface class for 'logon' domain. The following methods open a user a
 * session under a specified CMS name using the security information provided with the
 * parameters (logon token, username, password, credentials, manager and meta data).<br>
 * <br>
 * They then open a connection to the CMS, log on the user and return a session object
 * that represents this connection (and the process assures that the session is
 * authenticated, that is, that the user actually exists in the CMS). The process used to
 * log on the mechanism used depends upon the the authentication method used:
 * <ul>
 * <li> <br>
 * The following methods are used with the <b>logon token method</b>:
 * <ul>
 * <li> {@link #logonWithToken(String) logonWithToken(String)}. </li>
 * <li>{@link #logonWithToken(String, IEnterpriseLogonInformation)
 * logonWithToken(String, IEnterpriseLogonInformation)}. </li>
 * </ul>
 * </li>
 * <li> <br>
 * The following methods are used with the <b>password logon method</b>:
 * <ul>
 * <li>{@link #userLogon(String, String, String) userLogon(String, String, String)}. </li>
 * <li>{@link #userLogon(String, String, String, IEnterpriseLogonInformation)
 * userLogon(String, String, String, IEnterpriseLogonInformation)}. </li>
 * <li>{@link #userLogonToSpecificCMS(String, String, String, IEnterpriseLogonInformation)
 * userLogonToSpecificCMS(String, String, String, IEnterpriseLogonInformation)} </li>
 * </ul>
 * </li>
 * <li> <br>
 * The following methods are used with the <b>GSS logon method</b>:<br>
 * <ul>
 * <li>{@link #userLogon(GSSCredential, GSSManager, String) userLogon(GSSCredential,
 * GSSManager, String)}. </li>
 * <li>{@link #userLogon(GSSCredential, GSSManager, String, IEnterpriseLogonInformation)
 * userLogon(GSSCredential, GSSManager, String, IEnterpriseLogonInformation)} </li>
 * </ul>
 * </li>
 * <li> <br>
 * The following methods are used with the <b>Trusted authentication logon method</b>:
 * <ul>
 * <li>{@link #trustedLogon(String, String, IEnterpriseLogonInformation) trustedLogon(String, String,
 * IEnterpriseLogonInformation)}. </li>
 * </ul>
 * </li>
 * </ul>
 * <br>
 * The session objects returned provides services to retrieve a user's session
 * information from the underlying user's security information management service.
 */
public interface ILogonService
{
    /**
     * This prefix is held as a constant so that every use of it is spelled the same way.
     */
    static final String SSO_AUTH_PREFIX = "SSO:";
    
    /**
     * Opens a connection to the CMS, logs a user on by using a logon token and returns a
     * session object that represents this connection. Assures that the session is
     * authenticated.
     * 
     * @param logonToken Specify the logon token of the current user.
     * @return {@link ISecuritySession}.
     * @throws SDKException with error:<ul>
     *     <li>{@link SDKException#NoMatchingObjectFound NoMatchingObjectFound} (FWM 02017)<br></li>
     *     <li>{@link SDKException#NullSession NullSession} (FWM 02034)<br></li>
     *     <li>{@link SDKException#LogonTokenExpired LogonTokenExpired} (FWM 02041)<br></li>
     *     <li>{@link SDKException#LogonTokenUsed LogonTokenUsed} (FWM 02040)<br></li>
     *     <li>{@link SDKException#AuthTypeNotSupported AuthTypeNotSupported} (Plugin 00806)<br></li>
     *     <li>{@link SDKException#NotAuthorized NotAuthorized} (FWB 00003)<br></li>
     *     <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession logonWithToken(String logonToken) throws SDKException;

    /**
     * Opens a connection to the CMS, logs a user on with a user name and password, and
     * returns a session object that represents this connection. Assures that the session
     * is authenticated.
     * 
     * @param userName Specify the user name of the current user.
     * @param password Specify the password of the current user.
     * @param authType Specify the authentication type of the current user. Valid values
     *            include "secEnterprise", "secLDAP", "secWinAD", and "secSAPR3" for
     *            Enterprise, LDAP, Windows Active Directory, and SAP authentication,
     *            respectively.
     * @return {@link ISecuritySession}
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#HostNotFound HostNotFound} (FWB 00004)<br></li>
     *      <li>{@link SDKException#PasswordExpired PasswordExpired} ()<br></li>
     *      <li>{@link SDKException#AuthTypeNotSupported AuthTypeNotSupported} (Plugin 00806)<br></li>
     *      <li>{@link SDKException#NoTruster NoTruster} ()<br></li>
     *      <li>{@link SDKException#CannotCreateSession CannotCreateSession} (FWM 02014)<br></li>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     *      <li>{@link SDKException#NoSuchUser NoSuchUser} (FWB 00005)<br></li>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *      <li>{@link SDKException#NotAuthorized NotAuthorized} (FWB 00003)<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession userLogon(String userName, String password, String authType)
            throws SDKException;

    /**
     * Opens a connection to the specified CMS, logs a user on by using a logon token and
     * returns a session object that represents this connection. Assures that the session
     * is authenticated.
     * 
     * @param logonToken Specify the logon token of the current user.
     * @param logonInfo Specify the metadata ({@link IEnterpriseLogonInformation}) of the
     *            current logon operation for the given logon token.
     * @return {@link ISecuritySession}.
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#NoMatchingObjectFound NoMatchingObjectFound} (FWM 02017)<br></li>
     *      <li>{@link SDKException#NullSession NullSession} (FWM 02034)<br></li>
     *      <li>{@link SDKException#LogonTokenExpired LogonTokenExpired} (FWM 02041)<br></li>
     *      <li>{@link SDKException#LogonTokenUsed LogonTokenUsed} (FWM 02040)<br></li>
     *      <li>{@link SDKException#AuthTypeNotSupported AuthTypeNotSupported} (Plugin 00806)<br></li>
     *      <li>{@link SDKException#NotAuthorized NotAuthorized} (FWB 00003)<br></li>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession logonWithToken(String logonToken, IEnterpriseLogonInformation logonInfo)
            throws SDKException;

    /**
     * Opens a connection to the specified CMS and logs a user on with the security
     * credentials information that were established earlier when the user's credentials
     * are obtained.
     * 
     * @param credential Specify the security credentials of the current user. See the GSS
     *            documentation for more information.
     * @param manager Specify the GSS Library interface. See the GSS documentation for
     *            more information.
     * @param cmsName Specify the name of the target CMS.
     * @return {@link ISecuritySession}.
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     *      <li>{@link SDKException#NoMatchingObjectFound NoMatchingObjectFound} ()<br></li>
     *      <li>{@link SDKException#LoginInformationCouldNotBeValidated LoginInformationCouldNotBeValidated} ()<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession userLogon(GSSCredential credential, GSSManager manager, String cmsName)
            throws SDKException;

    /**
     * Opens a connection to the specified CMS and logs a user on with the security
     * credentials information that were established earlier.
     * 
     * @param credential Specify the security credentials of the current user. See the GSS
     *            documentation for more information.
     * @param manager Specify the GSS Library interface. See the GSS documentation for
     *            more information.
     * @param cmsName Specify the name of the target CMS.
     * @param logonInfo Specify the metadata of the current login operation for the
     *            credentials specified by the user. See
     *            {@link IEnterpriseLogonInformation}.
     * @return {@link ISecuritySession}
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     *      <li>{@link SDKException#NoMatchingObjectFound NoMatchingObjectFound} ()<br></li>
     *      <li>{@link SDKException#LoginInformationCouldNotBeValidated LoginInformationCouldNotBeValidated} ()<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession userLogon(GSSCredential credential, GSSManager manager, String cmsName,
            IEnterpriseLogonInformation logonInfo) throws SDKException;

    /**
     * Opens a connection to the specified CMS, logs a user on with a user name and
     * password and returns a session object that represents this connection. Assures
     * that the session is authenticated.
     * 
     * @param userName Specify the user ID of the current user.
     * @param password Specify the password of the current user.
     * @param authType Specify the authentication type of the current user. Valid values
     *            include "secEnterprise", "secLDAP", "secWinAD", and "secSAPR3" for
     *            Enterprise, LDAP, Windows Active Directory, and SAP authentication,
     *            respectively.
     * @param logonInfo Specify the metadata of the current login operation for the
     *            credentials specified by the user. See
     *            {@link IEnterpriseLogonInformation}.
     * @return {@link ISecuritySession}
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#HostNotFound HostNotFound} (FWB 00004)<br></li>
     *      <li>{@link SDKException#PasswordExpired PasswordExpired} ()<br></li>
     *      <li>{@link SDKException#AuthTypeNotSupported AuthTypeNotSupported} (Plugin 00806)<br></li>
     *      <li>{@link SDKException#NoTruster NoTruster} ()<br></li>
     *      <li>{@link SDKException#CannotCreateSession CannotCreateSession} (FWM 02014)<br></li>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     *      <li>{@link SDKException#NoSuchUser NoSuchUser} (FWB 00005)<br></li>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *      <li>{@link SDKException#NotAuthorized NotAuthorized} (FWB 00003)<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession userLogon(String userName, String password, String authType,
            IEnterpriseLogonInformation logonInfo) throws SDKException;

    /**
     * Opens a connection to a specific CMS, logs a user on with a user name and
     * password and returns a session object that represents this connection.
     * 
     * @param userName Specify the user ID of the current user.
     * @param password Specify the password of the current user.
     * @param authType Specify the authentication type of the current user. Valid values
     *            include "secEnterprise", "secLDAP", "secWinAD", and "secSAPR3" for
     *            Enterprise, LDAP, Windows Active Directory, and SAP authentication,
     *            respectively.
     * @param logonInfo Specify the metadata of the current login operation for the
     *            credentials specified by the user. See
     *            {@link IEnterpriseLogonInformation}.
     * @return A pointer to a representation of session between the CMS and the user.
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession userLogonToSpecificCMS(String userName, String password, String authType,
            IEnterpriseLogonInformation logonInfo) throws SDKException;

    /**
     * Opens a connection to the specified CMS, logs a user on with a user name and
     * password and returns a session object that represents this connection. Assures
     * that the session is authenticated. You must have implicit trust setup on the
     * server in order for this method to work.
     * 
     * @param userName Specify the username of the current user.
     * @param cmsName Specify the current CMS.
     * @param logonInfo Specify the metadata of the current login operation for the
     *            credentials specified by the user. See
     *            {@link IEnterpriseLogonInformation}.
     * @return {@link ISecuritySession}.
     * @throws SDKException with error:<ul>
     *     <li>{@link SDKException#HostNotFound HostNotFound} (FWB 00004)<br></li>
     *     <li>{@link SDKException#AuthTypeNotSupported AuthTypeNotSupported} (Plugin 00806)<br></li>
     *     <li>{@link SDKException#CannotCreateSession CannotCreateSession} (FWM 02014)<br></li>
     *     <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     *     <li>{@link SDKException#NoSuchUser NoSuchUser} (FWB 00005)<br></li>
     *     <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *     <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *     <li>{@link SDKException#NotAuthorized NotAuthorized} (FWB 00003)<br></li>
     *     <li>{@link SDKException#TrustedLogonOnSAPPluginOnly TrustedLogonOnSAPPluginOnly} ()<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    ISecuritySession trustedLogon(String userName, String cmsName,
            IEnterpriseLogonInformation logonInfo) throws SDKException;

    /**
     * This is a helper function that connects you to a CMS when you log on with SSO to
     * Microsoft DotNet Framework.
     *
     * @param inProcedureID Specify the ID of the current procedure <b>a negotiation ID</b>
     *            returned by the previous call to {@code acquireSecurityContext}.
     * @param inCMS Specify the CMS name.
     * @param secProps specify A GSSCredential security context credential and a
     *            {@code String} specifying the previous call to
     *            {@code acquireSecurityContext()}
     * @return {@link GSSCredential} returned by a previous call to
     *         {@code acquireSecurityContext}.
     * @throws SDKException with error:<ul>
     *      <li>{@link SDKException#CannotConnect CannotConnect} (FWB 00001)<br></li>
     *      <li>{@link SDKException#InvalidArg InvalidArg} (FWB 00009)<br></li>
     *      <li>{@link SDKException#NoSuchUser NoSuchUser} (FWB 00005)<br></li>
     *      <li>{@link SDKException#LogonFailed LogonFailed} (FWB 00002)<br></li>
     * </ul>
     *         See the platform Error Messages document for additional error
     *         information.
     */
    GSSCredential acquireSecurityContext(ByteArrayOutputStream inProcedureID, String inCMS,
            SDKPropertyBag secProps) throws SDKException;

}
