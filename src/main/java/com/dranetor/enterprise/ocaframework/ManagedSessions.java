package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.exception.SILibException;
import com.dranetor.celib.misc.StringUtil;
import com.dranetor.celib.synchronization.RWLock;
import com.dranetor.celib.synchronization.SynchronizationException;
import com.dranetor.celib.uri.OcaURI;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cache of ManagedSession objects
 */
class ManagedSessions {

    private static final ILogger LOG = LoggerManager
            .getLogger(ManagedSessions.class.getName());

    /**
     * Interval between cache-management passes in pulse(), in milliseconds: 2 * 60 * 1000 =
     * 120000, which is two minutes.
     */
    final static long CACHEMGR_INTERVAL = 2 * 60 * 1000;

    /**
     * Minimum gap between server pings in pulse(), compared against milliseconds from
     * System.currentTimeMillis(). The product is 288000 ms, which is 4.8 minutes.
     */
    final static long PINGSERVERS_INTERVAL = 10 * 60 * 60 * 8;

    /**
     * Fallback cluster refresh interval in milliseconds: 3 * 60 * 1000 = 180000, three minutes. It
     * applies when the system property is absent or not a valid long.
     */
    final static long DEFAULT_REFRESH_INTERVAL = 3 * 60 * 1000;

    /**
     * Marker in a user URI. Everything before its last occurrence is treated as the real user
     * identity when matching sessions in getCached().
     */
    final static String URI_REF = "REF";

    private ServiceMgr m_mgr;

    /**
     * Values are weak references, so a ManagedSession held only by this map can be garbage
     * collected. pulse() later removes the cleared entry through m_refqueue.
     */
    private final Map<ServiceKey, SessionRef> m_sessions;

    /**
     * Maps a session ID to the CMS that should ping it after failover. It is rebuilt from the
     * effective pingers at the end of each ping pass in pulse().
     */
    private final Map<String, String> m_failoverPingers;

    /**
     * Holds sessions whose URI is empty. Entries are kept strongly here, unlike the weak values in
     * m_sessions.
     */
    private final Set<ManagedSession> m_rootSessions;

    private long m_pingTimestamp;

    private long m_cacheTimestamp;

    private long m_pingServerstamp;

    private long m_refreshClusterTimestamp;

    private long m_refreshInterval;

    private ReferenceQueue m_refqueue;

    private RWLock m_rwlock;

    // flag to indicate if a server has been redirected for the current thread. should never be more than 1 server
    // redirection per user call
    private static ThreadLocal<Boolean> s_tl_serverredirected = new ThreadLocal<Boolean>();

    /**
     * Set once by the static block. When true, cache adds and removals are logged at error level.
     */
    private static boolean s_sessLogging = false;

    static {
        // check if SESSION_LOGGING is set to 1, if so, turn on session logging
        try {
            // Any failure reading the environment leaves session logging off rather than failing
            // class initialisation.
            String sessLogging = System.getenv("SESSION_LOGGING");
            if (sessLogging != null && sessLogging.trim().equals("1")) {
                s_sessLogging = true;
            }
        } catch (Throwable e) {
            // don't care
        }
    }

