package com.dranetor.sdk.plugin.authentication.secwinad.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Call back handler supplying the user name and password.
 * 
 */
public class SecWinADCallBackHandler implements CallbackHandler {

	private String m_userName;
	private String m_password;
	private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.plugin.authentication.ldap.internal.SecWinADCallBackHandler"); //$NON-NLS-1$
    
    /**
     * Set the user name
     * @param userName the current user name
     */
	public void setUserName(String userName) {
		m_userName = userName;
	}
	
    /**
     * Set the password.
     * @param password the current password for the user.
     */
	public void setPassword(String password) {
		m_password = password;
	}
	
	/**
	 * Fill the callbacks with information.  Either the user name, or the password.
	 */
	@Override
    public void handle(Callback[] callbacks)
			throws IOException, UnsupportedCallbackException {
                
		// Callbacks are filled in array order; the first callback of an unknown type stops the
		// loop and leaves the rest unfilled.
		for(int i=0; i<callbacks.length;i++) {

			if (callbacks[i] instanceof NameCallback) {
                NameCallback nc = (NameCallback)callbacks[i];
                // The stored name is passed on as is, even when setUserName was never called and
                // it is still null.
                nc.setName(m_userName);
			} else if (callbacks[i] instanceof PasswordCallback) {
				PasswordCallback pc = (PasswordCallback)callbacks[i];
				// A missing password reaches the callback as null and is not turned into an empty
				// array.
				if( m_password != null )
					pc.setPassword(m_password.toCharArray());
				else			
					pc.setPassword( (char[]) null );
			} else {
                LOG.error("Unexpected callback"); //$NON-NLS-1$
				// The error is logged before throwing so that the unsupported callback type shows
				// in the log even if the caller swallows the exception.
				throw new UnsupportedCallbackException( callbacks[i] );
			}
		}
		

	}

}
