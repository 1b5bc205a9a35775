/*
 * Represents a logged-on session with an APS and converts it to and from a packed string. Sessions
 * are created in two ways. The constructors call init to get a managed service handler and a stub
 * that matches the session version. Alternatively, makeSession, makeSession2 and readExternal
 * decode a packed bag, reuse a cached handler when one matches, and otherwise log on again with
 * the failover token. getSessionID and writeExternal pack the reverse bag that
 * createSerializationBag builds. The handler backs most getters, while rights, cache controllers
 * and user info are built lazily under the instance lock and rebuilt on each call when the nocache
 * system property is present.
 */
package com.dranetor.sdk.occa.security.internal;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.torvevia.sdk.cluster.internal.ClusterObjectCache;
import com.torvevia.sdk.plugin.desktop.common.INameValuePairs;
import com.torvevia.sdk.plugin.desktop.common.internal.NameValuePairs;
import com.dranetor.celib.collections.EmptyCollections;
import com.dranetor.celib.collections.ISimpleCache;
import com.dranetor.celib.collections.ISupportObjectLocal;
import com.dranetor.celib.collections.SimpleCache;
import com.dranetor.celib.conversion.EncodeUtils;
import com.dranetor.celib.conversion.LocaleConversion;
import com.dranetor.celib.digest.HMACGenerator;
import com.dranetor.celib.misc.StringUtil;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.AbstractStubHelper;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.OCAFrameworkException;
import com.dranetor.enterprise.ocaframework.ServerSpec;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.WireOb3Unpacker;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoObjectWireIteratorEx3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStoreEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoWireObjects3Holder;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.info_wire_ob3;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx2Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchEx3Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchExHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionBatchOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.holder.internal.BooleanHolder;
import com.dranetor.sdk.occa.security.ILogonTokenMgr;
import com.dranetor.sdk.occa.security.ISecCacheController;
import com.dranetor.sdk.occa.security.ISecCacheControllerAdmin;
import com.dranetor.sdk.occa.security.ISecRights;
import com.dranetor.sdk.occa.security.ISecRightsAdmin;
import com.dranetor.sdk.occa.security.ISecurityInfoMgr;
import com.dranetor.sdk.occa.security.IUserInfo;
import com.dranetor.sdk.properties.IProperties;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * Basic implementation of {@link ISecuritySession}.
 */
class SecuritySession implements ISecuritySession, ISecuritySession2, Externalizable, ISupportObjectLocal {
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.sdk.occa.security.internal.SecuritySession");
    /**
     * Service handler that most getters delegate to (APS, URI, token, key, server spec). It stays
     * null when init finds no matching cached service, and makeSessionHelper and readExternal
     * check for that null.
     */
    private IManagedService m_handler;
    
    /**
     * Version-specific stub over m_handler: _SessionBatchEx3Proxy for NEW sessions,
     * _SessionExProxy from init, or _SessionBatchEx2Proxy for restored logged-off sessions; logoff
     * and logoff(type) call through it.
     */
    private com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.SessionExOperations m_sessionStub;
    /**
     * Newer cache controller returned by the *Ex getters and cast to the rights and admin
     * interfaces; built once by ensureCacheController.
     */
    private ISecCacheController m_cache;
    /**
     * Older controller returned by getRights, getRightsAdmin, getSecCache and getSecCacheAdmin;
     * rebuilt on every call when m_noCache is set.
     */
    private CacheController m_legacyCache;
    
    private IUserInfo m_userInfo;
    /**
     * -1 means not yet computed; getAPSVersion fills both version fields once and then returns
     * them from here.
     */
    private int m_apsVersionInt = -1;
    private int m_apsMajorVersion = -1;
    
    /**
     * Starts as the shared empty map; callers replace it through setObjectLocals rather than
     * adding to it.
     */
    private Map m_objectLocals = EmptyCollections.MAP;
    private boolean m_sessionLoggedOff;
    private int m_sessionFolderID;
    
    /**
     * Picks the stub class and whether session folder IDs are allowed; init and readExternal set
     * it from the session URI.
     */
    private SessionVersion m_sessionVersion = SessionVersion.OLD;

    /**
     * Suffix that getSessionToken appends to the logon token.
     */
    static final String SESSION_TOKEN_ID = "ONEOFF";
    static final String FAILOVER_TOKEN_ID = "FAILVR";
    static final String SHARED_SESSION_TOKEN_ID = "SHARED";

    /**
     * Properties from logon. setupTimeOffset swaps SI_SERVER_TIMESTAMP for SI_TIME_OFFSET in this
     * bag, and getSessionCUID, getTimeOffset and getClientTypeCUID read from it.
     */
    private IProperties m_logonInfoBag;

    // default locale for the session.
    private int m_sessionlocale;
    /**
     * Set only through setSystemLocale; getSystemLocale throws LocaleNotSet while this is -1 or
     * the user-default id.
     */
    private int m_sessionSystemLocale;

    /**
     * True when the NOCACHE system property exists with any value; it makes user info and the
     * legacy controller be rebuilt per call.
     */
    private boolean m_noCache;
    private static final String NOCACHE = "businessobjects.enterprise.securitysession.nocache";
    /**
     * URI passed to getUnmanagedService when getExecutionInfo looks up the InfoStore service.
     */
    private static final String MAGIC_URI2 = "osca:iiop://;S2SDSCVRY=true";

