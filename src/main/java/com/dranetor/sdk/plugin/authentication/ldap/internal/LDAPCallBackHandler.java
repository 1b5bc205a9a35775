/*
 * Answers JAAS login callbacks with a preset user name and password. setUserName and setPassword
 * must be called before a login module calls handle. handle fills each NameCallback and
 * PasswordCallback and rejects every other kind.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class LDAPCallBackHandler
  implements CallbackHandler
{
  private String m_userName;
  private String m_password;
  private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.ldap.internal.LDAPCallBackHandler");
  
  public void setUserName(String userName)
  {
    this.m_userName = userName;
  }
  
  public void setPassword(String password)
  {
    this.m_password = password;
  }
  
  public void handle(Callback[] callbacks)
    throws IOException, UnsupportedCallbackException
  {
    // Callbacks are handled in order, so those before an unsupported one are already filled when
    // the exception is thrown.
    for (int i = 0; i < callbacks.length; i++) {
      if ((callbacks[i] instanceof NameCallback))
      {
        NameCallback nc = (NameCallback)callbacks[i];
        nc.setName(this.m_userName);
      }
      else if ((callbacks[i] instanceof PasswordCallback))
      {
        PasswordCallback pc = (PasswordCallback)callbacks[i];
        // When no password was set, the callback gets null rather than an empty array.
        if (this.m_password != null) {
          pc.setPassword(this.m_password.toCharArray());
        } else {
          pc.setPassword(null);
        }
      }
      else
      {
        LOG.error("Unexpected callback");
        
        // Throwing ends the loop, leaving any later callbacks unfilled.
        throw new UnsupportedCallbackException(callbacks[i]);
      }
    }
  }
}
