package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IEnterpriseLogonInformation;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * provides services to retrieve an ISecuritySession object
 * which lets you manage user accounts and Services to log on to the system. This service
 * is accessed from IInfoStore using getService(SecurityMgr), for services on the CMS
 * database, or from ISession object through getService() method for other services
 * available within a session.
 * 
 * @exclude
 */
public interface ISecurityMgr2
{

    /**
     * Logs a user on with a logon token and creates a user session for the default CMS.
     * 
     * @param logonToken The serialized representation of the logon token.
     * @return Returns a pointer to the authenticated IEnterpriseSession
     * @throws SDKException with error:
     *             <li>{@link SDKException#NotAuthorized NotAuthorized} <br></br>
     *             <li>{@link SDKException#LoginInformationCouldNotBeValidated
     *             LoginInformationCouldNotBeValidated} <br></br>
     *             <li>{@link SDKException#InvalidLogonToken InvalidLogonToken} <br></br>
     *             See the Platform Error Messages document for additional error
     *             information.
     */
    public ISecuritySession logonWithToken2(String logonToken) throws SDKException;

    /**
     * Logs a user on with a logon token and creates a user session for the default CMS.
     * The session is created with the passed-in logon information.
     * 
     * @param logonToken The serialized representation of the logon token.
     * @param logonInfo The logon information object.
     * @return Returns a pointer to the authenticated IEnterpriseSession
     * @throws SDKException with error:
     *             <li>{@link SDKException#NotAuthorized NotAuthorized} <br></br>
     *             <li>{@link SDKException#LoginInformationCouldNotBeValidated
     *             LoginInformationCouldNotBeValidated} <br></br>
     *             <li>{@link SDKException#InvalidLogonToken InvalidLogonToken} <br></br>
     *             See the Platform Error Messages document for additional error
     *             information.
     */
    public ISecuritySession logonWithToken2(String logonToken, IEnterpriseLogonInformation logonInfo)
            throws SDKException;

    /**
     * Logs a user on with a userName and password creates a user session for the
     * specified CMS.
     * 
     * @param userName The user name for the logon.
     * @param userPassword The password for the logon.
     * @param authType The authentication type for the logon.
     * @param cmsName The name of the CMS to log onto.
     * @param contextCUID The CUID representing the authentication authority in this
     *            context.
     * @return Returns a pointer to the new user session (an authenticated
     *         IEnterpriseSession)
     * @throws SDKException with error:
     *             <li>{@link SDKException#NotAuthorized NotAuthorized} <br></br>
     *             <li>{@link SDKException#LoginInformationCouldNotBeValidated
     *             LoginInformationCouldNotBeValidated} <br></br>
     *             <li>{@link SDKException#ServiceUnavailable ServiceUnavailable} <br></br>
     *             See the Platform Error Messages document for additional error
     *             information.
     */
    public ISecuritySession userLogon2(String userName, String userPassword, String authType, String cmsName,
            String contextCUID) throws SDKException;

    /**
     * Logs a user on with a userName and password creates a user session for the
     * specified CMS. The session is created with the passed-in logon information.
     * 
     * @param userName The user name for the logon.
     * @param userPassword The password for the logon.
     * @param authType The authentication type for the logon.
     * @param cmsName The name of the CMS to log onto.
     * @param contextCUID The CUID representing the authentication authority in this
     *            context.
     * @param logonInfo The logon information object.
     * @return Returns a pointer to the new user session (an authenticated
     *         IEnterpriseSession)
     * @throws SDKException with error:
     *             <li>{@link SDKException#NotAuthorized NotAuthorized} <br></br>
     *             <li>{@link SDKException#LoginInformationCouldNotBeValidated
     *             LoginInformationCouldNotBeValidated} <br></br>
     *             <li>{@link SDKException#ServiceUnavailable ServiceUnavailable} <br></br>
     *             See the Platform Error Messages document for additional error
     *             information.
     */
    public ISecuritySession userLogon2(String userName, String userPassword, String authType, String cmsName,
            String contextCUID, IEnterpriseLogonInformation logonInfo) throws SDKException;
    /**
    * Logs a user on with a security context and creates a user session for the specified CMS.
    * 
    * This is a helper function that connects you to a CMS when you log on with SSO to Microsoft DotNet Framework.
    * 
    * @param   context  Specify the security credentials of the current user. See the GSS documentation for more info
    *                   on setting up these items.
    * @param   manager  Specify the GSS Library interface. See the GSS documentation for more information on
    *                   setting up these items.
    * @param   cmsName  Specify the name of the target CMS.
    * @param   authType The authentication type for the logon.
    * @param   contextCUID The CUID representing the authentication authority in this context
    * @return  Returns a pointer to the new user session (an authenticated IEnterpriseSession)
    * @throws SDKException with error:<ul>
    *      <li> {@link SDKException#LoginInformationCouldNotBeValidated LoginInformationCouldNotBeValidated}<br></li>
    * </ul>
    *         See the Platform Error Messages document for additional error
    *         information.
    */
    public ISecuritySession userLogon2(GSSCredential context, GSSManager manager, String cmsName, String authType /*secEnterprise*/
                                                         , String contextCUID) throws SDKException;

    /**
     * This is a helper function that connects you to a CMS when you log on with SSO to
     * Microsoft DotNet Framework.
     * 
     * @param logonData
     *            Specify the logon SDKPropertyBag containing the current user's
     *            security credentials for connecting to the CMS. See the GSS
     *            documentation for more information on setting up these items.
     * @param logonInfo Specify the metadata of the current login operation for the
     *            credentials specified by the user. See
     *            {@link IEnterpriseLogonInformation}.
     * @param authType The authentication type for the logon.
     * @param contextCUID
     * @return {@link ISecuritySession}.
     * @throws SDKException
     *             with error:<br>
     *             \ * {@link SDKException#LoginInformationCouldNotBeValidated
     *             LoginInformationCouldNotBeValidated}</li></b><br>
     *             \ * {@link SDKException#NoMatchingObjectFound
     *             NoMatchingObjectFound}</li></b><br>
     */
    public ISecuritySession userLogon2(GSSCredential logonData, GSSManager logonManager, String cmsName, String authType
            , String contextCUID, IEnterpriseLogonInformation logonInfo) throws SDKException;

     /**
    * Creates a user session from an existing CMS . 
    * 
    * You can use ISession.getService( "SecurityMgr2" ) to create this object.
    * 
    * @param sessionToken    The token by which the ISecuritySession for a given session is tracked.
    * @return A valid ISecuritySession object.
    * @throws SDKException with error:
    * <li> UnableToGetSessionFromToken
    * <li> SessionTokenIsInvalid
    * <br></br>
    * See the Platform Error Messages document for additional error 
    * information.
    * 
    */    
    public ISecuritySession getSession2(String sessionToken) throws SDKException;
      
    /**
     * Creates a communicator object so that additional logon information can be sent in the login request.
     * 
     * @return An IEnterpriseLogonInformation object. 
     */
    public IEnterpriseLogonInformation createLogonInfo();

}
