package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IEnterpriseLogonInformation;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * provides services to retrieve an ISecuritySession object which lets you manage user accounts and 
 * Services to log on to the system. <p>
 * This service is accessed from IInfoStore using getService(SecurityMgr), for services on the 
 * CMS database, or from ISession object through getService() method for other services available 
 * within a session.
 * 
 * @exclude
 */
public interface ISecurityMgr
{
    /**
     * Logs a user on with a logon token and creates a user session for the default CMS.  
     * 
     * @param logonToken The serialized representation of the logon token.
     * @return Returns a pointer to the authenticated IEnterpriseSession 
     * @throws SDKException with error:
     * <li> NotAuthorized
     * <li> LoginInformationCouldNotBeValidated
     * <li> InvalidLogonToken
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */    
    public ISecuritySession logonWithToken(String logonToken, String type) throws SDKException;
            

    /**
     * Logs a user on with a logon token and creates a user session for a given CMS 
     * (FOR INTERNAL USE ONLY).
     * 
     * @param logonToken The serialized representation of the logon token.
     * @param cmsName    The name of the CMS to log onto.
     * @return Returns a pointer to the authenticated IEnterpriseSession 
     * @throws SDKException with error:
     * <li> NotAuthorized
     * <li> LoginInformationCouldNotBeValidated
     * <li> InvalidLogonToken
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */
    public ISecuritySession logonWithToken(String logonToken, String cmsName, String contextCUID) throws SDKException;

    /**
     * Logs a user on with a logon token and creates a user session for the default CMS. The
     * session is created with the passed-in logon information.
     * 
     * @param logonToken The serialized representation of the logon token.
     * @param logonInfo  The logon information object.
     * @return  Returns a pointer to the authenticated IEnterpriseSession
     * @throws SDKException with error:
     * <li> NotAuthorized
     * <li> LoginInformationCouldNotBeValidated
     * <li> InvalidLogonToken
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */
    public ISecuritySession logonWithToken(String logonToken, String type, IEnterpriseLogonInformation logonInfo) throws SDKException;

    /**
     * Logs a user on with a logon token and creates a user session for the given CMS.  The
     * session is created with the passed-in logon information.
     * 
     * @param logonToken The serialized representation of the logon token.
     * @param logonInfo  The logon information object.
     * @param cmsName    The name of the CMS to log onto.
     * @param contextCUID The CUID representing the authentication authority in this context.
     * @return  Returns a pointer to the authenticated IEnterpriseSession
     * @throws SDKException with error:
     * <li> NotAuthorized
     * <li> LoginInformationCouldNotBeValidated
     * <li> InvalidLogonToken
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */
    public ISecuritySession logonWithToken(String logonToken, String cmsName, String contextCUID, IEnterpriseLogonInformation logonInfo) throws SDKException;
 
    /**
     * Logs a user on with a userName and password creates a user session for the specified
     * CMS.
     * 
     * @param userName       The user name for the logon.
     * @param userPassword   The password for the logon.
     * @param authType       The authentication type for the logon.
     * @param cmsName        The name of the CMS to log onto.
     * @param contextCUID    The CUID representing the authentication authority in this context.
     * @param clientToken    A token to be associated with the new session.
     * @return  Returns a pointer to the new user session (an authenticated IEnterpriseSession)
     * @throws SDKException with error:
     * <li> NotAuthorized
     * <li> LoginInformationCouldNotBeValidated
     * <li> ServiceUnavailable
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     * <DT>Usage:
     * <DD>This method is used in conjunction with a Client Token.
     */
    public ISecuritySession userLogon(String userName, String userPassword, String authType  /*secEnterprise*/
                , String cmsName, String contextCUID, String clientToken) throws SDKException;
    
    /**
     * Creates a user session under the specified CMS using a given userName, password, and logon 
     * information object (IEnterpriseLogonInformation).
     * 
     * @param userName       The user name for the logon.
     * @param userPassword   The password for the logon.
     * @param authType       The authentication type for the logon.
     * @param cmsName        The name of the CMS to log onto.
     * @param contextCUID    The CUID representing the authentication authority in this context.
     * @param clientToken    A token to be associated with the new session.
     * @param logonInfo      The logon information object.
     * @return  Returns a pointer to the new user session (an authenticated IEnterpriseSession)
     * @throws SDKException with error:
     * <li> LoginInformationCouldNotBeValidated
     * <li> NotAuthorized
     * <li> ServiceUnavailable
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */
    public ISecuritySession userLogon(String userName, String userPassword, String authType  /*secEnterprise*/
                                     ,String cmsName, String contextCUID, String clientToken, IEnterpriseLogonInformation logonInfo
                                     ) throws SDKException;   

