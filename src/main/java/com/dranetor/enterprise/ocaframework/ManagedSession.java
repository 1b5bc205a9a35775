/*
 * Manages one logged-on session and a cache of its services, each held in a map chosen by the
 * thread's context class loader and keyed by id, service name, server name, group, group mode,
 * kind and criteria. get() looks a service up under the read lock, then rechecks and creates it
 * under the write lock. New or failing services pass through validateStatelessService, which
 * revalidates the server and the APS through ServiceMgr and may log on again through reconnectCMS.
 * When the APS moves, m_aps, m_uri and m_token are replaced and updateServiceMap points every
 * cached spec at the new APS. m_state moves between OK, INVALID, EXPIRED and LOGGED_OFF, and
 * expire() and logoff() hand the services out so they are expired or released outside the lock.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.holder.StringHolder;
import com.dranetor.celib.synchronization.RWLock;
import com.dranetor.celib.synchronization.SynchronizationException;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.SessionCheck;
import com.dranetor.sdk.occa.security.internal.SessionVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * One login session against an APS and the services opened under it. Services are indexed per
 * context class loader, then by a key built from id, service name, server name, group, group mode,
 * kind and criteria. Map access goes through the read/write lock.
 */
class ManagedSession {
    private static final ILogger LOG = LoggerManager.getLogger(ManagedSession.class.getName());
    
    private static final Set IGNORED_IDs = new HashSet(4);  
    
    static  {
         IGNORED_IDs.add("");
         IGNORED_IDs.add("NEW_ID");
         IGNORED_IDs.add("NO_ID");
         IGNORED_IDs.add("LB_ID");
     }
     
    /**
     * Session states held in m_state. Construction starts at OK, invalidate() sets INVALID, and
     * takeServices() sets EXPIRED or LOGGED_OFF. validate() turns EXPIRED back to OK but refuses
     * LOGGED_OFF.
     */
    private static final int OK = 1;
    private static final int INVALID = 2;
    private static final int EXPIRED = 3;
    private static final int LOGGED_OFF = 4;

    private RWLock m_rwlock;
    private ServiceMgr m_mgr;
    private ManagedSessions m_sessions;
    /**
     * Read and written under m_rwlock in most paths; checkValidity and isValid read it without
     * taking the lock.
     */
    private int m_state;
    /**
     * Current APS name. It changes when validateServer, reconnectCMS or a load-balanced validate
     * of an aps service picks another server, and it is part of equals and hashCode.
     */
    private String m_aps;
    /**
     * Session URI. reconnectCMS replaces it together with m_token after a successful logon with
     * the token.
     */
    private String m_uri;
    private String m_token;
    private Map<ClassLoader, Map<ServiceKey, ManagedService>> m_servicesByClassLoader;
    /**
     * Counter for ids generated on the NEW_ID path of get(). For example, with the value 0 the new
     * id is "0und" and the counter becomes 1, and the increment runs under the write lock.
     */
    private int m_lastID;
    /**
     * Property key that validate(managed, true, ...) puts into a spec's additional config only for
     * the length of one validateServer call.
     */
    private Integer SI_SERVER_PREF = ServerSpecConst.AdditionalConfigParameters.SI_SERVERSPEC_SERVER_PREF_N;
    /**
     * Key taken from the failover logon service after each successful reconnectCMS; null until
     * then.
     */
    private byte[] m_key = null;
    private SessionVersion m_sessionVersion;

    ManagedSession(ServiceMgr mgr,
                   ManagedSessions sessions, 
                   String aps, 
                   String uri, 
                   String token) throws OCAFrameworkException {
        m_mgr = mgr;
        m_sessions = sessions;
        m_aps = aps;
        m_uri = uri;
        m_token = token;
        m_state = OK;
        m_servicesByClassLoader = new HashMap<ClassLoader, Map<ServiceKey, ManagedService>>();
        // Chosen once from the URI. reconnectCMS uses it to build its FailoverLogonService, and it
        // is not recomputed when m_uri changes later.
        m_sessionVersion = (SessionCheck.isNewSessionStyle(uri)) ? SessionVersion.NEW : SessionVersion.OLD;
        this.m_rwlock = new RWLock();
    }
    
    String getAPS() {
        return m_aps;
    }

    String getURI() {
        return m_uri;
    }
    
    String getToken() {
        return m_token;
    }
    
    void setToken(String fToken) {
        m_token = fToken;
    }

    boolean isNewSession() {
        return m_sessionVersion == SessionVersion.NEW;
    }
    
    byte[] getKey(){
        return m_key;
    }
    
    void setKey(byte[] key){
        m_key  = key;
    }
    
