package com.dranetor.erps.siebel.sso;

import com.dranetor.erps.elib.ERPLogger;
import com.siebel.data.SiebelDataBean;

/**
 * Sign-on object.
 * Holds the session pool and the user and role management objects
 * of the sign-on server.
 */
class SBSignOnObj
{
    /**
     * Constructor.
     */
    public SBSignOnObj()
    {
        m_SessObj = null;
        m_UserObj = null;
        m_RoleObj = null;
    }
    
    /**
     * Method to access the domain.
     */
    public String getDomain()
    {
        return m_Domain;
    }
    
    /**
     * Method to access the User Management class.
     */
    public SBUserObj getUserObj()
    {
        return m_UserObj;
    }
    
    /**
     * Method to access the Role Management class.
     */
    public SBRoleObj getRoleObj()
    {
        return m_RoleObj;
    }
    
    /**
     * Method to parse the domain out of the host connect string.
     */
    protected void parseDomain(String host)
                      throws SBSignOnException
    {
        try
        {
            // A null host throws NullPointerException here, which the catch turns into status 120.
            String work=host.trim();
            //URL style connect string: the domain is the first path segment.
            int sIdx = -1;
            int eIdx = -1;
            if((sIdx = work.indexOf("://")) == -1)
            {
                //Otherwise the domain lies between the first two commas.
                if((sIdx = work.indexOf(","))==-1)
                {
                    // A plain Exception is thrown only to jump to the catch, which wraps every
                    // failure as status 120 with the connect string included.
                    throw new Exception();
                }
                // The domain lies between the first two commas. For "a, dom ,b" the domain is
                // "dom" after trimming.
                sIdx++;
                if((eIdx = work.indexOf(",",sIdx))==-1)
                {
                    throw new Exception();
                }
                m_Domain = work.substring(sIdx,eIdx);
                m_Domain = m_Domain.trim();
            }
            else
            {
                if((sIdx = work.indexOf
                   ("/",
                    sIdx+3))==-1)
                {
                    throw new Exception();
                }
                sIdx++;
                if((eIdx = work.indexOf("/",sIdx))==-1)
                {
                    throw new Exception();
                }
                m_Domain = work.substring(sIdx,eIdx);
                m_Domain = m_Domain.trim();
            }
        }
        catch(java.lang.Exception ex)
        {
            SBSignOnException newEx = new SBSignOnException((short) 120,
                                                            "Error encountered while parsing the connect string " + host + ".",
                                                            ex.getLocalizedMessage());
            throw newEx;
        }
    }
        
    /**
     * Method to initialize the connection.
     * @param size the session pool size.
     * @param host the host to connect.
     * @param lang the language of the connection.
     * @param user the username to connect.
     * @param pswd the password to connect.
     * @param numRetry the number of connection attempts.
     */
    public void initObj(int size,
                        String host, String lang,
                        String user, String pswd,
                        int numRetry)
               throws SBSignOnException
    {
        //Blocking.
        if(m_SessObj!=null || m_UserObj!=null || m_RoleObj!=null)
        {
            // A second call is ignored without raising an error, so the caller cannot tell it from
            // a success.
            ERPLogger.logWarn("Unable to initialize sign-on server, as another instance already exists. This is likely a programmatic error.");
            return;
        }
        ERPLogger.logInfo("Initializing the sign-on server to connect to Siebel at " + host + " as user " + user + "...");
        //Create the session pool and the management objects.
        m_SessObj = new SBSessionPool(size,host,lang,user,pswd,numRetry);
        m_UserObj = new SBUserObj(m_SessObj);
        m_RoleObj = new SBRoleObj(m_SessObj);
        try
        {
            //Parse the domain.
            parseDomain(host);
            //Connect once to verify the settings.
            SiebelDataBean iSess = m_SessObj.connect();
            // This single connect and disconnect is a test: a bad host or bad credentials fail
            // here, at startup, and not on the first request.
            m_SessObj.disconnect(iSess);
            ERPLogger.logInfo("Successfully initialized the sign-on server to connect to Siebel at "
                              + host
                              + " as user "
                              + user
                              + " with domain " + m_Domain + ".");
        }
        catch(SBSignOnException ex)
        {
            ERPLogger.logInfo("Failed to initialized the sign-on server to connect to Siebel at "
                              + host
                              + " as user "
                              + user + ".");
            throw ex;
        }
    }
    
    /**
     * Method that frees up everything.
     */
    public void freeObj()
    {
        // Only the session pool holds resources to release. The other two objects are just
        // dropped.
        if(m_SessObj!=null)
        {
            m_SessObj.freePool();
            m_SessObj = null;
        }
        m_UserObj = null;
        m_RoleObj = null;
        ERPLogger.logInfo("Successfully cleaned up the sign-on server.");
    }
    
    /**
     * Members.
     */
    protected SBSessionPool m_SessObj;
    protected SBUserObj m_UserObj;
    protected SBRoleObj m_RoleObj;
    protected String m_Domain = null;
}