    /**
     * Unpacks a string from getSessionID back into its parts. SI_APS_NAME, SI_FAILOVER_TOKEN,
     * SESSIONID and SI_CLUSTER_NAME are required; SI_SDK_SESSION_LOCALE, SI_TENANT_ID and
     * SI_SESSION_USER are optional.
     */
    private static SessionParams decodeSerializedSession(String serializedSession) throws SDKException {
        // Null or empty input fails here before any unpacking; any unpack error below is also
        // reported as InvalidArg.
        if (serializedSession == null || serializedSession.length() == 0) {
            throw new SDKException.InvalidArg(serializedSession);
        }
        PropertyBag serializeBag = new SDKPropertyBag();
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(serializedSession);
        try {
            serializeBag.unpack(unpacker);
        } catch (Exception e) {
            throw new SDKException.InvalidArg(serializedSession);
        }
        SessionParams sParams = new SessionParams();

        Property sessionLocaleIDProp = serializeBag.getItem(PropertyIDs.SI_SDK_SESSION_LOCALE);
        if (sessionLocaleIDProp == null) {
            // -1 marks the locale as unset, which isUserDefaultLocale treats as user default.
            sParams.sessionlocaleID = -1;
        }
        else {
            sParams.sessionlocaleID = sessionLocaleIDProp.getInt();
        }
        // Remove SI_SDK_SESSION_LOCALE from the serialized bag before it is
        // used as the logon-info bag
        serializeBag.removeLocal(PropertyIDs.SI_SDK_SESSION_LOCALE);
        sParams.logonBag = serializeBag;

        Property cmsProp = serializeBag.getItem(PropertyIDs.SI_APS_NAME);
        if (cmsProp == null) {
            throw new SDKException.PropertyNotFound("SI_APS_NAME");
        }
        sParams.aps = cmsProp.getString();

        Property tokenProp = serializeBag.getItem(PropertyIDs.SI_FAILOVER_TOKEN);
        if (tokenProp == null) {
            throw new SDKException.PropertyNotFound("SI_FAILOVER_TOKEN");
        }
        // Rebuilds the full token as "aps@token". createSerializationBag stores only the part
        // after '@', so for aps "srv" and stored token "abc" this gives "srv@abc".
        sParams.failOverToken = sParams.aps + '@' + tokenProp.getString();

        Property sessionIdProp = serializeBag.getItem(PropertyIDs.SESSIONID);
        if (sessionIdProp == null) {
            throw new SDKException.PropertyNotFound("SESSIONID");
        }
        Property tenantProp = serializeBag.getItem(PropertyIDs.SI_TENANT_ID);
        OcaURI fullURI;
        // Without a tenant the URI carries only the session id; with one, both the session id and
        // tenant id go into the URI properties.
        if (tenantProp == null) {
            fullURI = new OcaURI(sParams.aps, PropertyIDs.SESSIONID, sessionIdProp.getString());
        }
        else {
            Map<Integer, String> uriProps = new HashMap<Integer, String>(2);
            uriProps.put(PropertyIDs.SESSIONID, sessionIdProp.getString());
            uriProps.put(PropertyIDs.SI_TENANT_ID, tenantProp.getString());
            fullURI = new OcaURI(sParams.aps, uriProps);
        }
        sParams.uri = fullURI.toString();

        Property clusterProp = serializeBag.getItem(PropertyIDs.SI_CLUSTER_NAME);
        if (clusterProp == null) {
            throw new SDKException.PropertyNotFound("SI_CLUSTER_NAME");
        }
        sParams.cluster = clusterProp.getString();

        Property loggedOffProp = serializeBag.getItem(PropertyIDs.SI_SESSION_USER);
        // An absent flag means the session was not logged off when it was packed.
        sParams.sessionLogoff = loggedOffProp != null && loggedOffProp.getBoolean();
        return sParams;
    }

    public static ISecuritySession makeSession(String serializedSession) throws SDKException {
        return makeSessionHelper(serializedSession, SessionVersion.OLD);
    }

    public static ISecuritySession makeSession2(String sessionID) throws SDKException {
        return makeSessionHelper(sessionID, SessionVersion.NEW);
    }

    /**
     * Shared body of makeSession and makeSession2; the version only decides which stub the cached
     * handler must match and which LogonService flavour is used for a fresh logon.
     */
    private static ISecuritySession makeSessionHelper(String sessionID, SessionVersion version) throws SDKException {
        SessionParams sParams = decodeSerializedSession(sessionID);
        Property serverLogonProp = sParams.logonBag.getItem(PropertyIDs.SI_SERVER_LOGON_SESSION);
        // Server-logon sessions skip the cache lookup and go straight to ServerLogonSession with
        // ",SI_SERVER_LOGON_SESSION=1" appended to the URI.
        if (serverLogonProp != null && serverLogonProp.getBoolean()) {
            sParams.uri = sParams.uri.concat(",SI_SERVER_LOGON_SESSION=1");
            return new ServerLogonSession(sParams.aps, sParams.uri, sParams.failOverToken, sParams.cluster, (IProperties) sParams.logonBag, sParams.sessionlocaleID);
        }
        SecuritySession deserializedSession = new SecuritySession(sParams.aps, sParams.uri, sParams.failOverToken, sParams.cluster,
                (IProperties) sParams.logonBag, sParams.sessionlocaleID, true, version);
        // A null handler means init found no cached service, or found one whose URI version
        // differs from the requested one; the session is then rebuilt by a shared-session logon.
        if (deserializedSession.getHandler() == null) // Can't find the cached
                                                      // session
        {
            LogonService ls;
            switch (version) {
            case NEW:
                ls = new LogonService(sParams.aps, true);
                break;
            case OLD:
                ls = new LogonService(sParams.aps);
                break;
            default:
                throw new UnsupportedOperationException();
            }

            // The logon call takes the token without the leading "aps@" part that
            // decodeSerializedSession added.
            String realToken = TokenReader.extractTokenWithoutLeadingCMS(sParams.failOverToken);

            deserializedSession = (SecuritySession) ls.sharedSessionLogon(realToken, sParams.uri);
        }
        // The logon path creates its own session, so the decoded locale is copied onto whichever
        // object is returned.
        deserializedSession.m_sessionlocale = sParams.sessionlocaleID;

        return deserializedSession;
    }

    /**
     * Constructor used when restoring a session. With deserialize true, init may leave m_handler
     * null, and the remaining steps still run. logonInfoBag must be non-null because
     * setupTimeOffset reads it.
     */
    SecuritySession(String aps, String uri, String token, String cluster, IProperties logonInfoBag, int currSessionLocale, boolean deserialize,
            SessionVersion sv) throws SDKException {
        try {
            init(aps, uri, token, cluster, 0, deserialize, sv);
            m_logonInfoBag = logonInfoBag;
            m_sessionLoggedOff = false;
            m_sessionlocale = currSessionLocale;
            setupTimeOffset();
        } catch (OCAFrameworkException e) {
            throw SDKException.map(e);
        }

    }

