/*
 * Drives the client side of a Kerberos GSS-API context setup as a PrivilegedAction. Each run()
 * takes the token last handed in through setToken and returns the next token to send, the byte[]
 * that initSecContext produced. The first run lazily builds the manager, the server name from the
 * parameter object's service principal, the user credential unless one was supplied, and the
 * context. It then requests mutual authentication and, when the parameters ask for context
 * caching, credential delegation. Callers set name and param first, loop setToken and run, and
 * call release to dispose the context so the next run starts over.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.security.PrivilegedAction;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

public class LDAPAction
  implements PrivilegedAction
{
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.ldap.internal.LDAPAction");
  /**
   * Standard object identifiers for the Kerberos v5 mechanism and its principal name type; run
   * builds its Oid objects from the same literal strings.
   */
  private static final String KRB5_MECHANISM_OID = "1.2.840.113554.1.2.2";
  private static final String KRB5_PRINCIPALNAMETYPE_OID = "1.2.840.113554.1.2.2.1";
  private String m_userName;
  private LDAPKerberosParameters m_param;
  private boolean m_initialized = false;
  private GSSContext m_context;
  private GSSCredential m_userCreds;
  private GSSManager m_manager;
  /**
   * Starts empty so the first initSecContext call sends no input token.
   */
  private byte[] m_token = new byte[0];
  
  public void setName(String name)
  {
    this.m_userName = name;
  }
  
  public String getName()
  {
    return this.m_userName;
  }
  
  public void setParam(LDAPKerberosParameters param)
  {
    this.m_param = param;
  }
  
  public LDAPKerberosParameters getParam()
  {
    return this.m_param;
  }
  
  public void setToken(byte[] token)
  {
    this.m_token = token;
  }
  
  public void setCredential(GSSCredential userCreds)
  {
    this.m_userCreds = userCreds;
  }
  
  public void setManager(GSSManager manager)
  {
    this.m_manager = manager;
  }
  
  public Object run()
  {
    try
    {
      if (!this.m_initialized)
      {
        if (this.m_manager == null) {
          this.m_manager = GSSManager.getInstance();
        }
        Oid krb5Mechanism = new Oid("1.2.840.113554.1.2.2");
        
        Oid krb5PrincipalNameType = new Oid("1.2.840.113554.1.2.2.1");
        
        GSSName serverName = this.m_manager.createName(this.m_param.m_SERVER_SSPI_SPN, krb5PrincipalNameType);
        if (this.m_userCreds == null)
        {
          GSSName userName = this.m_manager.createName(getName(), GSSName.NT_USER_NAME);
          // Integer.MAX_VALUE is GSSCredential.INDEFINITE_LIFETIME and usage 1 is
          // GSSCredential.INITIATE_ONLY, so the credential can only start contexts, not accept
          // them.
          this.m_userCreds = this.m_manager.createCredential(userName, Integer.MAX_VALUE, krb5Mechanism, 1);
        }
        // Integer.MAX_VALUE is GSSContext.INDEFINITE_LIFETIME.
        this.m_context = this.m_manager.createContext(serverName, krb5Mechanism, this.m_userCreds, Integer.MAX_VALUE);
        
        this.m_initialized = true;
        // GSS-API honours these requests only before the first initSecContext call, so they sit
        // inside the one-time setup block.
        this.m_context.requestMutualAuth(true);
        if (this.m_param.m_CACHE_SECCONTEXT) {
          this.m_context.requestCredDeleg(true);
        }
      }
      byte[] outToken = null;
      // A null return means the context was already established before this call; initSecContext
      // is not called again.
      if (this.m_context.isEstablished()) {
        return null;
      }
      // release sets the token to null, so this turns a missing token into an empty input instead
      // of failing on length.
      if (this.m_token == null) {
        this.m_token = new byte[0];
      }
      outToken = this.m_context.initSecContext(this.m_token, 0, this.m_token.length);
      // Delegation and mutual-auth state are meaningful only once the context is established, so
      // they are logged only then.
      if ((LOG.isDebugEnabled()) && 
        (this.m_context.isEstablished()))
      {
        if (this.m_context.getCredDelegState()) {
          LOG.debug("context state: CredDeleg is on");
        } else {
          LOG.debug("context state: CredDeleg is off");
        }
        if (this.m_context.getMutualAuthState()) {
          LOG.debug("context stat: MutualAuth is on");
        } else {
          LOG.debug("context stat: MutalAuth is off");
        }
      }
      return outToken;
    }
    catch (GSSException e)
    {
      LOG.error("LoginContext failed. " + e.getMessage(), e);
      // The exception is returned, not thrown, so callers must check whether the result is a
      // byte[] or a GSSException.
      return e;
    }
  }
  
  /**
   * Also clears a credential given through setCredential, so a later run builds one from the user
   * name unless setCredential is called again. The manager is kept for reuse.
   */
  public void release()
  {
    if (this.m_context != null) {
      try
      {
        this.m_context.dispose();
        this.m_context = null;
        this.m_userCreds = null;
        this.m_initialized = false;
        this.m_token = null;
      }
      catch (GSSException e)
      {
        LOG.error("Can't dispose LoginContext. " + e.getMessage(), e);
      }
    }
  }
  
  protected void finalize()
    throws Throwable
  {
    try
    {
      release();
    }
    finally
    {
      super.finalize();
    }
  }
}
