/*
 * Creates security sessions by logon, by session ID or for a server. Each logon variant checks its
 * arguments where it checks any and settles on a CMS name, either passed in or read by TokenReader
 * from the front of a logon token. It then asks the SecurityFactory singleton for a logon service
 * bound to that CMS and hands the logon itself to that service. The ISecurityMgr methods use
 * makeLogonService, while the "2" methods use makeLogonService2 and accept a nullable
 * logon-information object. Token overloads without a CMS chain into the overloads that take one,
 * and the only shared state is the static logger.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.IEnterpriseLogonInformation;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSManager;

/**
 * Implementation of ISecurityMgr.
 */
@SuppressWarnings("deprecation")
class SecurityMgr implements ISecurityMgr, ISecurityMgr2
{
    /** Logger. */
    private static final ILogger LOG = LoggerManager
            .getLogger("com.dranetor.sdk.occa.security.internal.SecurityMgr");

    /**
     * Derives the CMS from the token itself and then delegates to the three-argument overload, so
     * the token is checked twice on this path.
     */
    @Override
    public ISecuritySession logonWithToken(String token, String socksURI)
            throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("logonWithToken()");
        }
        // Null and empty tokens are rejected before parsing, and InvalidLogonToken carries the
        // original value, which may be null.
        if (token == null || token.length() <= 0)
        {
            LOG.error("logonWithToken(): invalid logon token");
            throw new SDKException.InvalidLogonToken(token);
        }

        // The result is used with isEmpty directly, so this code relies on extractLeadingCMS
        // returning a non-null string.
        String aps = TokenReader.extractLeadingCMS(token);
        // An empty CMS name is reported as an invalid "token" argument here, while the logonInfo
        // overload below throws InvalidLogonToken for the same case.
        if (aps.isEmpty())
        {
            // The logon token does not contain a CMS name.
            throw new SDKException.InvalidArg("token");
        }

        // The extracted CMS is non-empty at this point, so the callee's trustedCMS check always
        // passes on this path.
        return logonWithToken(aps, token, socksURI);
    }

    /**
     * The caller names the CMS here, and this code does not compare it with any CMS held inside
     * the token.
     */
    @Override
    public ISecuritySession logonWithToken(String trustedCMS, String token,
            String socksURI) throws SDKException
    {
        // The isDebugEnabled guard keeps the string concatenation from running when debug output
        // is off.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("logonWithToken(): aps=" + trustedCMS);
        }
        // The CMS is checked before the token, so a call with both invalid reports
        // InvalidArg("trustedCMS").
        if (trustedCMS == null || trustedCMS.length() <= 0)
        {
            throw new SDKException.InvalidArg("trustedCMS");
        }

        if (token == null || token.length() <= 0)
        {
            LOG.error("logonWithToken(): invalid logon token");
            throw new SDKException.InvalidLogonToken(token);
        }

        // A logon service is requested from the factory on each call.
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(
                trustedCMS);
        // Any SDKException from the logon service reaches the caller unchanged.
        return logon.logonWithToken(token);
    }

    /**
     * Works like the token-only overload but carries logonInfo through, and it logs and throws
     * InvalidLogonToken when no CMS name is found.
     */
    @Override
    public ISecuritySession logonWithToken(String token, String socksURI,
            IEnterpriseLogonInformation logonInfo) throws SDKException
    {
        if (token == null || token.length() <= 0)
        {
            LOG.error("logonWithToken(): invalid logon token");
            throw new SDKException.InvalidLogonToken(token);
        }

        String aps = TokenReader.extractLeadingCMS(token);
        if (aps.isEmpty())
        {
            // The logon token does not contain a CMS name.
            LOG.error("logonWithToken(): invalid logon token");
            throw new SDKException.InvalidLogonToken(token);
        }

        // logonInfo is passed on as given, with no null test on this path.
        return logonWithToken(aps, token, socksURI, logonInfo);
    }

    /**
     * The arguments are checked before the debug log, so a rejected call writes no debug line.
     */
    @Override
    public ISecuritySession logonWithToken(String trustedCMS, String token,
            String socksURI, IEnterpriseLogonInformation logonInfo)
            throws SDKException
    {
        if (trustedCMS == null || trustedCMS.length() <= 0)
        {
            throw new SDKException.InvalidArg("trustedCMS");
        }

        if (token == null || token.length() <= 0)
        {
            LOG.error("logonWithToken(): invalid logon token");
            throw new SDKException.InvalidLogonToken(token);
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("logonWithToken(): aps=" + trustedCMS);
        }
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(
                trustedCMS);
        // logonInfo goes to the service as given, whereas logonWithToken2 picks the service
        // overload by testing it for null.
        return logon.logonWithToken(token, logonInfo);
    }

    /**
     * The GSS-API credential and manager go to the service unchanged along with the auth value,
     * and this method checks no argument.
     */
    @Override
    public ISecuritySession userLogon(GSSCredential userCreds,
            GSSManager manager, String aps, String socksURI, String cluster,
            String auth) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            // The message records the server, auth, cluster and SOCKS URI but not the credentials.
            LOG.debug("userLogon(): aps=" + aps + ",auth=" + auth
                    + ",cluster=" + cluster + ",socketsURI=" + socksURI);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(aps);
        return logon.userLogon(userCreds, manager, auth);
    }

    /**
     * Follows the GSS overload above, with LogonInfo also forwarded unchanged.
     */
    @Override
    public ISecuritySession userLogon(GSSCredential userCreds,
            GSSManager manager, String aps, String socksURI, String cluster,
            String auth, IEnterpriseLogonInformation LogonInfo)
            throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("userLogon(): aps=" + aps + ",auth=" + auth
                    + ",cluster=" + cluster + ",socketsURI=" + socksURI);
        }

        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(aps);
        return logon.userLogon(userCreds, manager, auth, LogonInfo);
    }

    /**
     * This method checks no argument, so null or empty user, password or auth values reach the
     * logon service as they are.
     */
    @Override
    public ISecuritySession userLogon(String user, String pwd, String aps,
            String socksURI, String cluster, String auth) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            // The message includes the user name but leaves the password out.
            LOG.debug("userLogon(): user=" + user + ",aps=" + aps + ",auth="
                    + auth + ",cluster=" + cluster + ",socketsURI=" + socksURI);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(aps);
        return logon.userLogon(user, pwd, auth);
    }

    /**
     * Follows the previous overload with the CMS named server and logonInfo forwarded, though the
     * log still labels the CMS as aps.
     */
    @Override
    public ISecuritySession userLogon(String user, String pwd, String server,
            String socksURI, String cluster, String auth,
            IEnterpriseLogonInformation logonInfo) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("userLogon(): user=" + user + ",aps=" + server + ",auth="
                    + auth + ",cluster=" + cluster + ",socketsURI=" + socksURI);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(
                server);
        return logon.userLogon(user, pwd, auth, logonInfo);
    }

    /**
     * Follows the same flow but calls userLogonToSpecificCMS on the service, so any difference
     * from userLogon lies in the service.
     */
    @Override
    public ISecuritySession userLogonToSpecificCMS(String user, String pwd,
            String server, String socksURI, String cluster, String auth,
            IEnterpriseLogonInformation logonInfo) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("userLogonToSpecificCMS(): user=" + user + ",aps="
                    + server + ",auth=" + auth + ",cluster=" + cluster
                    + ",socketsURI=" + socksURI);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(
                server);
        return logon.userLogonToSpecificCMS(user, pwd, auth, logonInfo);
    }

    /**
     * Nothing is logged or checked here, and only user, password and logonInfo reach the service
     * chosen by server.
     */
    @Override
    public ISecuritySession trustedLogon(String user, String password,
            String server, String socksURI, String cluster,
            IEnterpriseLogonInformation logonInfo) throws SDKException
    {
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService(
                server);
        return logon.trustedLogon(user, password, logonInfo);
    }

    /**
     * Builds a session from an existing session ID through the factory, without any logon service.
     */
    @Override
    public ISecuritySession getSession(String sessionID) throws SDKException
    {
        return SecurityFactory.getFactory().makeSecuritySession(sessionID);
    }

    /**
     * Both aps and cluster go to the factory here.
     */
    @Override
    public ISecuritySession getServerSession(String aps, String cluster)
            throws SDKException
    {
        return SecurityFactory.getFactory().makeServerSession(aps, cluster);
    }

    /**
     * Each call returns a new EnterpriseLogonInformation, so callers never share one through this
     * method.
     */
    @Override
    public IEnterpriseLogonInformation createLogonInfo()
    {
        return new EnterpriseLogonInformation();
    }

    /**
     * Passing null here later selects the logon-service overload that takes no logon information.
     */
    @Override
    public ISecuritySession logonWithToken2(String token) throws SDKException
    {
        return logonWithToken2(token, null);
    }

    @Override
    public ISecuritySession logonWithToken2(String token,
            IEnterpriseLogonInformation logonInfo) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("logonWithToken2()");
        }
        // Unlike the ISecurityMgr token methods, this rejection writes no error log.
        if (token == null || token.length() <= 0)
        {
            throw new SDKException.InvalidLogonToken(token);
        }

        // The same TokenReader step as above, but the service comes from makeLogonService2.
        String cms = TokenReader.extractLeadingCMS(token);
        if (cms.isEmpty())
        {
            // The logon token does not contain a CMS name.
            throw new SDKException.InvalidArg("token");
        }

        ILogonService logon = SecurityFactory.getFactory().makeLogonService2(
                cms);
        // For example, logonWithToken2(t) passes null, so logon.logonWithToken(t) runs, and a
        // non-null info runs logon.logonWithToken(t, info) instead.
        return logonInfo == null ? logon.logonWithToken(token)
                : logon.logonWithToken(token, logonInfo);
    }

    @Override
    public ISecuritySession userLogon2(String user, String pwd, String server,
            String cluster, String auth) throws SDKException
    {
        // Passing null here makes the overload below call the three-argument userLogon.
        return userLogon2(user, pwd, server, cluster, auth, null);
    }

    @Override
    public ISecuritySession userLogon2(String user, String pwd, String server,
            String cluster, String auth, IEnterpriseLogonInformation logonInfo)
            throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("userLogon()2: user=" + user + ",cms=" + server
                    + ",auth=" + auth + ",cluster=" + cluster);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService2(
                server);
        // Applies the same null-based choice of service overload as logonWithToken2.
        return logonInfo == null ? logon.userLogon(user, pwd, auth) : logon
                .userLogon(user, pwd, auth, logonInfo);
    }

    /**
     * This GSS variant always calls the three-argument service userLogon.
     */
    @Override
    public ISecuritySession userLogon2(GSSCredential userCreds,
            GSSManager manager, String aps, String cluster, String auth)
            throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("userLogon(): aps=" + aps + ",auth=" + auth
                    + ",cluster=" + cluster);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService2(
                aps);
        return logon.userLogon(userCreds, manager, auth);
    }

    /**
     * logonInfo is forwarded even when null, unlike the password userLogon2, which tests it to
     * pick an overload.
     */
    @Override
    public ISecuritySession userLogon2(GSSCredential userCreds,
            GSSManager manager, String aps, String cluster, String auth,
            IEnterpriseLogonInformation logonInfo) throws SDKException
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("userLogon(): aps=" + aps + ",auth=" + auth
                    + ",cluster=" + cluster);
        }
        // TODO handle cluster name
        ILogonService logon = SecurityFactory.getFactory().makeLogonService2(
                aps);
        return logon.userLogon(userCreds, manager, auth, logonInfo);
    }

    @Override
    public ISecuritySession getSession2(String sessionID) throws SDKException
    {
        // Works like getSession but goes through makeSecuritySession2.
        return SecurityFactory.getFactory().makeSecuritySession2(sessionID);
    }
}