    /**
     * Same as the constructor below it, but with the session locale left unset (-1).
     */
    SecuritySession(String aps, String uri, String token, String cluster, IProperties logonInfoBag, SessionVersion sv) throws SDKException {
        try {
            init(aps, uri, token, cluster, 0, false, sv);
            m_logonInfoBag = logonInfoBag;
            m_sessionLoggedOff = false;
            m_sessionlocale = -1;
            setupTimeOffset();
        } catch (OCAFrameworkException e) {
            throw SDKException.map(e);
        }
    }

    SecuritySession(String aps, String uri, String token, String cluster, IProperties logonInfoBag, int currSessionLocale, SessionVersion sv)
            throws SDKException {
        try {
            init(aps, uri, token, cluster, 0, false, sv);
            m_logonInfoBag = logonInfoBag;
            m_sessionLoggedOff = false;
            m_sessionlocale = currSessionLocale;

            setupTimeOffset();

        } catch (OCAFrameworkException e) {
            throw SDKException.map(e);
        }

    }

    /**
     * This form stores no logon bag and skips setupTimeOffset, so getSessionCUID, getTimeOffset
     * and getClientTypeCUID need m_logonInfoBag set some other way.
     */
    SecuritySession(String aps, String uri, String token, String cluster, SessionVersion sv) throws SDKException {
        try {
            init(aps, uri, token, cluster, 0, false, sv);
            m_sessionLoggedOff = false;
            m_sessionlocale = -1;
        } catch (OCAFrameworkException e) {
            throw SDKException.map(e);
        }
    }

    /**
     * No-argument constructor needed by Externalizable; readExternal then fills in the state.
     */
    public SecuritySession() {
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes only the packed session string, so readExternal has to rebuild the handler and
        // stub from it.
        out.writeObject(getSessionID());
    }

    /**
     * Restores the state from the packed string. A logged-off session gets an
     * ExpiredSessionHandler; otherwise the cached handler is reused, or a fresh shared-session
     * logon supplies every field.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        String serializedSession = (String) in.readObject();
        SessionParams sParams;

        try {
            sParams = decodeSerializedSession(serializedSession);
        } catch (SDKException e) {
            throw new SDKException.Serialization(e);
        }

        m_sessionLoggedOff = sParams.sessionLogoff;
        m_sessionlocale = sParams.sessionlocaleID;
        m_sessionVersion = SessionCheck.isNewSessionStyle(sParams.uri) ? SessionVersion.NEW : SessionVersion.OLD;

        // The session is marked logged off in the service manager again, and the handler's invoke
        // always throws ManagedLogoffException, so calls that reach it report a logoff instead of
        // contacting the server.
        if (m_sessionLoggedOff) {
            ServiceMgrFactory.getServiceMgr().logoffSession(sParams.uri,
                    new ServerSpec(sParams.aps, "aps", sParams.aps, sParams.cluster));
            m_handler = new ExpiredSessionHandler(new ServerSpec(sParams.aps, "aps", sParams.aps, sParams.cluster), sParams.failOverToken,
                    sParams.uri);
            
            m_sessionStub = (m_sessionVersion == SessionVersion.NEW) ? (SessionExOperations) new _SessionBatchEx3Proxy(m_handler)
                    : new _SessionBatchEx2Proxy(m_handler);
            // It is an expired session. Log off if SessionExOperations is
            // called.
        } else {
            try {
                SessionVersion sv = SessionCheck.getSessionVersion(sParams.uri);
                init(sParams.aps, sParams.uri, sParams.failOverToken, sParams.cluster, 0, true, sv);
                // No matching cached handler: log on again with the failover token and copy each
                // field of the new session into this one, because readExternal must fill the
                // existing instance.
                if (m_handler == null) {
                    // try to connect to server to see if the session
                    // is still available
                    LogonService ls = new LogonService(sParams.aps, m_sessionVersion == SessionVersion.NEW);
                    String realToken = TokenReader.extractTokenWithoutLeadingCMS(sParams.failOverToken);
                    SecuritySession deserializedSession = (SecuritySession) ls.sharedSessionLogon(realToken, sParams.uri);
                    m_handler = deserializedSession.m_handler;
                    m_sessionStub = deserializedSession.m_sessionStub;
                    m_cache = deserializedSession.m_cache;
                    m_legacyCache = deserializedSession.m_legacyCache;
                    m_userInfo = deserializedSession.m_userInfo;
                    m_apsVersionInt = deserializedSession.m_apsVersionInt;
                    m_apsMajorVersion = deserializedSession.m_apsMajorVersion;
                    m_objectLocals = deserializedSession.m_objectLocals;
                    m_sessionLoggedOff = deserializedSession.m_sessionLoggedOff;
                    m_sessionFolderID = deserializedSession.m_sessionFolderID;
                    m_logonInfoBag = deserializedSession.m_logonInfoBag;
                    m_noCache = deserializedSession.m_noCache;
                } else {
                    // Only the cached path keeps the decoded bag; the logon path above takes the
                    // fresh session's bag.
                    m_logonInfoBag = (IProperties) sParams.logonBag;
                }
            } catch (OCAFrameworkException e) {
                throw new SDKException.Serialization(e);
            } catch (SDKException e) {
                throw new SDKException.Serialization(e);
            }
        }

    }

    public String getAPSName() {

        return m_handler.getAPS();
    }

    public int getAPSVersion() throws SDKException {
        return getAPSVersion(false);
    }

    /**
     * Converts the dotted version string into an int: major*100 + minor*10 + build. For example,
     * "12.1.3" gives 1213, or 1200 when majorOnly is set, and "14" gives 1400 because missing
     * parts count as 0.
     */
    public int getAPSVersion(boolean majorOnly) throws SDKException {
        // Checking the cache under the lock lets the string fetch and parsing below run outside
        // it; the second lock keeps the first value stored.
        synchronized (this) {
            if (majorOnly && (m_apsMajorVersion != -1)) {
                return m_apsMajorVersion;
            } else if (!majorOnly && (m_apsVersionInt != -1)) {
                return m_apsVersionInt;
            }
        }
        int major, minor, build;
        String strVer = getAPSVersionString();

        LOG.assertTrue((strVer.length() > 0), "getAPSVersion(): getVersionString should return something");
        int index = strVer.indexOf('.');
        if (index == -1) {
            major = Integer.parseInt(strVer);
        } else {
            major = Integer.parseInt(strVer.substring(0, index));
            // After each part is consumed, strVer holds the rest, so the next block reads the
            // following number. Any text after the third number is ignored.
            strVer = strVer.substring(index + 1);
        }

        if (strVer.length() > 0) {
            index = strVer.indexOf('.');
            if (index == -1) {
                minor = Integer.parseInt(strVer);
            } else {
                minor = Integer.parseInt(strVer.substring(0, index));
                strVer = strVer.substring(index + 1);
            }
        } else
            minor = 0;

        if (strVer.length() > 0) {
            index = strVer.indexOf('.');
            if (index == -1) {
                build = Integer.parseInt(strVer);
            } else {
                build = Integer.parseInt(strVer.substring(0, index));
            }
        } else
            build = 0;
        synchronized (this) {
            if (m_apsMajorVersion == -1) {
                m_apsMajorVersion = major * 100;
            }
            if (m_apsVersionInt == -1) {
                m_apsVersionInt = major * 100 + minor * 10 + build;
            }
        }

        if (majorOnly)
            return m_apsMajorVersion;
        else
            return m_apsVersionInt;
    }

