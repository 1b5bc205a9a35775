package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.plugin.authentication.enterprise.internal.EnterpriseAuthentication;
import com.dranetor.sdk.plugin.authentication.secwinad.IsecWinAD;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import java.io.IOException;
import java.io.OutputStream;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;

/**
 * Client side of the Active Directory authentication plug-in. With Kerberos off, startLogin sends the user
 * name, password and server name as one packed packet, as the Enterprise plug-in does. With
 * Kerberos on (the server's parameters say so), the user is logged on to Kerberos through JAAS
 * (configuration entry IsecWinAD.CONFIG_FILE_ENTRY) and the GSS-API tokens of SecWinADAction are exchanged with
 * the server through startLogin and continueLogin. acceptLogin is the accepting side (SecWinADServerAction),
 * used for single sign-on.
 */
public class SecWinADAuthentication extends EnterpriseAuthentication implements ISecurityPlugIn
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.secwinad.internal.SecWinADAuthentication");

    /**
     * Until setClientParasSeq runs, these parameters are the defaults of SecWinADParameters.
     */
    private SecWinADParameters m_param = new SecWinADParameters();
    private SecWinADAction m_action;
    private Subject m_subject;
    private SecWinADServerAction m_serverAction;

    public boolean needParams()
    {
        return true;
    }

    /**
     * Takes the Kerberos settings from the plug-in's parameters sent by the server.
     */
    public void setClientParasSeq(IProperties props) throws SDKException
    {
        // A missing property reads as 0 or false, so Kerberos stays off unless the server says
        // otherwise.
        m_param.m_AVAIL = getInt(props, PropertyIDs.SI_AVAIL);
        m_param.m_DEFAULT_DOMAIN = props.getString(PropertyIDs.SI_DEFAULT_DOMAIN);
        // Stored for the parameters object only; startLogin decides by the Kerberos flag alone.
        m_param.m_SSO_ENABLED = getFlag(props, PropertyIDs.SI_SSO_ENABLED);
        m_param.m_KERBEROS_ENABLED = getFlag(props, PropertyIDs.SI_KERBEROS_ENABLED);
        m_param.m_CACHE_SECCONTEXT = getFlag(props, PropertyIDs.SI_CACHE_SECCONTEXT);
        m_param.m_SERVER_SSPI_SPN = props.getString(PropertyIDs.SI_SERVER_SSPI_SPN);
    }

    public int startLogin(String userName, String password, String serverName, OutputStream data)
        throws SDKException
    {
        // without Kerberos the password travels in the Enterprise packet
        if (!m_param.m_KERBEROS_ENABLED)
            return super.startLogin(userName, password, serverName, data);

        // Kerberos: log the user on through JAAS, then start the context as that subject
        SecWinADCallBackHandler handler = new SecWinADCallBackHandler();
        // The handler hands these to the JAAS login modules of the configuration entry.
        handler.setUserName(userName);
        handler.setPassword(password);
        try
        {
            LoginContext lc = new LoginContext(IsecWinAD.CONFIG_FILE_ENTRY, handler);
            lc.login();
            // m_subject is set only after a successful login; nextToken then runs the action as
            // this subject.
            m_subject = lc.getSubject();
        }
        catch (LoginException e)
        {
            LOG.error("Kerberos logon failed. " + e.getMessage(), e);
            throw new SDKException.Unexpected(e);
        }
        catch (SecurityException e)
        {
            // no JAAS login configuration
            LOG.error("Kerberos logon failed. " + e.getMessage(), e);
            throw new SDKException.Unexpected(e);
        }
        // A new action per login, so no context state carries over from an earlier logon.
        m_action = new SecWinADAction();
        m_action.setName(userName);
        m_action.setParam(m_param);
        // The first step has no server token yet.
        return nextToken(null, data);
    }

    public int startLogin(GSSCredential userCreds, GSSManager manager, String serverName, OutputStream data)
        throws SDKException
    {
        // Cleared so nextToken runs the action directly with the given credential, not as a
        // subject from an earlier JAAS login.
        m_subject = null;
        m_action = new SecWinADAction();
        m_action.setParam(m_param);
        m_action.setCredential(userCreds);
        m_action.setManager(manager);
        return nextToken(null, data);
    }

    public int continueLogin(byte[] bytesReceived, OutputStream data) throws SDKException
    {
        // Only a Kerberos startLogin sets m_action; after the Enterprise path or termPackage there
        // is no context to continue.
        if (m_action == null)
            throw new SDKException.InvalidOperation();
        return nextToken(bytesReceived, data);
    }

    public int acceptLogin(byte[] inData, OutputStream outLogonInfo, ObjectHolder userContext) throws SDKException
    {
        // The same server action is kept across calls so a multi-step context continues with each
        // token.
        if (m_serverAction == null)
            m_serverAction = new SecWinADServerAction();
        m_serverAction.setToken(inData);
        Object result = m_serverAction.run();
        if (result instanceof GSSException)
        {
            // A failed context is dropped so the next acceptLogin starts a new one.
            m_serverAction = null;
            throw new SDKException.Unexpected((GSSException) result);
        }
        if (result instanceof byte[])
        {
            write(outLogonInfo, (byte[]) result);
            return NEEDS_CONTINUE;
        }
        // established: the result is the delegated credential (null if none was delegated)
        userContext.set(result);
        // Cleared so the next acceptLogin starts a new context.
        m_serverAction = null;
        return GRANTED;
    }

    public void termPackage()
    {
        if (m_action != null)
        {
            // Released and cleared so a later continueLogin fails with InvalidOperation.
            m_action.release();
            m_action = null;
        }
        m_subject = null;
    }

    /**
     * Runs one step of the client context with the server's token; writes the next token and
     * returns NEEDS_CONTINUE, or GRANTED once the context is established.
     */
    private int nextToken(byte[] token, OutputStream data) throws SDKException
    {
        if (token != null)
            m_action.setToken(token);
        // The action returns a GSSException on failure, null once established, or the next token
        // bytes to send.
        Object result = m_subject != null
            ? Subject.doAs(m_subject, (PrivilegedAction) m_action)
            : m_action.run();
        if (result instanceof GSSException)
            throw new SDKException.Unexpected((GSSException) result);
        // Once established no token is written; the caller only gets GRANTED.
        if (result == null)
            return GRANTED;
        write(data, (byte[]) result);
        return NEEDS_CONTINUE;
    }

    private static void write(OutputStream data, byte[] token) throws SDKException
    {
        try
        {
            data.write(token);
        }
        catch (IOException e)
        {
            throw new SDKException.Unexpected(e);
        }
    }

    private static int getInt(IProperties props, Integer id)
    {
        IProperty prop = props.getProperty(id);
        // A value that is not a Number throws ClassCastException.
        return prop == null || prop.getValue() == null ? 0 : ((Number) prop.getValue()).intValue();
    }

    /**
     * The flags are kept as Integer 0/1 or as Boolean, depending on the plug-in's desktop object.
     */
    private static boolean getFlag(IProperties props, Integer id)
    {
        IProperty prop = props.getProperty(id);
        if (prop == null || prop.getValue() == null)
            return false;
        Object value = prop.getValue();
        if (value instanceof Boolean)
            return ((Boolean) value).booleanValue();
        // Any non-zero number is true, e.g. 2 gives true.
        return ((Number) value).intValue() != 0;
    }
}