    /**
     * Returns the cached service for the id, service and spec, creating and validating it if
     * absent. For the id NEW_ID a fresh id is made and a new service is always created. A missing
     * stub on an invalid or suspended service gets one validation attempt, and any failure there
     * is only logged, so the caller may get a service that is still not usable.
     */
    ManagedService get(String id, 
                       String svc, 
                       ServerSpec spec,
                       IManagedService.IHelperFactory helper) throws OCAFrameworkException {
          // Throws LogonFailover for a logged-off session and moves an expired one back to OK
          // before any lookup.
          validate();
          if ( m_sessions.canRedirectServer(spec)) {
              // Only the LB_ID id triggers a redirect here, and only when the session collection
              // allows redirection for this spec.
              if ("LB_ID".equals(id)) {
                  redirectServer(spec);
              }
          }
        ManagedService service = null;
        if ("NEW_ID".equals(id)) {
            lockModify();
            try {
                id = m_lastID++ + "und";
                // newService runs with the write lock still held, so its validation and any
                // reconnect happen inside this critical section.
                return newService(spec, id, svc, helper);
            } finally {
                releaseLock();
            }
        } else {
            String name = spec.getName();
            String serverkind = spec.getKind();
            lock();
            try {
                // The first lookup takes only the read lock so concurrent callers can find an
                // existing service together.
                service = getService(id, svc, name, spec.getGroup(), spec.getGroupMode(), serverkind, spec.getCriteria());
            } finally {
                releaseLock();
            }
            if (service == null) {
                lockModify();
                try {
                    // Looks again under the write lock, because another thread may have created
                    // the service between the two locks, and this keeps one instance per key.
                    service = getService(id, svc, name, spec.getGroup(), spec.getGroupMode(), serverkind, spec.getCriteria());
                    if (service == null) {
                        service = newService(spec, id, svc, helper);
                    }
                } finally {
                    releaseLock();
                }
            }
            LOG.assertNotNull(service, "service is null.");
            // A service that was invalidated or suspended but never got a stub is validated here,
            // and the result is still returned even if that fails.
            if (service.getStub() == null && service.isInvalidOrSuspended()) {
                try {
                    service.validate();
                } catch (Throwable t) {
                    LOG.error("Exception caught while trying to create a stub for the " + svc + " service", t);
                }
            }
            return service;
        }
    }

    /**
     * Checks under the read lock and changes the state under the write lock. The read lock is
     * released before the write lock is taken. Only EXPIRED is reset to OK, INVALID is left for
     * the validation loop, and LOGGED_OFF throws.
     */
    private void validate() throws OCAFrameworkException {
        // check OK
        lock();
        try {
            if (isLoggedOff()) throw new OCAFrameworkException.LogonFailover(m_aps, null);
            // Returns early for OK and INVALID, so the write lock is taken only for an expired
            // session.
            if (!isExpired()) return;
        }
        finally {
            releaseLock();
        }
        // update the state to be OK.
        lockModify();
        try {
            m_state = OK;
        } finally {
            
            releaseLock();
        }
    }
    
    /**
     * Asks the manager to redirect the spec. On failure for a non-APS server it retries once under
     * the write lock, either with the session's APS or after ensureAPS has revalidated that APS,
     * and rethrows if that also fails. A failed redirect of the APS itself is only logged.
     */
    private void redirectServer(ServerSpec spec) throws OCAFrameworkException {
        try {
            m_mgr.redirectServer(spec,m_uri);
            m_sessions.setServerRedirected(true);
        } catch(OCAFrameworkException e) {
            if(!"aps".equals(spec.getKind())) {
                lockModify();
                try {
                    // Retry the redirect with the session's APS; if the spec
                    // already uses it or the session is not OK, ensure the APS first.
                    if( ! m_aps.equals(spec.getAPS())  &&  m_state == OK)
                    {
                        spec.setAPS( m_aps );
                        m_mgr.redirectServer(spec,m_uri);
                    }
                    else
                    {
                        // ensureAPS may replace m_aps, which is why the spec is pointed at m_aps
                        // only after it returns.
                        ensureAPS(spec);
                        spec.setAPS( m_aps );
                        m_mgr.redirectServer(spec,m_uri);
                    }
                   // Marked in the session collection only after the redirect succeeded.
                   m_sessions.setServerRedirected(true);                
                } catch (OCAFrameworkException ex) {
                    // best effort...
                     LOG.warn("(redirectServer:316): best effort", ex);
                     throw ex;
                } finally {
                    releaseLock();
                }
            } else {
                // the redirect of the APS itself is best effort, so the failure is only logged
                LOG.warn("(redirectServer:322): this will happen only if all the CMSes dies. Ignore since it is best effort", e);
            }
        }
    }
    
