package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Every method reports errors through SBSignOnConnectorException, so the status and details
 * carried in that exception are what callers receive.
 */
public interface SBSignOnConnectorOperations {
    /**
	Retrieves the native domain name of the ERP system which this 
	SBSignOnConnector is to interface. This method is responsible to 
	provide a meaningful cross-reference domain name by which the CMS
	can effectively manage the authentication resource maintained by
	a particular SBSignOnConnector.

	@param domain receives the domain name over which the services of this 
			SBSignOnConnector are provided. 
    */
    void getDomain(StringHolder domain);
    /**
	Determines the existence of a named user. Depending upon the 
	specifications of the ERP backend, this function can determine 
	the valid user existence of any user specified, either under 
	a logged-on user context, or with an invalid user account not valid
	to do a successful logon.  

	@param usr the user name of the inquiring user. 

	@return indication of the existence of the specified user. The value 
			of <i>true</i> is returned if the user exists in the backend
			ERP system, otherwise <i>false</i> is returned.  
	
	@exception SBSignOnConnectorException provides details about functional errors.

	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    boolean isUserExists(String usr)
        throws SBSignOnConnectorException;
    /**
	Determines the validity (existence) of a named role. Depending upon
	the specifications of the ERP backend, this function can determine 
	the valid role existence of any role specified, either under a 
	logged-on user context, or with an invalid user account not valid
	to do a successful logon. 

	@param role the role name of the inquiring role. 

	@return indication of the validity (existence) of the specified role.
			The value of <i>true</i> is returned if the role exists in the 
			backend	ERP system, otherwise <i>false</i> is returned.  
	
	@exception SBSignOnConnectorException provides details about functional errors.

	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    boolean isRoleExists(String role)
        throws SBSignOnConnectorException;
    /**
	Determines if a specified user is assigned by at least one of the 
	listed roles in the backend ERP system. Depending upon the functional
	definitions of the ERP backend, this function can determine the user 
	existence of any user specified, either under a logged-on user context, 
	or with an invalid user account not valid to do a successful logon.  

	@param usr the user name of the inquiring user. 
	@param roles set of roles to be tested on their granting to the 
				 specified user. This is provided in the form of an 
				 array of role names.

	@return indication of the result of the membership test. The value 
			of <i>true</i> is returned if the specified user is granted
			(assigned) by one or more of the roles given, otherwise,
			the user is determined to have no regard to the roles and 
			<i>false</i> is returned.  

	@exception SBSignOnConnectorException provides details about functional errors.
	
	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
    */
    boolean isUserInRoles(String usr, String[] roles)
        throws SBSignOnConnectorException;
    /**
	Authenticates a user by the user's corresponding username/password 
	pair. The user must have had the valid username and password 
	obtained, which is equivalent to that this inquiring user is treated
	as a valid user in the backend ERP system. 

	@param usr the user name of the inquiring user to be authenticated. 
	@param pwd the password corresponding to the specified <i><b>usr</b>
			 </i> field.

	@return the status code of the authentication attempt, which may be 
			an error code. 
				
	@exception SBSignOnConnectorException provides details about functional errors.

	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    short authByUsrPwd(String usr, String pwd)
        throws SBSignOnConnectorException;
    /**
	Retrieves the description of a specified user account record. 

	@param usr the user name of the inquiring user. 
	@param desc receives the queried user description string. 
			
	@exception SBSignOnConnectorException provides details about functional 
								 errors or invalid user account.

	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    void getUserDesc(String usr, StringHolder desc)
        throws SBSignOnConnectorException;
    /**
	Retrieves the description of a specified role record. 

	@param role the role name of the inquiring role. 
	@param desc receives the queried role description string. 
			
	@exception SBSignOnConnectorException provides details about functional 
								 errors or invalid role account.

	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    void getRoleDesc(String role, StringHolder desc)
        throws SBSignOnConnectorException;
    /**
	Retrieves the name of all user records defined in the backend ERP 
	system. 

	@param users receives the set of user names retrieved from account 
			records as a WString (wstring) sequence. 

	@exception SBSignOnConnectorException provides details about functional errors.
	
	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    void getAllUsers(WStrSeqHolder users)
        throws SBSignOnConnectorException;
    /**
	Retrieves the name of all role records defined in the backend ERP 
	system. 

	@param roles receives the set of role names retrieved from role 
			records as a WString (wstring) sequence. 

	@exception SBSignOnConnectorException provides details about functional errors.

	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    void getAllRoles(WStrSeqHolder roles)
        throws SBSignOnConnectorException;
    /**
  	Retrieves the list of roles to which a user has been subscribed
	Depending upon the functional definitions of the ERP backend, 
	this function can determine the roles that any user specified
	belongs to, by logging onto the backend ERP system with a valid 
	user context or simply browsing through the user account information.  
	
	@param usr the user name of the user in question. 
	@param roles receives the set of roles that the specified user has 
			been subscribed to, as a WString (wstring) sequence. 

	@exception SBSignOnConnectorException provides details about functional errors.

	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getRoleUsers(String role, WStrSeqHolder users)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[] roles)
    */
    void getUserRoles(String usr, WStrSeqHolder roles)
        throws SBSignOnConnectorException;
    /**
	Retrieves the user members to which the specified role has been 
	assigned. Depending upon the functional definitions of the ERP backend, 
	this function can determine the users that the specified role has been 
	assigned to, by logging onto the backend ERP system with a valid 
	user context or simply browsing through the role account information.  
	
	@param role the role name of the role in question. 
	@param users receives the set of users to which the role has been 
			assigned, as a WString (wstring) sequence. 

	@exception SBSignOnConnectorException provides details about functional errors.
	
	@see SBSignOnConnector#isUserExists(String usr)
	@see SBSignOnConnector#isRoleExists(String role)
	@see SBSignOnConnector#getUserDesc(String usr, StringHolder desc)
	@see SBSignOnConnector#getRoleDesc(String role, StringHolder desc)
	@see SBSignOnConnector#getAllUsers(WStrSeqHolder users)
	@see SBSignOnConnector#getAllRoles(WStrSeqHolder roles)
	@see SBSignOnConnector#getUserRoles(String usr, WStrSeqHolder roles)
	@see SBSignOnConnector#authByUsrPwd(String usr, String pwd)
	@see SBSignOnConnector#isUserInRoles(String usr, String[])
    */
    void getRoleUsers(String role, WStrSeqHolder users)
        throws SBSignOnConnectorException;
}
