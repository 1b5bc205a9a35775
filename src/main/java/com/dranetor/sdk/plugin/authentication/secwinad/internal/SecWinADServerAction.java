package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.security.PrivilegedAction;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;

/**
 * Server side of the Kerberos exchange; one instance holds one context across several run calls.
 */
public class SecWinADServerAction implements PrivilegedAction {
	
	private static final ILogger LOG = LoggerManager.getLogger(SecWinADServerAction.class.getName());
	private byte[] m_token = null;
	private GSSContext m_context = null;

	/**
	 * Set the token
	 * @param token the new token.
	 */
	public void setToken(byte[] token) {
		m_token = token;
	}
	
	/**
	 * Executes this action.
	 * If the context hasn't been initialized yet, the function first initializes it.
     * The final delegated credential of the client is returned.
	 *
	 * @return the delegated user credential
	 * @see java.security.PrivilegedAction#run()
	 */
	@Override
	public Object run() {
		try {
			// Create the server
			if( m_context == null ) {
				GSSManager manager = GSSManager.getInstance();
				// If null is supplied as credential, a default server credential is usable.
				m_context = manager.createContext( (GSSCredential)null );
			}
			
			if( !m_context.isEstablished() ) {
				// Negotiating token
				// Set the token into the context and extract the out token.
				byte[] outToken = 
					m_context.acceptSecContext( m_token, 0, m_token.length );
				return outToken;
			} else {
				// Context has been established. Delegate the credential
				if( LOG.isDebugEnabled() ) {				
					LOG.debug("context state: getCredDelegState() retuned " + m_context.getCredDelegState()); 									
					LOG.debug("context state: getMutualAuthState() retuned " + m_context.getMutualAuthState()); 
				}
				// The client credential is available only if the client asked for delegation; the
				// context is kept so later calls return it again.
				return m_context.getDelegCred();
			}
		} catch (GSSException e) {
			LOG.error("SecWinADServerAction.run(): " + e.getMessage());  
			// Failures are returned, not thrown, and this log call leaves out the stack trace.
			return e;			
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
		try {
            if( m_context != null ) {
	            try {
					m_context.dispose();
	            	m_context = null;
					m_token = null;
	            } catch (GSSException e) {
					LOG.error("SecWinADServerAction.finalize(): " + e.getMessage(), e);				
	            }            	
            }
		} finally {
			super.finalize();
		}
	}
		
}