    public String getAPSVersionString() throws SDKException {
        // The cache key leaves the first ServerSpec field empty, so sessions on the same APS and
        // cluster share one cached version string.
        ServerSpec spec = new ServerSpec("", "aps", m_handler.getAPS(), m_handler.getSvr().getCluster());
        try {
            return (String) s_versionCache.get(spec, null, m_apsVersionHelper);
        } catch (ISimpleCache.RefreshException e) {
            // The refresh helper's failure reason is unwrapped and rethrown as the SDKException it
            // carries.
            throw (SDKException) e.getReason();
        }
    }

    public String getClusterName() {

        return m_handler.getSvr().getCluster();
    }

    public IRights getRights() throws SDKException {
        ensureLegacyCacheController();
        return m_legacyCache;
    }

    public IRightsAdmin getRightsAdmin() throws SDKException {
        ensureLegacyCacheController();
        return m_legacyCache;
    }

    public ILogonTokenMgr getLogonTokenMgr() throws SDKException {
        return SecurityFactory.getFactory().makeLogonTokenMgr(m_handler);
    }

    public ICacheController getSecCache() throws SDKException {
        ensureLegacyCacheController();
        return m_legacyCache;
    }

    public ICacheControllerAdmin getSecCacheAdmin() throws SDKException {
        ensureLegacyCacheController();
        return m_legacyCache;
    }

    public IUserInfo getUserInfo() throws SDKException {
        ensureUserInfo();
        return m_userInfo;
    }

    public String getUserURI() {

        return m_handler.getURI();
    }

    public String getLogonToken() {

        return m_handler.getToken();
    }

    public String getSessionToken() {

        // For a logon token "T" this returns "TONEOFF".
        return getLogonToken() + SESSION_TOKEN_ID;
    }

    public boolean isServerLogonSession() {
        return false;
    }

    public synchronized boolean isSessionLoggedOff() {
        return m_sessionLoggedOff;
    }

    /**
     * Asks the service manager about this session's URI and server rather than reading a local
     * flag.
     */
    public synchronized boolean isSessionExpired() {
        return ServiceMgrFactory.getServiceMgr().isSessionExpired(m_handler.getURI(), m_handler.getSvr());
    }

    public void expire() {

        ServiceMgrFactory.getServiceMgr().expireSession(m_handler.getURI(), m_handler.getSvr());
    }