    /**
     * Builds an aps-kind spec from the given spec's APS and cluster. If the manager reports it
     * invalid, this invalidates it, validates a server (which may reconnect and change m_aps),
     * returns the state to OK, tells the session collection, and repoints cached services when the
     * APS name changed.
     */
    private void ensureAPS(ServerSpec spec) throws OCAFrameworkException {
        // Validate the APS and, if it changed, point the known services to the new one.

         ServerSpec apsSpec = new ServerSpec(spec.getAPS(), "aps", spec.getAPS(), spec.getCluster());
         if (!m_mgr.isServerValid(apsSpec)) {
             invalidate(apsSpec);
             // Saved before validateServer, which may overwrite m_aps through reconnectCMS.
             String oldAPS = m_aps;
             validateServer(apsSpec, m_uri);
             m_state = OK;
             m_sessions.validate(this);
             
             // check all the known service's aps are updated to the new valid one
             if ( ! oldAPS.equals( m_aps ) )
             {
                updateServiceMap();
             }
         }
    }

    /**
     * Marks invalid every cached service, across all class loaders, that runs on the spec's
     * server. For an aps-kind spec it also marks every service whose APS matches. The session then
     * goes to INVALID, which forces validateStatelessService to revalidate the server before its
     * next use.
     */
    private void invalidate(ServerSpec spec) {
        lockModify();
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Invalidating");
            }
            // invalidate the services.
            String name = spec.getName();
            // For an aps spec this is the APS name compared against each service's APS, so every
            // service behind that APS is hit, not just those hosted on it.
            String aps = spec.getAPS();

