/*
 * Wraps a ManagedSession for ping token callbacks. It gives the session ID and the session's token
 * with its leading host part removed, and stores a new token with the session's APS name and "@"
 * prefixed. The delete flag starts false, and only setDeleteMe changes it, setting it to true.
 */
package com.dranetor.enterprise.ocaframework;

import com.dranetor.celib.uri.OcaURI;
import com.dranetor.sdk.occa.security.internal.TokenReader;

class PingTokenCallback implements IPingTokenCallback
{
    private ManagedSession _ms;
    private String _sessionID;
    private boolean _deleteFlag;
    
    PingTokenCallback(ManagedSession managedSession)
    {
        _ms = managedSession;
        // This constructor reads the session ID from the session's URI; the two-argument
        // constructor takes it as given.
        _sessionID = OcaURI.getString(_ms.getURI(), PropertyIDs.SESSIONID);
        _deleteFlag = false;
    }
    
    PingTokenCallback(ManagedSession managedSession, String sessionId)
    {
        _ms = managedSession;
        _sessionID = sessionId;
        _deleteFlag = false;
    }
       
    public String getSessionID()
    {
        return _sessionID;
    }
    
    public String getFailoverTokenNoHost()
    {
       return getRealToken(_ms.getToken());                            
    }

    public void setFailoverTokenNoHost(String tokenWithoutHost)
    {
        String token = makeToken(tokenWithoutHost);
        _ms.setToken(token);
    }

    public boolean isDeleteFlagSet()
    {
       return _deleteFlag;
    }

    public void setDeleteMe()
    {
        _deleteFlag = true;
    }
    
    ManagedSession getManagedSession()
    {
    	return _ms;
    }
    
    // remove prepended host name on the token
    private String getRealToken(String token)
    {         
        // TokenReader strips the leading part that makeToken prepends when a token is stored.
        return TokenReader.extractTokenWithoutLeadingCMS(token);
    }
    
    // prepend a host name in front of the real token to be passed to _ms.setToken()
    private String makeToken(String realToken)
    {              
        // For example, APS "hostA" and real token "t" give "hostA@t".
        return _ms.getAPS() + "@" + realToken;        
    }
    
}
