/*
 * Performs the accepting side of a GSS-API context handshake as a PrivilegedAction, keeping one
 * context across calls. Callers set the peer's token with setToken and then run the action. While
 * the context isn't established, each run returns the reply token to send back. Once it is
 * established, a run returns the delegated credential instead.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.security.PrivilegedAction;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;

public class LDAPServerAction implements PrivilegedAction {
    private static final ILogger LOG = LoggerManager.getLogger(LDAPServerAction.class.getName());
    
    /**
     * Must be set before each run that happens before establishment, because its length is read
     * directly.
     */
    private byte[] m_token = null;
    private GSSContext m_context = null;
    
    public void setToken(byte[] token) {
        this.m_token=token;
    }
    
    public Object run() {
        try {
            // Created lazily on the first run and then reused, so a multi-round handshake
            // continues on the same context instead of starting over.
            if( m_context==null ) {
              GSSManager manager = GSSManager.getInstance();
              
              // Create a context using the default credential
              m_context = manager.createContext((GSSCredential)null);
            }
            
            if( !m_context.isEstablished() ) {
                byte[] outToken;
                // Per GSS-API, the result may be null when no reply token is needed. The caller
                // learns that the handshake finished only by running the action again and
                // receiving a credential rather than bytes.
                outToken = m_context.acceptSecContext(m_token, 0, m_token.length);
                return outToken;
            } else {
                if( LOG.isDebugEnabled() ) {
                    LOG.debug( "context state: getCredDelegState() retuned " + m_context.getCredDelegState() );
                    LOG.debug( "context state: getMutualAuthState() retuned " + m_context.getMutualAuthState() );
                }
                
                // after successful context establishment we return the delegated credential
                return m_context.getDelegCred();
            }
        } catch (GSSException e) {
            LOG.error("LDAPServerAction.run(): " + e.getMessage());
            // PrivilegedAction.run can't throw checked exceptions, so the exception is returned as
            // the result. Callers must therefore test the returned object's type: byte[],
            // GSSCredential or GSSException.
            return e;
        }
    }
    
    /**
     * Releases the GSS context when the object is collected. The fields are cleared only if
     * dispose succeeds.
     */
    protected void finalize() throws Throwable {
      try {
        if( m_context!=null ) {
          try {
            m_context.dispose();
            m_context=null;
            m_token=null;
          } catch (GSSException e) {
            LOG.error("LDAPServerAction.finalize(): " + e.getMessage(), e);
          }
        }
      }
      finally {
        super.finalize();
      }
    }
}
