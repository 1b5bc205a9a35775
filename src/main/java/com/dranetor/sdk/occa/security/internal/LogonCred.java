package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;

/**
 * a helper class that holds logon credentials information passed by client
 * */
public class LogonCred
{
    /**
     * Set directly when logging on with a password, or taken from the credential's name when
     * logging on with GSS.
     */
    private String m_username;
    private String m_password;
    private GSSCredential m_credential;
    private GSSManager m_manager;
    /**
     * Decides which fields are meaningful: the password when true, the credential and manager when
     * false.
     */
    private boolean m_usePassword;
    
    private final static ILogger LOG = LoggerManager.getLogger(LogonCred.class);


    /**
     * constructor
     * */
    public LogonCred( String username, String password )
    {
        m_username = username;
        m_password = password;
        // The GSS fields stay null on this path.
        m_usePassword = true;
    }
    
    /**
     * constructor
     * */
    public LogonCred( GSSCredential credential, GSSManager manager ) throws SDKException
    {
        m_credential = credential;
        m_manager = manager;
        m_usePassword = false;

        // A null credential and a credential with a null name both lead to InvalidArg below. The
        // message text tells the two cases apart.
        boolean isCredNotNull = (credential != null);
        boolean isCredNameNotNull = false;

        GSSName credName = null;
        if(isCredNotNull)
        {
            try
            {
                credName = credential.getName();
                isCredNameNotNull = (credName != null);
            }
            catch (GSSException e)
            {
                // A GSSException while reading the name is wrapped as Unexpected, not InvalidArg.
                throw new SDKException.Unexpected(e);
            }           
        }
        if(isCredNameNotNull)
        {
            // The username is the string form of the GSSName.
            m_username = credName.toString();
        }
        else
        {
            String arg = "[credential is null]";
            if(isCredNotNull)
                arg = "[name from credential is null]";
            // The constructor throws rather than leaving an object with a null username.
            throw new SDKException.InvalidArg(arg);
        }
            
    }
    
    /**
     * @return true if logging on with password, false if logging on with credential
     * */
    public boolean UsePassword()
    {
        return m_usePassword;
    }

    /**
     * @return username used or derived from credential
     * */
    public String GetUsername()
    {
        return m_username;
    }
    
    /**
     * @return password
     * */
    public String GetPassword()
    {
        return m_password;
    }
    
    /**
     * @return null if logging on with password
     * */
    public GSSCredential GetGSSCredential()
    {
        return m_credential;
    }
    
    /**
     * @return null if logging on with password
     * */
    public GSSManager GetGSSManager()
    {
        return m_manager;
    }

    /**
     * overridden to return user and method
     * */
    @Override
    public String toString()
    {
        // The password is left out of this string on purpose; only the user and the logon method
        // are shown.
        String s = "user:"+m_username+",method:";
        if( m_usePassword )
        {
            s = s + "password";
        }
        else
        {
            s = s + "GSSCredential";
        }
        return s;
    }
}
