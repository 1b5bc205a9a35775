package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorException;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorPOA;
import com.dranetor.erps.siebel.sso.connector.WStrSeqHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Connector.
 * A simple CORBA servant wrapped around SBSignOnObj.
 */
class SBSignOnConnectorImpl extends SBSignOnConnectorPOA
{
    /**
     * Constructor.
     */
    public SBSignOnConnectorImpl(SBSignOnObj obj)
    {
        // Every servant call goes through this object. A null here fails only at the first
        // request.
        m_SSOObj = obj;
    }

    /**
     * Method to access the domain.
     * @param domn a [out] string to hold the domain.
     */
    public void getDomain(StringHolder domn)
    {
        // This returns null if initObj failed before parseDomain set the domain.
        domn.value=m_SSOObj.getDomain();
    }
    
    /**
     * Method to authenicate by the user/password pair.
     * @param usr user name.
     * @param pwd password.
     * @return authentication status.
     */
    public short authByUsrPwd(String usr, String pwd) 
                           throws SBSignOnConnectorException
    {
        // Every method below follows the same pattern: it logs the failure, writes the exception's
        // details to the log, then rethrows it as the CORBA connector exception. Any other runtime
        // exception passes through unchanged.
        try
        {
            return m_SSOObj.getUserObj().authByUsrPwd(usr,pwd);
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while authenticating user by username/password pair. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }
    }
        
    /**
     * Method to check if the role exists.
     * @param role role name.
     * @return true if role exists. false if not.
     */
    public boolean isRoleExists(String role) throws SBSignOnConnectorException
    {
        try
        {
            return m_SSOObj.getRoleObj().isRoleExists(role);
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while determining if the role " + role + " exists. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
        
    /**
     * Method to check if the user exists.
     * @param usr user name.
     * @return true if user exists. false if not.
     */
    public boolean isUserExists(String usr) throws SBSignOnConnectorException
    {
        try
        {
            return m_SSOObj.getUserObj().isUserExists(usr);
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while determining if the user " + usr + " exists. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
    
    /**
     * Method to check if a user is in a set of roles.
     * @param usr the user in question.
     * @param roles the set of roles.
     * @return role membership.
     */
    public boolean isUserInRoles(String usr, String[] roles)
                             throws SBSignOnConnectorException
    {
        try
        {
            return m_SSOObj.getUserObj().isUserInRoles(usr,roles);
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while determining the role membership of user " + usr + ". An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
    
    /**
     * Method to obtain the user description.
     * @param usr user name.
     * @param desc a [out] string to take the desc result.
     */
    public void getUserDesc(String usr, StringHolder desc)
                                   throws SBSignOnConnectorException
    {
        // The out holder is given "" before the call, so it never keeps a stale value from an
        // earlier call if the lookup throws.
        desc.value="";
        try
        {
            desc.value=m_SSOObj.getUserObj().getUserDesc(usr);
            return;
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while obtaining user description. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }
    }
        
    /**
     * Method to obtain the role description.
     * @param role role name.
     * @param desc a [out] string to take the desc result.
     */
    public void getRoleDesc(String role, StringHolder desc)
                                   throws SBSignOnConnectorException
    {
        desc.value="";
        try
        {
            desc.value=m_SSOObj.getRoleObj().getRoleDesc(role);
            return;
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while obtaining role description. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
    
    /**
     * Method to obtain all the users.
     * @param users a [out] string sequence to hold the users.
     */
    public void getAllUsers(WStrSeqHolder users)
                                   throws SBSignOnConnectorException
    {
        // The holder starts as an empty array and is replaced only when the lookup succeeds.
        users.value = new String[0];
        try
        {
            users.value=m_SSOObj.getUserObj().getAllUsers();
            return;
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while obtaining list of users. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
    
    /**
     * Method to obtain all the roles.
     * @param roles a [out] string sequence to hold the roles.
     */
    public void getAllRoles(WStrSeqHolder roles)
                                   throws SBSignOnConnectorException
    {
        roles.value = new String[0];
        try
        {
            roles.value=m_SSOObj.getRoleObj().getAllRoles();
            return;
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while obtaining list of roles. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
    
    /**
     * Method to obtain all the users of a role.
     * @param role role name.
     * @param users a [out] string sequence to hold the users.
     */
    public void getRoleUsers(String role, WStrSeqHolder users)
        throws SBSignOnConnectorException
    {
        users.value = new String[0];
        try
        {
            users.value = m_SSOObj.getRoleObj().getRoleUsers(role);
            return;
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while obtaining role users. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }
    
    /**
     * Method to obtain all the roles of a user.
     * @param usr user name.
     * @param roles a [out] string sequence to hold the roles. 
     */
    public void getUserRoles(String usr, WStrSeqHolder roles)
        throws SBSignOnConnectorException
    {
        roles.value = new String[0];
        try
        {
            roles.value=m_SSOObj.getUserObj().getUserRoles(usr);
            return;
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logError("Error encountered while obtaining user roles. An exception was raised.");
            ex.logException();
            throw ex.getConnectorException();
        }        
    }

    /**
     * The sign-on object served by this connector. */
    protected SBSignOnObj m_SSOObj = null;
}
