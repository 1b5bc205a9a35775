package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.security.PrivilegedAction;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * PrivilegedAction performing the client side of the Kerberos context negotiation.
 * 
 */
public class SecWinADAction implements PrivilegedAction {
	
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.ldap.internal.SecWinADAction"); //$NON-NLS-1$
	private static final String KRB5_MECHANISM_OID = "1.2.840.113554.1.2.2";   //$NON-NLS-1$
	private static final String KRB5_PRINCIPALNAMETYPE_OID = "1.2.840.113554.1.2.2.1";        //$NON-NLS-1$
	private String m_userName;
	private SecWinADParameters m_param;
	private boolean m_initialized = false;
	private GSSContext m_context;
	private GSSCredential m_userCreds;
	private GSSManager m_manager;
    private byte[] m_token = new byte[0];
    
	/**
	 * Set the current user name
	 * @param name the current user name
	 */
	public void setName(String name) {
		m_userName = name;
	}

	/**
	 * Get the current user name
	 * @return the current user name
	 */
	public String getName() {
		return m_userName;
	}

	/**
	 * Set the current parameters
	 * @param param the parameters
	 */
	public void setParam(SecWinADParameters param) {
		m_param = param;
	}

	/**
	 * Get current parameters
	 * @return the parameters
	 */
	public SecWinADParameters getParam() {
		return m_param;
	}
	
	/**
	 * Set the token
	 * @param token the new token.
	 */
	public void setToken(byte[] token) {
		m_token = token;
	}
	
	/**
	 * Set the credential of the current user.
	 * @param userCreds the credential of the current user
	 */
	public void setCredential(GSSCredential userCreds) {
		m_userCreds = userCreds;
	}

	/**
	 * Set user-provided manager
	 * @param manager
	 */
	public void setManager(GSSManager manager) {
		m_manager = manager;
	}

	/**
	 * Executes this action.
	 * If the context hasn't been initialized yet, the function first initializes it, based on the provided
	 * credentials (or else the default ticket granting ticket.)
	 * An outbound token (response to the server) is returned.
	 *
	 * @return an outbound security token or null if the negotiation has completed
	 * @see java.security.PrivilegedAction#run()
	 */
	@Override
    public Object run() {
		try {
			// On the first call the manager, names, credential and context are built; later calls
			// reuse the context and only feed the next server token into it.
			if( !m_initialized ) {
                // Create a GSSManager for the Kerberos V5 mechanism
				if( m_manager == null )
					m_manager = GSSManager.getInstance();

				// Retrieve the Kerberos V5 mechanism oid
				Oid krb5Mechanism = new Oid( KRB5_MECHANISM_OID );

				// Retrieve the name of the Service Principal (CMS)
				Oid krb5PrincipalNameType = new Oid( KRB5_PRINCIPALNAMETYPE_OID );
				// The server name comes from m_param, so setParam must be called before the first
				// run or this line throws NullPointerException.
				GSSName serverName = m_manager.createName( m_param.m_SERVER_SSPI_SPN, 
						krb5PrincipalNameType );

				// Acquire credential the first time...
				if( m_userCreds == null ) {
					GSSName userName = m_manager.createName( 
							getName(), 
							GSSName.NT_USER_NAME );
					m_userCreds = m_manager.createCredential( 
							userName, 
							GSSCredential.INDEFINITE_LIFETIME, 
							krb5Mechanism, 
							GSSCredential.INITIATE_ONLY );
				}

				m_context = m_manager.createContext(
						serverName, 
						krb5Mechanism, 
						m_userCreds, 
						GSSContext.INDEFINITE_LIFETIME );
				// The flag is set before the mutual-auth and delegation requests, so a
				// GSSException from those leaves the action initialized and later runs skip setup.
				m_initialized = true;				
				m_context.requestMutualAuth( true );
				// Credential delegation is requested only when the parameters ask for the security
				// context to be cached.
				if( m_param.m_CACHE_SECCONTEXT == true )
					m_context.requestCredDeleg( true );
			}
			byte[] outToken = null;
			
			// Once the context is established, every later run returns null, which callers read as
			// the end of the negotiation.
			if( m_context.isEstablished() ) {
				return null;
			}

			// Set the token into the context and extract the out token.
			if( m_token == null )
				m_token = new byte[0];
			// A null token is replaced by an empty array so that the first call, which has no
			// server reply yet, starts the exchange.
			outToken = m_context.initSecContext( 
					m_token, 
					0, 
					m_token.length );		
			if( LOG.isDebugEnabled() && m_context.isEstablished() ) {
				if( m_context.getCredDelegState() == true )
					LOG.debug("context state: CredDeleg is on");
				else
					LOG.debug("context state: CredDeleg is off");
				if( m_context.getMutualAuthState() == true )
					LOG.debug("context stat: MutualAuth is on");
				else
					LOG.debug("context stat: MutalAuth is off");
			}
			return outToken;
			
		} catch (GSSException e) {
			LOG.error("LoginContext failed. " + e.getMessage(), e);
			// The exception is returned instead of thrown, so callers must check whether the
			// result is a byte array, null or a GSSException.
			return e;			
		}	
	}

    /**
     * Release all resources allocated by this action.
     *
     */
	public void release() {
		// If no context was ever created, the token and credential stay as they are; if dispose
		// throws, every field keeps its value.
		if( m_context != null ) {
			try {
				m_context.dispose();
				m_context = null;
				m_userCreds = null;
				m_initialized = false;
				m_token = null;
			} catch (GSSException e) {
                LOG.error("Can't dispose LoginContext. " + e.getMessage(), e);				
			}			
		}
	}

	/**
	 * This method is called as a part of the garbage collection for this object.  The
	 * main purpose of this method is to release the Kerberos resources.    
	 * 
	 * @see java.lang.Object#finalize()
	 * @throws Throwable except under rare conditions.
	 */
	@Override
    protected void finalize()
		throws Throwable
	{
		// release runs inside try so that super.finalize is called even if release throws.
		try {
            release();
		} finally {
			super.finalize();
		}
	}
    
}