            Iterator<Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>>> servicesByClassLoaderIter = m_servicesByClassLoader.entrySet().iterator();
            while(servicesByClassLoaderIter.hasNext()){
                Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>> servicesByClassLoaderEntry = servicesByClassLoaderIter.next();
                Map<ServiceKey, ManagedService> services = servicesByClassLoaderEntry.getValue();
                for (Iterator<Map.Entry<ServiceKey, ManagedService>> iter = services.entrySet().iterator(); iter.hasNext();) {
                    Map.Entry<ServiceKey, ManagedService> entry = iter.next();
                    ManagedService m = entry.getValue();
                    // Mark the services on the server invalid; for an APS spec also
                    // every service that uses that APS.
                    if (name.equals(m.getSvr().getName()) || 
                       ( "aps".equals(spec.getKind())  && m.getAPS().equals(aps)) ) {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("Invalidated " + m);
                        }
                        m.invalidate();
                    }
                }
            }
            
            m_state = INVALID;
            // Runs after the services are marked and before the lock is released, so the session
            // collection sees a consistent INVALID state.
            m_sessions.invalidate(spec, this); // after the services are marked invalid,
                                               // still inside the lock
        } finally {
            releaseLock();
        }
    }

    /**
     * Re-establishes a stateful service: it drops every cache entry equal to it, tries a plain
     * validate, falls back to validateStatefulService, and puts it back under its current spec.
     * All of this runs under the write lock.
     */
    private void newStatefulService(ManagedService managed) throws OCAFrameworkException {
        // Remove the broken service, recreate it 
        // and then add it.
        lockModify();
        try {
            // Remove the broken one
            remove(managed);
            // Re-stablish a good one;
            try {
                managed.validate();
            } catch (Exception e) {
                LOG.warn("(newStatefulService:397): fail to validate server, spec:"+managed.getSvr(), e);
                // If this fallback fails it throws through handleConnectionError, so the
                // putService below is skipped and the service stays out of the cache.
                validateStatefulService(managed);
            }
            // Add it back
            putService(managed);
        } finally {
            releaseLock();
        }
    }

    /**
     * Asks the manager to verify the server first, outside the lock. Then, under the write lock,
     * the service is removed by its current key, validated and re-added. Any exception in that
     * step goes to handleConnectionError, which always throws CommunicationError.
     */
    private void validateStatefulService(ManagedService managed) throws OCAFrameworkException {
        ServerSpec spec = managed.getSvr();
        // Verify it is still valid
        m_mgr.verifyServerStatus(spec, m_uri);
        // re-index the service after validating it
        lockModify();
        try {
            try {
                // Removed before validate because validate may change the spec, and the key is
                // built from the spec's current values.
                removeService(managed);
                managed.validate();
                putService(managed);
            } catch (Exception e) {
                handleConnectionError(spec, e);
            }
        } finally {
            releaseLock();
        }
    }

    /**
     * Called with the write lock held. Stateful services on the failed server are killed and
     * dropped from the cache. Non-replaceable stateless ones are suspended and kept, and
     * replaceable stateless ones are left as they are. The server is then marked invalid in the
     * manager and a CommunicationError is always thrown.
     */
    private void handleConnectionError(ServerSpec spec, Exception e)
        throws OCAFrameworkException.CommunicationError {
        LOG.warn("(handleConnectionError:1): validation failed, spec:"+spec, e);
        //invalidate each service in the server
        String name = spec.getName();
        Iterator<Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>>> servicesByClassLoaderIter = m_servicesByClassLoader.entrySet().iterator();
        while(servicesByClassLoaderIter.hasNext()){
            Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>> servicesByClassLoaderEntry = servicesByClassLoaderIter.next();
            Map<ServiceKey, ManagedService> services = servicesByClassLoaderEntry.getValue();
            for (Iterator<Map.Entry<ServiceKey, ManagedService>> iter = services.entrySet().iterator(); iter.hasNext();) {
                Map.Entry<ServiceKey, ManagedService> entry = iter.next();
                ManagedService m = entry.getValue();
                if (name.equals(m.getSvr().getName())) {
                    // Kill only the stateful services, otherwise suspend.
                    if (m.getHelper().isStateful()) {
                        if (LOG.isDebugEnabled()) {
                            LOG.debug("(handleConnectionError:2):killing "+m);
                        }
                        m.kill(e);
                        // Removes through the entry iterator so the map being walked can be
                        // changed without a ConcurrentModificationException.
                        iter.remove();
                    } else if ( ! m.getSvr().isReplaceable()) {
                        // suspend all stateless services on the server except the
                        // replaceable ones.
                        if (LOG.isDebugEnabled()) {
                             LOG.debug("(handleConnectionError:3):suspending "+m);
                        }
                        m.suspend(e);
                    }
                }
            }
        }
        // mark server as invalid
        m_mgr.invalidateServer(spec, getURI());
        
        // Thrown on every path, so callers never continue after this method.
        throw new OCAFrameworkException.CommunicationError(spec.getName(), e);
    }

    /**
     * Revalidates a service, either on request or after a failure. With enforceLB the server is
     * reselected with the server-preference property set. An aps-kind service is always validated
     * stateless, as is a stateful one when the context has a FAILOVER_CALLBACK. If an aps service
     * ended on a new APS name, the cached services are repointed.
     */
    void validate(ManagedService managed,
                boolean enforceLB,
                Map context) throws OCAFrameworkException {
        ServerSpec svr = managed.getSvr();
        // Captured before the load-balanced reselection so a change of APS made by it is also
        // detected at the end.
        String oldName = this.m_aps;
        if (enforceLB) {
            // Enforce a load balance through the server preference.
            try {
                svr.getAdditionalConfig().setProperty(SI_SERVER_PREF, 2 );
                String server = this.m_mgr.validateServer(svr, managed.getURI());
                svr.setName(server);
                if ( "aps".equals(svr.getKind() )) {
                    this.m_aps = server; 
                    svr.setAPS( server );
                }
            } finally {
                // Removed in finally so the preference does not remain on the spec when
                // validateServer throws.
                svr.getAdditionalConfig().removeLocal(SI_SERVER_PREF );
            }
        }
        // Kind            Validation
        // aps             stateless always
        // stateful        stateful when no failover callback is in the context
        // other           stateless
         
        if ("aps".equals(svr.getKind())) {
            validateStatelessService(managed);
        } else if (  managed.getHelper().isStateful() && 
                    (!context.containsKey("FAILOVER_CALLBACK") )  ) {
            validateStatefulService(managed);
        } else {
            validateStatelessService(managed);
        }
        // Example: an aps service revalidated from "a1" to "a2" sets m_aps to "a2", and every
        // cached spec then gets APS "a2".
        if ("aps".equals(svr.getKind()) && !oldName.equals(this.m_aps )) {
            this.updateServiceMap();
        }
    }

    /**
     * Validates a service and its servers under the write lock, retrying after failures. First
     * failure while the session was OK: the server is invalidated (or only the service, if the
     * helper says the server is fine) and the loop retries. Later failure of a non-APS server: the
     * APS is invalidated once and the loop retries. Any further failure is rethrown. On success
     * the service is re-put under its current spec.
     */
    private void validateStatelessService(ManagedService managed) throws OCAFrameworkException {
        ServerSpec spec = managed.getSvr();
        lockModify();
        try {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Validating: "+managed);
            }
            boolean wasOK = m_state == OK;
            boolean invalidatedAPS = false; // the APS is invalidated only once
            for (;;) {
                try {
                    // The while loop checks whether the APS as well the
                    // service is valid.
                    while ((m_state == INVALID) ||
                          (!"aps".equals(spec.getKind()) && !m_mgr.isServerValid(spec))) {
                        String uri = managed.getURI();
                        String oldName = spec.getName();
                        // Passes a copy, so a reconnect that renames the spec inside
                        // validateServer does not change the spec the service is indexed by until
                        // the code below decides to.
                        String name = validateServer(new ServerSpec(spec), uri);
                        if (!oldName.equals(name)) {
                            if ("aps".equals(spec.getKind())) {
                                    // point all services to the new APS
                                    updateServiceMap();
                            } else {
                                // re-index the service under the new server name
                                removeService(managed);
                                spec.setName(name);
                            }
                        }
                        if ( spec == managed.getSvr() ) {
                            break;
                        }
                        spec = managed.getSvr();
                    }

                    // The session becomes OK only after its servers validated, and the session
                    // collection is told so.
                    if (m_state == INVALID) {
                        m_state = OK;
                        m_sessions.validate(this);
                    }
                    managed.validate();
                    putService(managed);
                    // validated service and server successfully
                    return;
                } catch (OCAFrameworkException e) {
                    // Unless the helper says otherwise, the failure is
                    // blamed on the server.
                    boolean bInvalidateServer = true;  
                    
                    // A helper implementing IStubHelper2 decides whether the
                    // exception means the server is invalid.
                    IManagedService.IStubHelper helper =  managed.getHelper();
                    // Without an IStubHelper2 helper, every OCAFrameworkException counts as a
                    // server failure.
                    if( helper != null && helper instanceof IManagedService.IStubHelper2 )
                    {
                        bInvalidateServer = ( (IManagedService.IStubHelper2)helper).isInvalidServer(e);
                    }
                    
                    if (wasOK) {
                        if( bInvalidateServer)
                        {
                            invalidate(spec); //marks all services invalid, validate them again
                        }
                        else
                        {
                            // Suspend the stub alone!
                            managed.invalidate();
                        }
                        // After the first failure wasOK stays false, so a second failure goes on
                        // to the APS branch or the rethrow.
                        wasOK = false;
                    } else if (
                        !"aps".equals(spec.getKind()) &&
                        !invalidatedAPS &&
                        bInvalidateServer) 
                    {
                        // if the service server fails, try another APS
                        // only once, let the client fail if it really fails.
                        spec = new ServerSpec(spec.getAPS(), "aps", spec.getAPS(), spec.getCluster());
                        invalidate(spec); // marks APS as invalid, validate again
                        invalidatedAPS = true;
                    } else {
                        throw e;
                    }
                }
            }
        } finally {
            releaseLock();
        }
    }

    /**
     * Sets the APS of every cached spec, in all class-loader maps, to m_aps. Services whose kind
     * is aps are then re-keyed under the new APS name. The re-keying is a second pass so no map is
     * changed while its values are walked, and it uses the calling thread's context-loader map.
     */
    private void updateServiceMap() {
        ArrayList<ManagedService> cmsServices = new ArrayList<ManagedService>(5);
        Iterator<Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>>> servicesByClassLoaderIter = m_servicesByClassLoader.entrySet().iterator();
        while(servicesByClassLoaderIter.hasNext()){
            Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>> servicesByClassLoaderEntry = servicesByClassLoaderIter.next();
            Map<ServiceKey, ManagedService> services = servicesByClassLoaderEntry.getValue();
            // Iterates over a copy of the values, so changes to the map do not upset this walk.
            for(Iterator iter = new ArrayList<ManagedService>(services.values()).iterator(); iter.hasNext();)
             { // Set the APS of every service to the current APS.
                ManagedService m = (ManagedService)iter.next();
                ServerSpec serverSpec = m.getSvr();
                serverSpec.setAPS( this.m_aps );
                // collect the services running on the APS itself
                if ( serverSpec.getKind().equals("aps")) {
                    cmsServices.add(m);
                }
            }
        }
        // re-index the APS services under the new APS name
        for(int i=0;i<cmsServices.size();i++)
        {
            ManagedService m = cmsServices.get(i);
            ServerSpec serverSpec = m.getSvr();
            // Removed under the old name before setName, because the key includes the server name.
            removeService(m);
            serverSpec.setName(this.m_aps);
            putService(m);
        }
    }

    /**
     * Removes every entry equal to the service from all class-loader maps, which covers the two
     * keys newService may have stored it under.
     */
    void remove(ManagedService managed) {
        lockModify();
        try {
            if (LOG.isDebugEnabled())  {
                LOG.debug("remove(): removing "+managed);
            }
            Iterator<Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>>> servicesByClassLoaderIter = m_servicesByClassLoader.entrySet().iterator();
            while(servicesByClassLoaderIter.hasNext()){
                Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>> servicesByClassLoaderEntry = servicesByClassLoaderIter.next();
                Map<ServiceKey, ManagedService> services = servicesByClassLoaderEntry.getValue();
                // Use the underlying map's iterator, to guard agains concurrentModification 
                 for(Iterator itr = services.values().iterator();itr.hasNext();) {
                    ManagedService service = (ManagedService)itr.next();
                     if (managed.equals(service) )
                        itr.remove();
                 }
            }
        } finally {
            releaseLock();
        }
    }

    /**
     * Looks the service up under the read lock and returns early if it is absent. Otherwise it
     * looks again under the write lock and removes it from all maps. It uses the caller thread's
     * context loader for the lookup.
     */
    void remove(String id, String svc, ServerSpec spec) {
        String name = spec.getName();
        String serverkind = spec.getKind();
        lock();
        try {
            ManagedService service = getService(id, svc, name, spec.getGroup(), spec.getGroupMode(), serverkind, spec.getCriteria());
            if (service == null) {
                return;
            }
        } finally {
            releaseLock();
        }
        lockModify();
        try {
            ManagedService service = getService(id, svc, name, spec.getGroup(), spec.getGroupMode(), serverkind, spec.getCriteria());
            if (service != null) {
                remove(service);
            }
        } finally {
            releaseLock();
        }
    }

    /**
     * Asks the manager for a valid server. For an aps spec the session's APS becomes that server,
     * and, when the token is not the empty string, the session logs on to it again with up to 5
     * retries. The returned name is then m_aps, which reconnectCMS may have moved to a failover or
     * cluster member.
     */
    private String validateServer(ServerSpec spec, String uri) throws OCAFrameworkException {
        String newServer = m_mgr.validateServer(spec, uri);
        if (spec.getKind().equals("aps")) {
            // if the validated server is the APS, reconnect the session to it
            m_aps = newServer;
            if (!m_token.equals("")) {
                reconnectCMS(spec, m_aps, 5, true);
                newServer = m_aps;
            }
        }
        return newServer;
    }

    /**
     * Logs on with the current token, and on success replaces the URI, token, APS and key and
     * renames the spec. On failure it retries with a failover CMS named in the error, the active
     * cluster members, or the same CMS, each step using one fewer retry. Example: with 5 retries,
     * no cluster members and repeated CommunicationErrors, the same CMS is tried with 5, 4, 3, 2,
     * 1 and 0 retries, and the sixth failure is thrown.
     */
    private void reconnectCMS(ServerSpec spec, String cms, int numRetries, boolean tryCluster) throws OCAFrameworkException {
        // Log on again to the given CMS with the session token, retrying on
        // failover CMSes or other cluster members.
        try {
            boolean sessionStyle = isNewSession();
            FailoverLogonService ls = new FailoverLogonService(sessionStyle);
            StringHolder uriHolder = new StringHolder(m_uri);
            StringHolder tokenHolder = new StringHolder(m_token);
            ls.logonWithToken(cms, m_token, m_uri, uriHolder, tokenHolder);
            if (LOG.isDebugEnabled()) {
                LOG.debug("Reconnecting: "+this);
            }
            // invalidate the old session before taking over the new uri and token
            m_sessions.invalidateSession(this, true);
            this.m_uri = uriHolder.get();
            this.m_token = tokenHolder.get();
            if (LOG.isDebugEnabled()) {
                LOG.debug("Reconnected: "+this);
            }
            this.m_aps = cms;
            spec.setName(cms);
            spec.setAPS(cms);
            m_key = ls.getKey();                    
        } catch (OCAFrameworkException.LogonFailover e) {
            if (numRetries <= 0) {
                // no more retries
                if (LOG.isWarnEnabled()) {
                    LOG.warn("reconnectCMS(): Failed to reconnectCMS, no more retries", e);
                }
                throw e;
            }
            Throwable cause = e.getCause();
            // Only this abuse error code is handled by reading a failover CMS from the cause; any
            // other LogonFailover that is not an all-services-down case is rethrown.
            if (cause != null && cause instanceof oca_abuse && ((oca_abuse)cause).errCode == 10521) {
                if (LOG.isWarnEnabled()) {
                    LOG.warn("reconnectCMS(): ERR_RETRY_FAILOVER_LOGON", e);
                }
                // extract the new CMS
                String failoverCMS = FailoverLogonService.getFailedOverCMS(cause);
                if (failoverCMS != null && !failoverCMS.equals("")) {
                    // Call recursively with new alias.
                    reconnectCMS(spec, failoverCMS, numRetries-1, tryCluster);
                } else {
                    reconnectClusterMembers(spec, cms, numRetries, tryCluster);
                }
            } else if (cause != null && cause instanceof SDKException.OCAFramework 
                          && cause.getCause() != null && cause.getCause() instanceof OCAFrameworkException.AllServicesDown){
                //  All services are down: try the active cluster members
                //  or the same CMS again.
                reconnectClusterMembers( spec, cms, numRetries, tryCluster);
            } else {
                throw e;
            }
        } catch (OCAFrameworkException.CommunicationError ce) {
            if (numRetries <= 0) {
                // no more retries.
                if (LOG.isWarnEnabled()) {
                    LOG.warn("reconnectCMS(): Failed to reconnectCMS, no more retries", ce);
                }
                throw ce;
            }
            reconnectClusterMembers(spec, cms, numRetries, tryCluster);
        }
    }
    
    private void reconnectClusterMembers(ServerSpec spec, String cms, int numRetries, boolean tryCluster) throws OCAFrameworkException
    {
        boolean retrySameCMS = true;
        if (tryCluster) {
            String servers[] = m_mgr.getActiveClusterMembers(spec);
            if (servers != null && servers.length > 0) {
                retrySameCMS = false;  // try each active cluster member instead
                                       // of retrying the same CMS
                for (int i = 0; i < servers.length; i++) {
                    String newAPS = servers[i];
                    try {
                        reconnectCMS(spec, newAPS, numRetries-1, false);
                        return;
                    } catch (OCAFrameworkException e) {
                        // Failures of earlier members are swallowed so the loop goes on to the
                        // next one.
                        if (i == servers.length - 1) {
                            throw e;
                        }
                    }
                }
            }
        }
        if (retrySameCMS) {
            reconnectCMS(spec, cms, numRetries-1, tryCluster);
        }
    }
    
    /**
     * Lock helpers: SynchronizationException is logged and not thrown, so callers always go on
     * into their try/finally blocks.
     */
    void lock() {
        try {
            this.m_rwlock.forReading();
        } catch (SynchronizationException se) {
            LOG.error("lock(): should never happen", se);
        }
    }
    
    void lockModify() {
        try {
            this.m_rwlock.forWriting();
        } catch (SynchronizationException se) {
            LOG.error("lockModify(): should never happen", se);
        }
    }
    
    void releaseLock() {
        try {
            this.m_rwlock.release();
        } catch (SynchronizationException se) {
            LOG.error("releaseLock(): should never happen", se);
        }
    }
    
    /**
     * Identity is the APS name plus the URI, so reconnecting or moving the APS changes a session's
     * equality and hash. Example: aps "a" and uri "u" hash to "a".hashCode() + "u".hashCode().
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ManagedSession) {
            ManagedSession other = (ManagedSession)obj;
            return m_aps.equals(other.m_aps) && m_uri.equals(other.m_uri);
        }
        return false;
    }

    public int hashCode() {
        return m_aps.hashCode() + m_uri.hashCode();
    }
    
    /**
     * Keys the service by its own current spec in the calling thread's context-loader map,
     * creating that map on first use. The two empty strings are fixed key parts also used by
     * getService and removeService, so keys built here and there match.
     */
    private void putService(ManagedService service) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<ServiceKey, ManagedService> services =m_servicesByClassLoader.get(loader);
        if(services == null){
            services = new HashMap<ServiceKey, ManagedService>();
            m_servicesByClassLoader.put(loader, services);
        }
        services.put(new ServiceKey(service.getID(), service.getSvc(), service.getSvr().getName(), "", "", service.getSvr().getGroup(), service.getSvr().getGroupMode(), service.getSvr().getKind(), service.getSvr().getCriteria()), service);
    }
    
    /**
     * Same as putService(service) but keyed by the given spec. newService uses it to store a
     * redirected service under the spec the caller asked for.
     */
    void putService(ServerSpec spec, ManagedService service) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<ServiceKey, ManagedService> services = m_servicesByClassLoader.get(loader);
        if(services == null){
            services = new HashMap<ServiceKey, ManagedService>();
            m_servicesByClassLoader.put(loader, services);
        }
        services.put(new ServiceKey(service.getID(), service.getSvc(), spec.getName(), "", "", spec.getGroup(), spec.getGroupMode(), spec.getKind(), spec.getCriteria()), service);
    }
    
    /**
     * Returns the removed service, or null when the calling thread's loader has no map or no entry
     * for the service's current key.
     */
    ManagedService removeService(ManagedService service) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<ServiceKey, ManagedService> services = m_servicesByClassLoader.get(loader);
        if(services == null){
            return null;
        }
        return services.remove(new ServiceKey(service.getID(), service.getSvc(), service.getSvr().getName(), "", "", service.getSvr().getGroup(), service.getSvr().getGroupMode(), service.getSvr().getKind(), service.getSvr().getCriteria()));
    }
    
    /**
     * Returns null when the calling thread's context class loader has no map yet, so a service
     * cached by a thread with another loader is not found here.
     */
    private ManagedService getService(String id, String svc, String name, int group, int groupMode, String serverkind, String criteria) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<ServiceKey, ManagedService> services = m_servicesByClassLoader.get(loader);
        if(services == null){
            return null;
        }
        return services.get(new ServiceKey(id, svc, name, "", "", group, groupMode, serverkind, criteria));
    }


    private ManagedService newService(ServerSpec spec, 
                                      String id, 
                                      String svc,
                                      IManagedService.IHelperFactory helper
                                        ) throws OCAFrameworkException{
        // Copy of the spec as requested, used as the second key. When no redirection happens it
        // equals the service's own spec and the second put overwrites the first.
        ServerSpec original = new ServerSpec(spec); // spec used to index the stub 
                                                    // the spec is the same as original 
                                                    // if no redirection is done
        if ( m_sessions.canRedirectServer( spec)) {
            redirectServer( spec );
        }
        // The service gets its own copy of the possibly redirected spec, so later renames of the
        // service's spec do not touch the caller's spec.
        ManagedService service = new ManagedService(m_mgr, this, id, svc, new ServerSpec(spec), helper.makeHelper());
        // make sure the service is in the map while it is validated
        putService(service);
        try {
            validateStatelessService(service);
            putService(original, service);
        } catch (Throwable t) {
            // Removes every entry for the service from all maps before rethrowing. A Throwable
            // that is neither an exception of these kinds nor an Error is only logged, and the
            // unvalidated service is still returned.
            remove(service);
            // log and rethrow; any other Throwable is only logged
             if ( t instanceof OCAFrameworkException) {
                 LOG.warn("get(): failed to validate new service, svc="+svc+",spec="+spec+",aps="+m_aps+",uri="+m_uri,t);
                 throw (OCAFrameworkException)t;
             }
             else if ( t instanceof RuntimeException) {
                 LOG.warn("get(): failed to validate new service, svc="+svc+",spec="+spec+",aps="+m_aps+",uri="+m_uri,t);
                 throw (RuntimeException)t;
             } else if ( t instanceof Error) {
                 LOG.warn("get(): failed to validate new service, svc="+svc+",spec="+spec+",aps="+m_aps+",uri="+m_uri,t);
                 throw (Error)t;
             }
             else
             {
                 t.printStackTrace ();
                 LOG.error("get(): should never happen, msg="+t.getMessage(), t);
             }
        }
        return service;
    }

    /**
     * Expires the session once. The state goes to EXPIRED under the write lock while the services
     * of all class loaders are copied. Services are expired outside the lock.
     */
    void expire() {
        lock();
        try {
            if (isExpired()) {
                return;
            }
        } finally {
            releaseLock();
        }
        // takeServices checks the state again under the write lock, so if two callers pass the
        // read check, only one gets the list.
        LinkedList all = takeServices(EXPIRED);
        if (all != null) {
            Iterator iter = all.iterator();
            while (iter.hasNext()) {
                ManagedService service = (ManagedService)iter.next();
                service.expire();
            }
        }
    }
    
    /**
     * Same structure as expire(): the services of all class loaders are released, outside the
     * lock, after LOGGED_OFF is set.
     */
    void logoff() {
        lock();
        try {
            if (isLoggedOff()) {
                return;
            }
        } finally {
            releaseLock();
        }
        // Services are released only after the state is LOGGED_OFF, so get() already refuses new
        // lookups while they are released.
        LinkedList all = takeServices(LOGGED_OFF);
        if (all != null) {
            Iterator iter = all.iterator();
            while (iter.hasNext()) {
                ManagedService service = (ManagedService)iter.next();
                service.release();
            }
        }
    }

    /**
     * Sets the state under the write lock and returns the services of all class loaders, or null
     * where the session already was in that state.
     */
    private LinkedList takeServices(int state) {
        lockModify();
        try {
            if (m_state == state) {
                // null tells expire() and logoff() that another caller already made this change.
                return null;
            }
            LinkedList all = new LinkedList();
            Iterator<Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>>> servicesByClassLoaderIter = m_servicesByClassLoader.entrySet().iterator();
            while(servicesByClassLoaderIter.hasNext()){
                Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>> servicesByClassLoaderEntry = servicesByClassLoaderIter.next();
                Map<ServiceKey, ManagedService> services = servicesByClassLoaderEntry.getValue();
                all.addAll(services.values());
            }
            m_state = state;
            return all;
        } finally {
            releaseLock();
        }
    }

    boolean isExpired() {
        return m_state == EXPIRED;
    }

    boolean isLoggedOff() {
        return m_state == LOGGED_OFF;
    }

    boolean isValid() { return m_state == OK; }

    /**
     * Only EXPIRED and LOGGED_OFF throw; an INVALID session passes because it can still be
     * revalidated.
     */
    void checkValidity() throws OCAFrameworkException {
        if (isExpired() || isLoggedOff()) {
            throw new OCAFrameworkException.LogonFailover(m_aps, null);
        }
    }

    /*
     * Adds the cookie of each service to the set kept in the map under the service's server name.
     */
    void getServiceInfo(Map serviceInfoMap) {
        lock();
        try {
            Iterator<Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>>> servicesByClassLoaderIter = m_servicesByClassLoader.entrySet().iterator();
            while(servicesByClassLoaderIter.hasNext()){
                Map.Entry<ClassLoader, Map<ServiceKey, ManagedService>> servicesByClassLoaderEntry = servicesByClassLoaderIter.next();
                Map<ServiceKey, ManagedService> services = servicesByClassLoaderEntry.getValue();
                Iterator iter = services.entrySet().iterator();

                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry)iter.next();
                    String cookie;
                    ManagedService m = (ManagedService)entry.getValue();
                    cookie = m.getCookie();
                    // Services without a cookie are skipped.
                    if(cookie != null && cookie.length() != 0)
                    {
                        String server = m.getSvr().getName();
                        // Only servers already present as keys are filled; this never adds new
                        // keys. Their values must be HashSet instances or the cast fails.
                        if(serviceInfoMap.containsKey(server))
                        {
                            HashSet serviceInfo = (HashSet)serviceInfoMap.get(server);
                            serviceInfo.add(cookie);
                        }
                    }
                }
            }
        } finally {
            releaseLock();
        }
    }

}