    /**
     * Creates a user session for a given server group.
     * 
     * @param userName       The user name for the logon.
     * @param userPassword   The password for the logon.
     * @param authType       The authentication type for the logon.
     * @param cmsName        The name of the CMS to log onto.
     * @param contextCUID    The CUID representing the authentication authority in this context.
     * @param clientToken    A token to be associated with the new session.
     * @param logonInfo      The logon information object.
     * @return  Returns a pointer to the new user session (an authenticated IEnterpriseSession)
     * @throws SDKException with error:
     * <li> LoginInformationCouldNotBeValidated
     * <li> NotAuthorized
     * <li> ServiceUnavailable
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */   
    public ISecuritySession userLogonToSpecificCMS(String userName, String userPassword, String authType  /*secEnterprise*/
                     ,String cmsName, String contextCUID, String clientToken, IEnterpriseLogonInformation logonInfo) throws SDKException;   

    /**
     * Creates a user session from the specified CMS using a trust relationship between
     * the servers, a username, and logon information (IEnterpriseLogonInformation).
     * 
     * @param userName       The user name for the logon.
     * @param cmsName        The name of the CMS to log onto.
     * @param authType       The authentication type for the logon.
     * @param contextCUID    The CUID representing the authentication authority in this context.
     * @param clientToken    A token to be associated with the new session.
     * @param logonInfo      The logon information object.
     * @return  Returns a pointer to the new user session (an authenticated IEnterpriseSession)
     * @throws SDKException with error:
     * <li> LoginInformationCouldNotBeValidated
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */   
    public ISecuritySession trustedLogon(String userName, String cmsName, String authType /*secEnterprise*/
                                        ,String contextCUID, String clientToken, IEnterpriseLogonInformation logonInfo) throws SDKException;  
    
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
    * @param   clientToken    
    * @return  Returns a pointer to the new user session (an authenticated IEnterpriseSession)
    * @throws SDKException with error:
    * <li> LoginInformationCouldNotBeValidated
     *<br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     * <DT>Usage:</DT>
     * <DD>This method is used in conjunction with a Client Token.</DD>
    */
    public ISecuritySession userLogon(GSSCredential context, GSSManager manager, String cmsName, String authType /*secEnterprise*/
			     								     , String contextCUID, String clientToken) throws SDKException;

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
     * @return {@link ISecuritySession}.
     * @throws SDKException
     *             with error:<br>
     *             \ * {@link SDKException#LoginInformationCouldNotBeValidated
     *             LoginInformationCouldNotBeValidated}</li></b><br>
     *             \ * {@link SDKException#NoMatchingObjectFound
     *             NoMatchingObjectFound}</li></b><br>
     */
    public ISecuritySession userLogon(GSSCredential logonData
            , GSSManager logonManager
            , String cmsName
            , String authType
            , String contextCUID
            , String clientToken
            , IEnterpriseLogonInformation logonInfo) throws SDKException;

     /**
    * Creates a user session from an existing CMS . 
    * 
    * You can use ISession.getService( "SecurityMgr" ) to create this object.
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
    public ISecuritySession getSession(String sessionToken) throws SDKException;

    /**
     * Creates a connection to an existing CMS from a token (FOR INTERNAL USE ONLY).
     * 
     * @param sessionToken  The token to a given session.
     * @param cmsName       The CMS to query against.
     * @return  Returns a pointer to an active session.
     * @throws SDKException with error:
     * <li> UnableToGetSessionFromToken
     * <li> SessionTokenIsInvalid
     * 
     * <br></br>
     * See the Platform Error Messages document for additional error 
     * information.
     */
    public ISecuritySession getServerSession(String sessionToken, String cmsName) throws SDKException;
    
    /**
     * Creates a communicator object so that additional logon information can be sent in the login request.
     * 
     * @return An IEnterpriseLogonInformation object. 
     */
	public IEnterpriseLogonInformation createLogonInfo();

}
