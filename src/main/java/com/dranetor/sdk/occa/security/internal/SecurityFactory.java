/*
 * Holds one process-wide factory that builds the security objects: logon services, sessions, token
 * managers, cache controllers, user info and info managers. Most methods that take a server name
 * pass it through resolvedAps first, so a "localhost" target is replaced by the machine's host
 * name before any object sees it. The methods with a "2" suffix build the NEW session-version
 * variants, and makeLogonTokenMgr2 links a token manager to a session so that refreshed tokens
 * flow back into that session.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecurityInfoMgr;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.properties.IProperties;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

public class SecurityFactory {

    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.SecurityFactory");

    static private SecurityFactory singleton = null;
    static private Object lock = new Object();

    /**
     * The lock makes lazy creation race-free, so concurrent first callers all receive the same
     * instance.
     */
    static public SecurityFactory getFactory() {

        synchronized (lock) {
            if (singleton == null) {
                singleton = new SecurityFactory();
            }
            return (singleton);
        }
    }

    public ISecurityMgr makeSecurityMgr() throws SDKException {
        return(new SecurityMgr());
    }

    /**
     * The host part is compared case-insensitively, so "LocalHost:6400" becomes e.g.
     * "myhost:6400". substring(9) keeps the original text from the colon, because "localhost" is
     * nine characters long. Any other value, or an UnknownHostException, returns the input
     * unchanged, and a null input throws from toLowerCase.
     */
    private String resolvedAps(String aps){
            String aps_l = aps.toLowerCase(Locale.ENGLISH);
            String thisHostName = aps;
            try {
                    if (aps_l.compareTo("localhost")==0) {
                            InetAddress localhostAddr = InetAddress.getLocalHost();
                            String localhostName = localhostAddr.getHostName();
                            thisHostName = localhostName;
                    } else if (aps_l.startsWith("localhost:")){
                            InetAddress localhostAddr = InetAddress.getLocalHost();
                            String localhostName = localhostAddr.getHostName();
                            thisHostName = localhostName + thisHostName.substring(9);
                    }
            } catch (UnknownHostException e) {}
            return thisHostName;
    }

    public ILogonService makeLogonService(String aps) throws SDKException {
        if (LOG.isDebugEnabled()) {
          LOG.debug("makeLogonService(): aps=" + aps);
        }
        return(new LogonService(resolvedAps(aps)));
    }

    public ILogonService makeLogonService2(String cms) throws SDKException {
        if (LOG.isDebugEnabled()){
            LOG.debug("makeLogonService2(): cms=" + cms);
        }
        return new LogonService(resolvedAps(cms),true); //true for new logon service
    }

    public ISecuritySession makeSecuritySession(String aps,String uri,String token,String cluster) throws SDKException {
        // The overloads without the "2" suffix build OLD-version sessions, so their token managers
        // cannot create session tokens.
        return (new SecuritySession(resolvedAps(aps),uri,token,cluster,SessionVersion.OLD));
    }

    public ISecuritySession makeSecuritySession(String aps,String uri,String token,String cluster,IProperties loginInfo) throws SDKException{
            return (new SecuritySession(resolvedAps(aps),uri,token,cluster,loginInfo,SessionVersion.OLD));
    }

    public ISecuritySession makeSecuritySession2(String cms,String uri,String token,String cluster,IProperties loginInfo) throws SDKException{
        return(new SecuritySession(resolvedAps(cms),uri,token,cluster,loginInfo,SessionVersion.NEW));
    }

    /**
     * A session ID is handed to SecuritySession as is, with no host resolution.
     */
    public ISecuritySession makeSecuritySession(String sessionID) throws SDKException{
        return(SecuritySession.makeSession(sessionID));
    }

    public ISecuritySession makeSecuritySession2(String sessionID) throws SDKException{
        return(SecuritySession.makeSession2(sessionID));
    }

    public ISecuritySession makeServerSession(String aps, String cluster) throws SDKException {
            return (new ServerSession(resolvedAps(aps), cluster));
    }

    public ISecuritySession makeServerLogonSession(String aps,String uri,String token,String cluster,IProperties loginInfoBag) throws SDKException {
            return (new ServerLogonSession(resolvedAps(aps),uri,token,cluster,loginInfoBag));
    }

    ISecCacheController makeCacheController (IManagedService handler, ISecuritySession session, boolean useCache) throws SDKException {
            return(new CacheControllerEx(handler, session, useCache));
    }

    ILogonTokenMgr makeLogonTokenMgr(IManagedService handler) throws SDKException {
            return(new LogonTokenMgr(handler));
    }

    ILogonTokenMgr2 makeLogonTokenMgr2(final IManagedService handler,final ISecuritySession2 session2) throws SDKException {
            // When createSessionToken refreshes the default token, this handler rebuilds the full
            // form as "<APS name>@<token>" and stores it on session2, which keeps the session's
            // logon token current.
            LogonTokenUpdateEvent eventHandler = new LogonTokenUpdateEvent() {
                public void logonTokenNoHostUpdated(String tokenWithoutHost) {
                    String newToken = session2.getAPSName() + "@" + tokenWithoutHost;
                    session2.setLogonToken(newToken);
                }
            };
            return(new LogonTokenMgr(handler, eventHandler));
    }

    IUserInfo makeUserInfo(IManagedService handler,IProperties loginInfoBag,ISecuritySession securitySession,boolean noCache) throws SDKException {
            return (new UserInfo(handler,loginInfoBag,securitySession,noCache));
    }

    ISecurityInfoMgr makeSecurityInfoManager(ISecuritySession session) throws SDKException {
            return (new SecurityInfoMgr(session));
    }

}