    /**
     * Logs off on the server through the stub, then in the service manager. The flag is set only
     * after both calls succeed, so after an oca_abuse, which is only logged, a later call tries
     * again.
     */
    public synchronized void logoff() {
        try {
            if (m_sessionLoggedOff == false) {
                m_sessionStub.UserLogoff();
                ServiceMgrFactory.getServiceMgr().logoffSession(m_handler.getURI(), m_handler.getSvr());
                m_sessionLoggedOff = true;
            }
        } catch (oca_abuse abuse) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("logoff() failed to logoff, msg=" + abuse.getMessage(), abuse);
            }
        }
    }

    public synchronized int getSessionFolderID() throws SDKException {
        // New-style sessions have no folder ID of their own, so the default of 0 is reported as
        // NotImplemented instead of being returned.
        if ((0 == m_sessionFolderID) && isNewSession()) {
            throw new SDKException.NotImplemented("getSessionFolderID");
        }
        return m_sessionFolderID;
    }

    public synchronized void setSessionFolderID(int folderID) {
        // Folder IDs can only be set on old-style sessions.
        if (isNewSession()) {
            throw new SDKRuntimeException.Unexpected();
        }
        m_sessionFolderID = folderID;
    }

    public String toString() {

        return "(SecuritySession:userInfo=" + m_userInfo + ",apsName=" + getAPSName() + ",userURI=" + getUserURI();

    }

    public ISecurityInfoMgr getSecurityInfoMgr() throws SDKException {
        return SecurityFactory.getFactory().makeSecurityInfoManager(this);
    }

    public ISecRights getRightsEx() throws SDKException {
        ensureCacheController();
        return (ISecRights) m_cache;
    }

    public ISecRightsAdmin getRightsAdminEx() throws SDKException {
        ensureCacheController();
        return (ISecRightsAdmin) m_cache;
    }

    public ISecCacheController getSecCacheEx() throws SDKException {
        ensureCacheController();
        return m_cache;
    }

    public ISecCacheControllerAdmin getSecCacheAdminEx() throws SDKException {
        ensureCacheController();
        return (ISecCacheControllerAdmin) m_cache;
    }

    public boolean isNewSession() {
        return m_sessionVersion == SessionVersion.NEW;
    }

    public ILogonTokenMgr2 getLogonTokenMgr2() throws SDKException {
        return SecurityFactory.getFactory().makeLogonTokenMgr2(m_handler, this);
    }

    public void setLogonToken(String fToken) {
        m_handler.setToken(fToken);
    }

    /**
     * Typed logoff needs the Ex3 stub, which only NEW sessions get. With any other stub, or an
     * unknown type, UnsupportedOperationException escapes, because only oca_abuse is caught.
     */
    public synchronized void logoff(LogoffType type) {
        try {
            if (m_sessionLoggedOff == false) {
                if (!(m_sessionStub instanceof _SessionBatchEx3Proxy)) {
                    throw new UnsupportedOperationException();
                }
                _SessionBatchEx3Proxy stub = (_SessionBatchEx3Proxy) m_sessionStub;
                switch (type) {
                case COMPONENT:
                    stub.ComponentLogoffEx();
                    break;
                case SESSION:
                    stub.SessionLogoffEx();
                    break;
                default:
                    throw new UnsupportedOperationException();
                }

                ServiceMgrFactory.getServiceMgr().logoffSession(m_handler.getURI(), m_handler.getSvr());
                m_sessionLoggedOff = true;
            }
        } catch (oca_abuse abuse) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("logoff(type) failed to logoff, msg=" + abuse.getMessage(), abuse);
            }
        }
    }

    /**
     * Gets the handler and builds the stub. With deserialize set, it only looks in the service
     * manager's cache and leaves m_handler null when nothing is cached or the URI's version
     * differs from desiredSV; in those cases the stub, folder ID and m_noCache stay as they were.
     */
    private void init(String aps, String uri, String token, String cluster, int tempFolderID, boolean deserialize, SessionVersion desiredSV)
            throws OCAFrameworkException, SDKException {
        if (deserialize) {
            m_handler = ServiceMgrFactory.getServiceMgr().getCachedManagedService("NO_ID", "Session",
                    new ServerSpec(aps, "aps", aps, cluster), uri, token, s_securityStubFactory);
            if (m_handler == null) {
                return;
            }
            SessionVersion serializedSessionVersion = SessionCheck.getSessionVersion(uri);
            if (desiredSV != serializedSessionVersion) {
                m_handler = null;
                return;
            }
        } else
            m_handler = ServiceMgrFactory.getServiceMgr().getManagedService("NO_ID", "Session",
                    new ServerSpec(aps, "aps", aps, cluster), uri, token, s_securityStubFactory);
        m_sessionVersion = SessionCheck.getSessionVersion(uri);
        // The version is taken from the URI, not from desiredSV, so the non-deserialize path
        // builds whatever stub the URI calls for.
        m_sessionStub = (SessionExOperations) ((m_sessionVersion == SessionVersion.NEW) ? new _SessionBatchEx3Proxy(m_handler) : new _SessionExProxy(
                m_handler));
        m_sessionFolderID = tempFolderID;

        Properties props = java.lang.System.getProperties();
        String turnCacheOff = props.getProperty(NOCACHE);

        m_noCache = (turnCacheOff != null);

        LOG.info("no cache?" + m_noCache);
    }

    private synchronized void ensureCacheController() throws SDKException {
        if (m_cache == null) {
            // The factory receives !m_noCache, so the no-cache setting is handled inside the
            // controller rather than by rebuilding it here.
            m_cache = SecurityFactory.getFactory().makeCacheController(m_handler, this, !m_noCache);
        }
    }

    private synchronized void ensureUserInfo() throws SDKException {

        // In no-cache mode a new user info object is built on every call; otherwise the first one
        // is kept.
        if (m_noCache) {
            m_userInfo = SecurityFactory.getFactory().makeUserInfo(m_handler, m_logonInfoBag, this, m_noCache);
        }

        else if (m_userInfo == null) {
            m_userInfo = SecurityFactory.getFactory().makeUserInfo(m_handler, m_logonInfoBag, this, m_noCache);
        }
    }

    public IManagedService getHandler() {
        return m_handler;
    }

    public Map getObjectLocals() {
        return m_objectLocals;
    }

    public void setObjectLocals(Map sessionLocals) {
        m_objectLocals = sessionLocals;
    }

    public int getSDKVersion() {
        return s_version;
    }

    /**
     * Determines whether the Locale for this session is set to "user's default"
     * 
     * @return true if the Locale for this session is unset or set to "user's
     *         default", false otherwise
     */
    public boolean isUserDefaultLocale() throws SDKException {
        // -1 (never set) and the user-default id both count as "user default".
        return (m_sessionlocale == -1 || (m_sessionlocale == LocaleConversion.ceLocaleUserDefault.intValue()));
    }

    public boolean isUserDefaultSystemLocale() throws SDKException {
        return (m_sessionSystemLocale == -1 || (m_sessionSystemLocale == LocaleConversion.ceLocaleUserDefault.intValue()));
    }

    /**
     * Sets the locale for this session to "user's default".
     */
    public void setUserDefaultLocale() throws SDKException {
        m_sessionlocale = LocaleConversion.ceLocaleUserDefault.intValue();
    }

    /**
     * Returns the Locale for this session.
     * 
     * @return the Locale for this session.
     * @exception com.dranetor.sdk.exception.SDKException.PropertyNotFound
     *                If the Locale for this session is set to "user's
     *                default".
     * 
     */

    public Locale getLocale() throws SDKException {
        if (isUserDefaultLocale()) {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_LOCALE);
        }
        return LocaleConversion.convertToLocale(m_sessionlocale);
    }

    public Locale getSystemLocale() throws SDKException {
        if (isUserDefaultSystemLocale()) {
            throw new SDKException.LocaleNotSet(getUserInfo().getUserCUID(), getUserInfo().getUserName());
        }
        return LocaleConversion.convertToLocale(m_sessionSystemLocale);
    }

    /**
     * Sets the Locale for this session.
     * 
     * @param value
     *            the Locale for this session.
     * @exception SDKException
     *                If the supplied argument is not valid.
     * 
     */
    public void setLocale(java.util.Locale value) throws SDKException {
        // convertToID returns -1 for a locale it cannot map, and that is turned into InvalidArg
        // naming the locale.
        int localeInt = LocaleConversion.convertToID(value);
        if (localeInt == -1) {
            throw new SDKException.InvalidArg(value.toString());
        } else {
            m_sessionlocale = localeInt;
        }
    }

    public void setSystemLocale(java.util.Locale value) throws SDKException {
        int localeInt = LocaleConversion.convertToID(value);
        if (localeInt == -1) {
            throw new SDKException.InvalidArg(value.toString());
        } else {
            m_sessionSystemLocale = localeInt;
        }
    }

    /**
     * Prefers the user's preferred viewing locale. If the user info lookup does not mark success
     * in hasNoException, it falls back to the system locale and then the session locale, and
     * throws InvalidLocale when the session locale is unset.
     */
    public Locale getEffectivePreferredViewingLocale() throws SDKException {

        Locale effectivePVL = null;

        BooleanHolder hasNoException = new BooleanHolder();
        IUserInfo uinfo = getUserInfo();
        if (uinfo != null) {
            // The cast requires getUserInfo to return this package's UserInfo.
            UserInfo userInfoImpl = (UserInfo) uinfo;
            effectivePVL = userInfoImpl.getPreferredViewingLocaleInternal(hasNoException);
        }

        if (!hasNoException.get()) {
            if (isUserDefaultLocale()) { // no locale set, Neither PVP nor
                                         // Default locale.
                throw new SDKException.InvalidLocale();
            }
            effectivePVL = getSystemLocale();
            if (effectivePVL == null) {
                effectivePVL = getLocale();
            }
        }
        return effectivePVL;
    }

    private static int findSDKVersion() {
        String versionStr = java.lang.System.getProperty("bobj.sdk.version");
        // If the bobj.sdk.version property is absent, the SDK version is 1400; a non-numeric value
        // makes class initialisation fail with NumberFormatException.
        if (versionStr == null) {
            return 1400;
        } else {
            return Integer.parseInt(versionStr);
        }
    }

    /**
     * Builds the bag that serializes this session: a copy of the logon-info
     * bag plus the session id, CMS name, tenant, failover token, cluster,
     * session locale and logged-off flag.
     */
    protected PropertyBag createSerializationBag() {
        PropertyBag collaterals;
        if (m_logonInfoBag != null) {
            // The logon bag is copied so that the user info update and the added items leave
            // m_logonInfoBag unchanged.
            collaterals = ((PropertyBag) m_logonInfoBag).copy();
            if (m_userInfo != null) {
                UserInfo userInfo = (UserInfo) m_userInfo;
                userInfo.updateLogonInfoBag(collaterals);
            }
        } else
            collaterals = new PropertyBag();

        String sessionID = OcaURI.getString(getUserURI(), PropertyIDs.SESSIONID);
        collaterals.addItem(PropertyIDs.SESSIONID, sessionID, 0);

        collaterals.addItem(PropertyIDs.SI_APS_NAME, getAPSName(), 0);
        String tenantID = OcaURI.getString(getUserURI(), PropertyIDs.SI_TENANT_ID);
        if (!StringUtil.isNullOrBlank(tenantID)) {
            collaterals.addItem(PropertyIDs.SI_TENANT_ID, Integer.valueOf(tenantID), 0);
        }

        // Drops everything up to the first '@'; for "srv@abc" this stores "abc". A token without
        // '@' is stored whole because indexOf returns -1.
        String token = getLogonToken().substring(getLogonToken().indexOf("@") + 1);
        collaterals.addItem(PropertyIDs.SI_FAILOVER_TOKEN, token, 0);

        collaterals.addItem(PropertyIDs.SI_CLUSTER_NAME, getClusterName(), 0);
        try {

            // An unset locale (-1) is left out, so decoding maps it back to -1. The user-default
            // id is stored as is, and any other id goes through getLocale and convertToID.
            if (m_sessionlocale != -1) {
                int localeID = LocaleConversion.ceLocaleUserDefault.intValue();
                if (m_sessionlocale != LocaleConversion.ceLocaleUserDefault.intValue()) {
                    Locale currLocale = getLocale();
                    localeID = LocaleConversion.convertToID(currLocale);
                }
                collaterals.addItem(PropertyIDs.SI_SDK_SESSION_LOCALE, localeID, 0);
            }
        } catch (SDKException e) {
            // A locale that cannot be converted is only logged; the bag is still returned without
            // the locale entry.
            if (LOG.isWarnEnabled()) {
                LOG.warn("createSerializationBag() failed to serialize locale, msg=" + e.getMessage(), e);
            }
        }
        // Only a true flag is written; decodeSerializedSession treats absence as false.
        if (m_sessionLoggedOff) {
            collaterals.addItem(PropertyIDs.SI_SESSION_USER, Boolean.TRUE, 0);
        }
        return collaterals;
    }

    /**
     * The packed bag is the session's portable form, which makeSession, makeSession2 and
     * readExternal decode.
     */
    public String getSessionID() {
        PropertyBag serialBag = createSerializationBag();
        IBagPacker packer = new WireOb3Packer();
        return packer.pack(serialBag, 0, 0, true);
    }

    public String getSessionCUID() throws SDKException {
        return m_logonInfoBag.getString(PropertyIDs.SI_SESSION_CUID);
    }

    public long getTimeOffset() throws SDKException {
        return m_logonInfoBag.getLong(PropertyIDs.SI_TIME_OFFSET);
    }

    public String getClientTypeCUID() throws SDKException {
        return m_logonInfoBag.getString(PropertyIDs.SI_LOGON_CLIENT_TYPE);
    }

    /**
     * Placeholder handler for a session restored as logged off: it reports itself dead, ignores
     * setters, and its invoke always throws ManagedLogoffException wrapping a LogonFailover for
     * its APS.
     */
    private static class ExpiredSessionHandler implements IManagedService {
        private ServerSpec m_spec;
        private String m_token;
        private String m_uri;

        public ExpiredSessionHandler(ServerSpec spec, String token, String uri) {
            m_spec = spec;
            m_token = token;
            m_uri = uri;
        }

        public String getAPS() {

            return m_spec.getAPS();
        }

        public IStubHelper getHelper() {

            return null;
        }

        public String getID() {

            return "";
        }

        public String getSvc() {

            return "Session";
        }

        public ServerSpec getSvr() {

            return m_spec;
        }

        public String getToken() {

            return m_token;
        }

        public void setToken(String fToken) {

        }

        public String getURI() {

            return m_uri;
        }

        public byte[] getKey() {
            return null;
        }

        public void setKey(byte[] key) {

        }

        public boolean isDead() {

            return true;
        }

        public String getCookie() {

            return null;
        }

        public void setCookie(String cookie) {

        }

        public void setID(String id) {

        }

        public Object invoke(Method method, Object[] args, Map context) throws Exception {
            throw new IManagedService.ManagedLogoffException(new OCAFrameworkException.LogonFailover(getAPS(), null));
        }

        public void terminate(Exception e) {

        }

    }

    /**
     * Rebuilt whenever m_noCache is set, so each getter then gets a new controller.
     */
    private synchronized void ensureLegacyCacheController() throws SDKException {
        if (m_legacyCache == null || m_noCache) {
            m_legacyCache = new CacheController(m_handler);
        }
    }

    private static class SecurityStubHelper extends AbstractStubHelper {
        /**
         * Tries the stub interfaces from newest to oldest; each BAD_PARAM falls through to the
         * next, and a BAD_PARAM from the oldest propagates.
         */
        public Object narrow(com.dranetor.thirdparty.org.omg.CORBA.Object object) {
            try {
                return SessionBatchEx3Helper.narrow(object);
            } catch (BAD_PARAM e) {
                try {
                    return SessionBatchEx2Helper.narrow(object);
                } catch (BAD_PARAM e2) {
                    try {
                        return SessionBatchExHelper.narrow(object);
                    } catch (BAD_PARAM e3) {
                        return SessionBatchHelper.narrow(object);
                    }
                }
            }
        }

        public void release(Object object) {
            ((SessionBatchOperations) object).free();
        }
    }

    private static class SecurityStubHelperFactory implements IManagedService.IHelperFactory {
        /**
         * A single helper instance is handed to every caller of makeHelper.
         */
        private final SecurityStubHelper m_securityStubHelper = new SecurityStubHelper();

        public IManagedService.IStubHelper makeHelper() {

            return m_securityStubHelper;
        }
    }

    /**
     * Static fields initialise in textual order, so LOG above exists before these run.
     */
    private static final int s_version = findSDKVersion();
    private static final SecurityStubHelperFactory s_securityStubFactory = new SecurityStubHelperFactory();
    /**
     * Caches APS version strings keyed by ServerSpec; CMSVersionCacheHelper fetches them on a
     * miss.
     */
    private static final ISimpleCache s_versionCache = new SimpleCache(new HashMap(), -1);
    private static ISimpleCache.IRefreshHelper m_apsVersionHelper = CMSVersionCacheHelper.getInstance();

    /**
     * Maps each EnterpriseNode object's SI_CUID to its SI_PLACEHOLDERS as name-value pairs, or to
     * null when it has none. It returns an empty map when no InfoStore service is available, and
     * throws ObjectNotFound when the query finds no usable node.
     */
    public Map getExecutionInfo() throws SDKException {
        InfoStoreEx3 stub = null;
        try {
            com.dranetor.thirdparty.org.omg.CORBA.Object obj = ServiceMgrFactory.getServiceMgr().getUnmanagedService("InfoStore", m_handler.getSvr(), MAGIC_URI2);
            if (obj == null) {
                // not connected
                return new HashMap();
            }
            stub = InfoStoreEx3Helper.narrow(obj);
            LOG.assertNotNull(stub, "stub is null.");
            InfoWireObjects3Holder out = new InfoWireObjects3Holder();
            InfoObjectWireIteratorEx3Holder itrHolder = new InfoObjectWireIteratorEx3Holder();
            List<PropertyBag> props = null;
            try {
                String query = "select si_cuid, si_placeholders from ci_systemobjects where si_kind = 'EnterpriseNode'";
                // The first batch arrives in out and an iterator in itrHolder; the iterator is
                // only read when the first batch is non-empty.
                stub.queryEx3(1400, 0, query, out, itrHolder);
                info_wire_ob3[] objects = out.value;
                if (objects.length != 0) {
                    InfoObjectWireIteratorEx3 itr = itrHolder.value;
                    props = new ArrayList<PropertyBag>();
                    IBagUnpacker unpacker = new WireOb3Unpacker();
                    unpackToBag(objects, unpacker, props);
                    if (itr != null) {
                        com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder moreData = new com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder();
                        // Fetches more batches into the same holder until the server reports there
                        // is no more data.
                        do {
                            itr.getNextBatchEx3(1400, out, moreData);
                            // Uses the batch just written to out.value.
                            unpackToBag(out.value, unpacker, props);
                        } while (moreData.value);
                    }
                }
            } catch (oca_abuse abuse) {
                LOG.warn("SecuritySession.getExecutionInfo(): server error", abuse);
                throw SDKException.map(abuse);
            } finally {
                // The server-side iterator is released even when the query fails; the stub itself
                // is released in the outer finally.
                if (itrHolder.value != null) {
                    itrHolder.value.free();
                }
            }// try-finally

            if (props == null || props.size() == 0) {
                throw new SDKException.ObjectNotFound("EnterpriseNode");
            }
            Map<String, INameValuePairs> ret = new HashMap<String, INameValuePairs>(props.size());
            for (PropertyBag node : props) {
                String cuid = node.getString(PropertyIDs.SI_CUID);
                PropertyBag bag = node.getPropertyBag(PropertyIDs.SI_PLACEHOLDERS);
                INameValuePairs placeholders = null;
                if (bag != null) {
                    placeholders = new NameValuePairs(bag);
                }
                ret.put(cuid, placeholders);
            }
            return ret;
        } catch (OCAFrameworkException e) {
            throw SDKException.map(e);
        } finally {
            if (stub != null) {
                try {
                    stub.free();
                } catch (SystemException e) {
                    LOG.warn("find(): failed to release resource", e);
                }
            }
        }
    }

    // Unpacks every wire object with a non-zero uid into a new bag, adding its name and id.
    private void unpackToBag(info_wire_ob3[] objects, IBagUnpacker unpacker, List<PropertyBag> props) {
        for (info_wire_ob3 object : objects) {
            if (object.uid != 0) {
                PropertyBag newBag = new SDKPropertyBag();
                unpacker.initialize(object.propBag);
                newBag.unpack(unpacker);
                newBag.setProperty(com.dranetor.enterprise.ocaframework.PropertyIDs.SI_NAME, object.name);
                newBag.setProperty(com.dranetor.enterprise.ocaframework.PropertyIDs.SI_ID, new Integer(object.uid));
                props.add(newBag);
            }
        }
    }

    /**
     * The HMAC key is the cluster's SI_GUID string encoded as UTF-8, read through the no-expire
     * cluster object cache keyed by cluster name. A missing bag or GUID raises Unexpected.
     */
    private byte[] getSecretKey() throws SDKException {
        try {
            PropertyBag props = (PropertyBag) ClusterObjectCache.CLUSTER_OBJECT_NO_EXPIRE_CACHE.get(getClusterName(), new Object[] { this, PropertyIDs.SI_GUID }, ClusterObjectCache.CLUSTER_OBJECT_NO_EXPIRE_HELPER);
            if (props != null) {
                String guid = props.getString(PropertyIDs.SI_GUID);
                if (guid != null) {
                    return guid.getBytes("UTF-8");
                }
            }
            throw new SDKException.Unexpected();
        } catch (ISimpleCache.RefreshException e) {
            throw (SDKException) e.getReason();
        } catch (UnsupportedEncodingException e) {
            throw new SDKException.Unexpected(e);
        }
    }

    private static final char ENCODE_DELIMITER = '\t';

    /**
     * Builds an HMAC over the inputs, the timestamp and the user's CUID, and returns it
     * base64-encoded from its UTF-8 bytes. Tabs in any part are escaped, each input is followed by
     * a tab, one extra tab comes before the timestamp, and one tab separates the timestamp from
     * the CUID.
     */
    public String getTrustedToken(String[] inputStrings, String timestamp) throws SDKException {
        if (inputStrings == null || timestamp == null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("SecuritySession.getTrustedToken: null input");
            }
            throw new SDKException.InvalidArg();
        }
        int capacity = 0;
        for (String inputString : inputStrings) {
            capacity += inputString.length();
        }
        capacity += timestamp.length();
        String userCUID = ((UserInfo) getUserInfo()).getUserCUID(this);
        capacity += userCUID.length();
        // Each character may double when a tab is escaped. On top of that come one delimiter per
        // input and two more. For inputs {"a\tb"}, timestamp "t" and CUID "c", capacity is
        // 5*2+1+2=13, and 9 chars are used: a \ TAB b TAB TAB t TAB c.
        capacity = ((capacity * 2) + inputStrings.length + 2); // upper bound
        // for the size of
        // the escaped, delimited input.
        char[] buff = new char[capacity];
        int endIndex = 0;
        for (String inputString : inputStrings) {
            endIndex = encode(inputString, buff, endIndex);
            buff[endIndex++] = ENCODE_DELIMITER;
        }
        buff[endIndex++] = ENCODE_DELIMITER;

        endIndex = encode(timestamp, buff, endIndex);
        buff[endIndex++] = ENCODE_DELIMITER;
        endIndex = encode(userCUID, buff, endIndex);

        try {
            String input = new String(buff, 0, endIndex);
            String hmac = HMACGenerator.hmac(input, getSecretKey());
            return EncodeUtils.base64Encode(hmac.getBytes(UTF8));
        } catch (Exception e) {
            throw new SDKException.EncryptionError(e);
        }
    }

    /**
     * Copies value into out starting at nextIndex, escaping the delimiter
     * with a backslash.
     * 
     * @return the index after the last written character
     */
    static int encode(String value, char[] out, int nextIndex) {
        // A null value writes nothing, which leaves an empty field between delimiters.
        if (value != null) {
            for (int i = 0; i < value.length(); ++i) {
                char nextChar = value.charAt(i);
                // escape the delimiter with ENCODE_SLASH
                if (nextChar == ENCODE_DELIMITER) {
                    out[nextIndex++] = ENCODE_SLASH;
                }
                out[nextIndex++] = nextChar;
            }
        }
        return nextIndex;
    }

    private static final char ENCODE_SLASH = '\\';
    private static final String UTF8 = "UTF-8";

    public IProperties getSystemInfoProperties() throws SDKException {
        try {
            PropertyBag props = (PropertyBag) ClusterObjectCache.CLUSTER_OBJECT_CACHE.get(getClusterName(), new Object[] { this, PropertyIDs.SI_SYSTEM_INFO },
                    ClusterObjectCache.CLUSTER_OBJECT_HELPER);
            if (props != null) {
                IProperties ret = (IProperties) props.getPropertyBag(PropertyIDs.SI_SYSTEM_INFO);
                if (ret != null) {
                    return ret;
                }
            }
            throw new SDKException.Unexpected();
        } catch (ISimpleCache.RefreshException e) {
            throw (SDKException) e.getReason();
        }
    }

    /**
     * Equality and hashCode both rest on the user URI, so two session objects for the same URI are
     * equal.
     */
    public boolean equals(Object ss) {
        if (ss instanceof ISecuritySession) {
            return getUserURI().equals(((ISecuritySession) ss).getUserURI());
        }
        return false;
    }

    public int hashCode() {
        return getUserURI().hashCode();
    }

    public byte[] getSessionKey() {
        return m_handler.getKey();
    }

    public void setSessionKey(byte[] key) {
        m_handler.setKey(key);
    }

    /**
     * Replaces the server's absolute timestamp with the difference from the local clock. For
     * example, 1,000,500 from the server at local time 1,000,000 stores SI_TIME_OFFSET 500.
     * Removing the timestamp means a repeat call leaves the offset alone.
     */
    private void setupTimeOffset() {
        final IProperty prop = m_logonInfoBag.getProperty(PropertyIDs.SI_SERVER_TIMESTAMP);
        if (prop != null) {
            long timeoffSet = m_logonInfoBag.getLong(PropertyIDs.SI_SERVER_TIMESTAMP) - System.currentTimeMillis();
            m_logonInfoBag.removeLocal(PropertyIDs.SI_SERVER_TIMESTAMP);
            m_logonInfoBag.setProperty(PropertyIDs.SI_TIME_OFFSET, timeoffSet);
        }

    }
}