    /**
     * Create a ManagedSessions cache with the corresponding ServiceMgr.
     *
     * @param mgr the ServiceMgr for this cache.
     */
    ManagedSessions(ServiceMgr mgr) {
        // Initialize the ManagedSession table, the RWLock, the ReferenceQueue,
        // and the root session set.
        m_mgr = mgr;
        m_rwlock = new RWLock();
        m_sessions = new HashMap<ServiceKey, SessionRef>();
        m_refqueue = new ReferenceQueue();
        m_rootSessions = new HashSet<ManagedSession>();
        m_failoverPingers = new HashMap<String, String>();

        // Update the ping, cache manager, and server ping timestamps.
        // And let's find out if a system prop tells us how often to refresh cluster information at least
        long ltime = System.currentTimeMillis();
        m_pingTimestamp = ltime;
        m_cacheTimestamp = ltime;
        m_pingServerstamp = ltime;
        try {
            // A value that cannot be parsed falls back to DEFAULT_REFRESH_INTERVAL.
            // m_refreshClusterTimestamp starts at 0, so the first pulse asking for a refresh
            // always triggers one.
            m_refreshInterval = Long.parseLong(System.getProperties().getProperty("businessobjects.clusterinfo_refresh_interval",
                                                                                  Long.toString(DEFAULT_REFRESH_INTERVAL)));
        }
        catch (NumberFormatException nfe) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("ManagedSessions.ManagedSessions(): incorrect system property for cluster refresh interval", nfe);
            }
            m_refreshInterval = DEFAULT_REFRESH_INTERVAL;
        }
    }

    /**
     * Creates ServiceKey for ManagedSessions
     *
     * @param spec
     * @param uri
     */
    private ServiceKey createSessionKey(ServerSpec spec, String uri) {
        // Only the APS and the URI distinguish keys. All other fields are fixed, so two specs with
        // the same APS and URI map to the same session.
        return new ServiceKey("", "", "", spec.getAPS(), uri, 0, 0, "", "");
    }

    /**
     * Retrieves a ManagedService from the ManagedSession with the given criteria. Does not allow creating a ManagedSession, and uses a read
     * lock.
     *
     * @param id optional plugin ID
     * @param svc the type of service to retrieve.
     * @param spec the server criteria.
     * @param uri the client's user URI.
     * @param token the credential token for the client.
     * @param helper the factory helper used to create the service.
     * @return the managed service.
     * @throws OCAFrameworkException
     * @exception OCAFrameworkException if we failed to create the ManagedService properly.
     */
    ManagedService getCached(String id, String svc, ServerSpec spec, String uri, String token, IManagedService.IHelperFactory helper)
            throws OCAFrameworkException {
        // This method never creates a session. It returns null when no cached session matches by
        // exact key or by real user URI.
        try {
            ServiceKey key = createSessionKey(spec, uri);
            ManagedSession session = null;

            // Find it in the cache of ManagedSessions.
            lock();
            try {
                session = getSession(key);
            }
            finally {
                releaseLock();
            }

            // If we have not found the session in the cache, then let's iterate over all the cached sessions,
            // compare the real user string, and see if they're equal.

            // The part of the user URI before the last "REF" is compared; if it matches,
            // we give the user the same session.

            if (session == null) {

                // find session by the real user uri
                lock();
                // The scan runs under the read lock and stops at the first match. If several keys
                // share the same real user URI, HashMap iteration order decides which one is used.
                // A match whose weak reference is already cleared also stops the scan and yields
                // null.
                try {

                    String uri2 = getRealUserURI(uri);

                    Iterator ssIter = m_sessions.entrySet().iterator();

                    while (ssIter.hasNext()) {
                        Map.Entry entry = (Map.Entry) ssIter.next();

                        key = (ServiceKey) entry.getKey();

                        String uri1 = getRealUserURI(key.getURI());

                        // case sensitive check
                        if (uri1.equals(uri2)) {
                            // find a match
                            session = getSession(key);
                            break;
                        }

                    }
                }
                finally {
                    releaseLock();
                }
            }

            // Lookup by URI has failed to find the session in ManagedSessiion.
            if (session == null) {
                return null;
            }
            // session.get() runs outside the cache lock, so the lock is never held during service
            // creation.
            return session.get(id, svc, spec, helper);
        }
        finally {
            setServerRedirected(false);
        }
    }

    /**
     * Retrieves a ManagedService from the ManagedSession with the given criteria.
     *
     * @param id optional plugin ID
     * @param svc the type of service to retrieve.
     * @param spec the server criteria.
     * @param uri the client's user URI.
     * @param token the credential token for the client.
     * @param helper the factory helper used to create the service.
     * @return the managed service.
     * @throws OCAFrameworkException
     * @exception OCAFrameworkException if we failed to create the ManagedService properly.
     */
    ManagedService get(String id, String svc, ServerSpec spec, String uri, String token, IManagedService.IHelperFactory helper) throws OCAFrameworkException {
        // BOBJ_ENT_TODO: where should be put the redirection for replaceable?
        // redirection for failoverable service goes through if URI does not have a sessionid
        String sid = uri.equals("") ? "" : OcaURI.getString(uri, PropertyIDs.SESSIONID);
        // Redirection happens only for replaceable specs and only when the URI carries no session
        // ID, including the empty URI. It also marks this thread as redirected, which makes
        // canRedirectServer() return false until the flag is cleared in finally.
        if (StringUtil.isNullOrBlank(sid) && spec.isReplaceable()) {
            m_mgr.redirectServer(spec, uri);
            setServerRedirected(true);
        }
        try {
            ManagedSession session = null;
            ServiceKey key = createSessionKey(spec, uri);

            // Find it in the cache of ManagedSessions.
            lock();
            try {
                session = getSession(key);
            }
            finally {
                releaseLock();
            }

            // Why? To create a ManagedSession.
            if (session == null) {
                // Double-checked creation: the lookup is repeated under the write lock because
                // another thread may have created the session after the read lock was released.
                lockModify();
                try {
                    session = getSession(key);
                    if (session == null) {
                        // validate the server spec -- if we get an exception, we might have a CMS down for all APSes.
                        // In this case, we try anyway with the given spec. Session timeouts and such will get caught
                        // later.
                        if (!m_mgr.isServerValid(spec)) {
                            try {
                                // A validation failure is logged and ignored, and the session is
                                // still created with the given spec.
                                m_mgr.validateServer(spec, uri);
                            }
                            catch (OCAFrameworkException e) {
                                LOG.warn("(get:226): this could be caused by the CMS is down. It will be handled later", e);
                            }
                        }
                        session = new ManagedSession(m_mgr, this, spec.getAPS(), uri, token);
                        putSession(key, session);
                    }
                }
                finally {
                    releaseLock();
                }
            }
            // Only a log assertion. A null session here would still reach session.get().
            LOG.assertNotNull(session, "session is null.");
            return session.get(id, svc, spec, helper);
        }
        finally {
            setServerRedirected(false);
        }
    }

    boolean canRedirectServer(ServerSpec spec) {
        // Redirection is allowed at most once per call, never for kind "aps", and only for
        // replaceable specs or specs with an empty name.
        return (!isServerRedirected() && !"aps".equalsIgnoreCase(spec.getKind()) && (spec.isReplaceable() || "".equalsIgnoreCase(spec.getName())));
    }

    void setServerRedirected(boolean redirected) {
        s_tl_serverredirected.set(redirected);
    }

    boolean isServerRedirected() {
        Boolean redirected = s_tl_serverredirected.get();
        if (redirected != null) {
            return redirected.booleanValue();
        }
        return false;
    }

    /**
     * Expire a session by its uri and service spec
     *
     * @param uri session uri
     * @param spec service spec
     */
    void expireSession(String uri, ServerSpec spec) {
        ServiceKey key = createSessionKey(spec, uri);
        ManagedSession session = null;

        lockModify();
        try {
            session = getSession(key);
            if (session == null) {
                return;
            }
            // remove the session from the cache
            m_sessions.remove(new ServiceKey(session));
        }
        finally {
            releaseLock();
        }

        // expires session outside of lock now
        session.expire();
    }

    /**
     * call managed session getSession
     *
     * @param uri session URI
     * @param spec server spec
     * @return managed session in cache
     */
    ManagedSession getSession(String uri, ServerSpec spec) {
        ServiceKey key = createSessionKey(spec, uri);
        ManagedSession session = null;

        lock();
        try {
            session = getSession(key);
        }
        finally {
            releaseLock();
        }

        return session;
    }

    /**
     * Call managed session isExpired
     *
     * @param uri
     * @param spec
     * @return true if session is not found in cache or expired
     */
    boolean isSessionExpired(String uri, ServerSpec spec) {
        ServiceKey key = createSessionKey(spec, uri);
        ManagedSession session = null;
        lock();
        try {
            session = getSession(key);
            if (session == null) {
                return true;
            }
        }
        finally {
            releaseLock();
        }

        // isExpired() is called after the lock is released, so the result reflects the session's
        // state at that moment, not while it was in the cache.
        return session.isExpired();
    }

    /**
     * Log off a session by its uri and service spec.
     *
     * @param uri session uri
     * @param spec service spec
     */
    void logoffSession(String uri, ServerSpec spec) {
        ServiceKey key = createSessionKey(spec, uri);
        ManagedSession session = null;

        lock();
        try {
            session = getSession(key);
            if (session == null) {
                return;
            }
        }
        finally {
            releaseLock();
        }

        // logoff() runs outside the read lock. The cache entry itself is not removed here.
        session.logoff();
    }

    /**
     * Removes a service with the given criteria and URI, if it exists. ALTHOUGH *NOTE*: this will NOT blow away the underlying service
     * object correctly with logoff; use other APIs for removing.
     */
    void remove(String id, String svc, ServerSpec spec, String uri) throws OCAFrameworkException {
        ServiceKey key = createSessionKey(spec, uri);
        ManagedSession session = null;

        // Find the ManagedSession.
        lock();
        try {
            session = getSession(key);
            if (session == null) {
                return;
            }
        }
        finally {
            releaseLock();
        }
        session.remove(id, svc, spec);
    }

    /**
     * Invalidate a session and mark it as dead to prevent lookups on it.
     *
     * @param svr the server criterion for this session.
     * @param session the actual managed session.
     */
    void invalidate(ServerSpec svr, ManagedSession session) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Invalidating");
        }

        // Pass a copy of the spec to ServiceMgr so the caller's instance is not shared.
        ServerSpec specCopy = new ServerSpec(svr);
        // Only the server is invalidated here. The session stays in m_sessions because
        // bRemoveWeakRef is false.
        m_mgr.invalidateServer(specCopy, session.getURI());

        invalidateSession(session, false);
    }

    /**
     * Marks the specified ManagedSession as invalid. Removes it from the cache if specified.
     *
     * @param session the actual managed session.
     * @param bRemoveWeakRef whether to remove it from the session list.
     */
    void invalidateSession(ManagedSession session, boolean bRemoveWeakRef) {
        lockModify();
        try {
            if (s_sessLogging) {
                LOG.error("Invalidate remove session:" + session.getURI());
            }

            if (bRemoveWeakRef) {
                m_sessions.remove(new ServiceKey(session));
            }
            // Root sessions are also dropped from the root session set.
            if (session.getURI().length() == 0) {
                m_rootSessions.remove(session);
            }
        }
        finally {
            releaseLock();
        }
    }

    /**
     * Adds a managed session to the cache.
     *
     * @param session the actual managed session.
     */
    void validate(ManagedSession session) throws OCAFrameworkException {
        lockModify();
        try {
            // Eventually, ensure that it's in the proper cache.
            putSession(new ServiceKey(session), session);
        }
        finally {
            releaseLock();
        }
    }

    /**
     * For all managed sessions, ping their services to keep the timer going, and clean up weak references in the map.
     */
    void pulse(boolean bRefreshCluster) {
        // Clean the queue of freshly minted cleared weak refs.
        SessionRef ref = (SessionRef) m_refqueue.poll();
        // Drains every cleared reference under one write lock. The first poll happens outside the
        // lock, so the lock is taken only when there is work.
        if (ref != null) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Cleanup queued refs");
            }
            lockModify();
            try {
                do {
                    if (s_sessLogging) {
                        LOG.error("Pulse, remove session:" + ref.getKey().toString());
                    }
                    m_sessions.remove(ref.getKey());
                }
                while ((ref = (SessionRef) m_refqueue.poll()) != null);
            }
            finally {
                releaseLock();
            }
        }

        boolean ping = false;
        boolean cacheMgr = false;
        boolean pingServers = false;
        boolean refreshCluster = false;

        // Update our timestamp pulse.
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (now > m_pingTimestamp + PingTime.getPingInterval()) {
                ping = true;
                m_pingTimestamp = now;
            }
            if (now > m_cacheTimestamp + CACHEMGR_INTERVAL) {
                cacheMgr = true;
                m_cacheTimestamp = now;
            }

            // The cluster refresh is considered only when the caller asks for it. Its timestamp
            // advances only on those calls.
            if (bRefreshCluster) {
                if (now > m_refreshClusterTimestamp + m_refreshInterval) {
                    refreshCluster = true;
                    m_refreshClusterTimestamp = now;
                }
            }

            if (now > m_pingServerstamp + PINGSERVERS_INTERVAL) {
                pingServers = true;
                m_pingServerstamp = now;
            }
        }
        if (ping) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("pulse(): pinging");
            }
            Map<String, List<String>> pingMap = new HashMap<String, List<String>>();
            Map<String, LinkedList<IPingTokenCallback>> superPingMap = new HashMap<String, LinkedList<IPingTokenCallback>>();
            Map<String, String> effectiveFOPingers = new HashMap<String, String>();
            try {
                // Create the map of failed-over server names to the sessions on them.
                // We need to obtain a read lock on the session cache.
                lock();
                try {

                    // BOBJ_ENT_TODO: if I find pinger CMS is deleted, I should make the failover CMS the original GFO CMS
                    for (Iterator itr = m_sessions.entrySet().iterator(); itr.hasNext();) {
                        Map.Entry entry = (Map.Entry) itr.next();
                        SessionRef wr = (SessionRef) entry.getValue();
                        ManagedSession session = wr.get();
                        // session is null for a ManagedSession that has been garbage collected.
                        if (session == null || session.isLoggedOff() || session.isExpired()) {
                            continue;
                        }

                        // by default, we use APS in the OcaURI to pass on ping and logoff calls
                        String apsname = session.getAPS();

                        // BOBJ_ENT_TODO: determine the aps name from GFO CMS.
                        // If there isn't one, then we'll just go to ServiceMgr.ping(String, String[])
                        // and if that doesn't have a GFO CMS, then we're out of luck.

                        String id = session.getURI();

                        if (StringUtil.isNullOrBlank(id)) {
                            continue;
                        }

                        OcaURI uri = null;
                        try {
                            uri = new OcaURI(id);
                        }
                        catch (SILibException e) {
                            if (LOG.isErrorEnabled()) {
                                LOG.error("ManagedSessions: URI parsing error", e);
                            }
                            continue;
                        }

                        // dont ping magic URIs
                        if (uri == null || AbstractServerHandler.isMagicURI(uri)) {
                            continue;
                        }

                        id = uri.getProperties().getString(PropertyIDs.SESSIONID);

                        if (StringUtil.isNullOrBlank(id)) {
                            continue;
                        }

                        // Sessions with a recorded failover pinger are sent to that CMS instead of
                        // their own APS. The mapping is copied into effectiveFOPingers so it
                        // survives the rebuild at the end of the pass.
                        String pingerCMS = m_failoverPingers.get(id);
                        if (pingerCMS != null) {
                            apsname = pingerCMS;
                            effectiveFOPingers.put(id, apsname);
                        }

                        // New sessions are pinged through superPing with callbacks that can
                        // request logoff. Other sessions are pinged in batches of session IDs.
                        if (session.isNewSession()) {
                            List<IPingTokenCallback> ids = superPingMap.get(apsname);
                            if (ids == null) {
                                ids = new LinkedList<IPingTokenCallback>();
                                superPingMap.put(apsname, (LinkedList<IPingTokenCallback>) ids);
                            }
                            ids.add(new PingTokenCallback(session, id));
                        }
                        else {
                            List<String> ids = pingMap.get(apsname);
                            if (ids == null) {
                                ids = new LinkedList<String>();
                                pingMap.put(apsname, ids);
                            }
                            ids.add(id);
                        }

                        LOG.debug("(pulse): id=" + id);
                    }
                }
                finally {
                    releaseLock();
                }

                // Loop through the APS names and call the ping method on the given list of sessions.
                List<String> sessionIDs = null;
                // Pinging happens after the read lock is released, so remote calls never hold the
                // cache lock.
                for (Map.Entry<String, List<String>> entry : pingMap.entrySet()) {
                    String apsname = entry.getKey();
                    sessionIDs = entry.getValue();

                    Map<String, String> newFailoverPingers = m_mgr.ping(apsname, sessionIDs.toArray(new String[sessionIDs.size()]));
                    if (newFailoverPingers != null) {
                        effectiveFOPingers.putAll(newFailoverPingers);
                    }
                }

                LinkedList<IPingTokenCallback> callBacks = null;
                for (Map.Entry<String, LinkedList<IPingTokenCallback>> entry : superPingMap.entrySet()) {
                    String cmsName = entry.getKey();
                    callBacks = entry.getValue();

                    Map<String, String> newFailoverPingers = m_mgr.superPing(cmsName, callBacks);
                    if (newFailoverPingers != null) {
                        effectiveFOPingers.putAll(newFailoverPingers);
                    }
                    // need to know if any of the ping token calls set the delete flag which indicates
                    // that the client hasn't been active and we need to logoff the session
                    for (IPingTokenCallback callBack : callBacks) {
                        // A set delete flag means the client has been inactive. The session is
                        // logged off through the same ManagedSession object captured in the
                        // callback.
                        if (callBack.isDeleteFlagSet()) {
                            LOG.debug("pulse(): session " + callBack.getSessionID() + " is being explicitly logged off");
                            PingTokenCallback ptcb = (PingTokenCallback) callBack;
                            ManagedSession session = ptcb.getManagedSession();
                            // need to call logoff as that will close the non-replaceable session
                            session.logoff();
                        }
                    }

                }
            }
            finally {
                // make sure the effective failover pinger CMS are persisted
                if (!m_failoverPingers.equals(effectiveFOPingers)) {
                    lockModify();
                    try {
                        m_failoverPingers.clear();

                        if (effectiveFOPingers != null) {
                            m_failoverPingers.putAll(effectiveFOPingers);
                        }
                    }
                    finally {
                        releaseLock();
                    }
                }
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug("pulse(): effective failover pingers cached");
                for (Map.Entry<String, String> entry : effectiveFOPingers.entrySet()) {
                    LOG.debug("pulse(): session " + entry.getKey() + " failed over to ping cms " + entry.getValue());
                }
            }

            if (LOG.isDebugEnabled()) {
                LOG.debug("pulse(): done");
            }
        }

        // One manageCache() call covers both triggers, and it is told whether a cluster refresh is
        // due.
        if (cacheMgr || refreshCluster) {
            // do cache stuff
            m_mgr.manageCache(refreshCluster);
        }
        if (pingServers) {
            // ping the servers
            m_mgr.pingServers();
        }

    }

    // The ReadWrite locks.
    void lock() {
        try {
            m_rwlock.forReading();
        }
        catch (SynchronizationException se) {
            // Lock failures are only logged, so the caller continues as if the lock had been
            // acquired.
            LOG.error("lock(): should never happen", se);
        }
    }

    void lockModify() {
        try {
            m_rwlock.forWriting();
        }
        catch (SynchronizationException se) {
            LOG.error("lockModifiy(): should never happen", se);
        }
    }

    void releaseLock() {
        try {
            m_rwlock.release();
        }
        catch (SynchronizationException se) {
            LOG.error("releaseLock(): should never happen", se);
        }
    }

    // The inner class of Weak Reference objects to the cached ManagedSessions.
    private static class SessionRef extends WeakReference<ManagedSession> {

        private ServiceKey m_key;

        /**
         * The key is stored so that the map entry can still be removed after the referent has been
         * cleared.
         */
        public SessionRef(ManagedSession referent, ServiceKey key, ReferenceQueue q) {
            super(referent, q);
            m_key = key;

        }

        public ServiceKey getKey() {
            return m_key;
        }
    }

    // Gets a ManagedSession from a ServiceKey.
    private ManagedSession getSession(ServiceKey key) {
        // Returns null both for a missing key and for an entry whose session has been collected.
        ManagedSession session = null;
        SessionRef wr = m_sessions.get(key);
        if (wr != null) {
            session = wr.get();
        }
        return session;
    }

    // Puts a ManagedSession and its ServiceKey into a SessionRef inside the cache.
    private void putSession(ServiceKey key, ManagedSession session) {
        m_sessions.put(key, new SessionRef(session, key, m_refqueue));
        if (s_sessLogging) {
            LOG.error("putSession(): add session " + key);
        }

        if (session.getURI().length() == 0) {
            // Try to add the root session.
            // If it is already present,
            if (!m_rootSessions.add(session)) {
                // Remove and re-add the session so that the set holds the most recent instance.
                m_rootSessions.remove(session);
                m_rootSessions.add(session);
            }
        }
    }

    /**
     * Valid sessions are collected under the read lock and queried only after it is released.
     */
    void getServiceInfo(Map serviceInfoMap) {
        List<ManagedSession> sessions = new LinkedList<ManagedSession>();
        lock();
        try {

            // Loop through the list of existing Services in the cache.
            Set<Map.Entry<ServiceKey, SessionRef>> entries = m_sessions.entrySet();
            for (Map.Entry<ServiceKey, SessionRef> entry : entries) {
                SessionRef sessionRef = entry.getValue();
                ManagedSession session = sessionRef.get();
                if (session != null && session.isValid())
                    sessions.add(session);

            }
        }
        finally {
            releaseLock();
        }

        // Now let's call down to the session.
        Iterator sessionIter = sessions.iterator();
        while (sessionIter.hasNext()) {
            ManagedSession session = (ManagedSession) sessionIter.next();
            session.getServiceInfo(serviceInfoMap);
        }
    }

    private String getRealUserURI(String userURI) {
        // Uses the last occurrence of URI_REF, for example "xREFyREFz" becomes "xREFy". A URI
        // without the marker is returned unchanged.
        int index = userURI.lastIndexOf(URI_REF);
        String realUserURI;
        if (index == -1) {
            realUserURI = userURI;
        }
        else {
            realUserURI = userURI.substring(0, index);
        }

        return realUserURI;
    }

}
