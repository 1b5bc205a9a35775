package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * <p>
 * This is the XI implementation of a managed service. It wraps an XI service stub.
 * </p>
 * <p>The ManagedService is actually the wrapper around the stub. It maintains all the
 * information associated with the stub. The ManagedService itself
 * implements most of the IManagedService interface. When ManagedService.invoke()
 * is called, it works as the proxy for the service stub. </p>
 */

/*package*/ class ManagedService implements IManagedService, IManagedServiceHelper
{
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.ManagedService");

    /**
     * State values are not consecutive; only equality is tested, so the numbers carry no order.
     */
    private static final int OK = 1;                // serve invokes
    private static final int INVALID = 2;           // must validate (detect auth changes)
    private static final int DEAD = 6;              // dead service
    private static final int SUSPENDED = 7;         // suspended service
    /**
     * Unused by invoke, which bounds retries with numofRetries instead.
     */
    private static final int INVOKE_LOOP_INSANITY = 5;

    /**
     * Kept false so no test-only paths are taken in production.
     */
    static final boolean TESTS_ENABLED = false; // false for production code


    /** the parent service manager */
    private ServiceMgr          m_mgr;

    /** the session for invocations */
    private ManagedSession      m_session;

    /** the service enum, for revalidation */
    private String              m_svc;

    /** the server we're connected to... */
    private ServerSpec          m_spec;

    /** the name of this service, used to reregister post validate() */
    private String              m_id;

    /** the stub we wrap */
    private Object              m_stub;

    /** the narrower for this stub */
    private IStubHelper         m_helper;

    /** state of this service */
    private int                 m_state;

    /** state of the failovers. ticket against which invocation was done. */
    private int                 m_failoverTicket;

    /** why m_state==DEAD */
    private Throwable           m_causeOfDeath;

    private final static Integer SI_SERVER_PREF = PropertyIDs.define("SI_SERVER_PREF");

    /**
     * Default failover rule: a stateless stub may fail over to another server, a stateful one may
     * not, since its server-side state would be lost.
     */
    private static IFailoverCallback s_defaultCallback = new IFailoverCallback() {
        public boolean isCanFailover(Method method, Object stub, Object[] args, IManagedService service) {
            return !service.getHelper().isStateful();
        }
        public void prepareFailover(Method method, Object stub, Object[] args, IManagedService service) {  }
        public void postFailover(Method method, Object stub, Object[] args, IManagedService service) {  }
    };

    /**
     * New managed service record.
     * @param mgr the servicemgr this managed service belongs to
     * @param session the session this service was opened with
     * @param id the id this service was registered with
     * @param svc the service identifier
     * @param spec the server the service came from.
     * @param narrower the narrower used to narrow this service's type.
     */
    public ManagedService(ServiceMgr mgr, ManagedSession session, String id, String svc, ServerSpec spec, IStubHelper narrower)
    {
        m_mgr = mgr;
        m_session = session;
        m_svc = svc;
        m_spec = spec;
        m_helper = narrower;
        // Starts INVALID so the first invoke goes through validation, which fetches and narrows
        // the stub.
        m_state = INVALID;    // validate() will make it OK
        m_id = id;
    }

    public String getSvc()
    {
        return m_svc;
    }

    public ServerSpec getSvr()
    {
        return m_spec;
    }

    public String getAPS()
    {
        return m_spec.getAPS();
    }

    public String getURI()
    {
        return m_session.getURI();
    }

    public String getToken()
    {
        return m_session.getToken();
    }

    public void setToken(String strToken)
    {
        m_session.setToken(strToken);
    }

    public String getID()
    {
        return m_id;
    }

    /** For obtaining the cookie without acquiring the session lock. */
    public synchronized String getCookie()
    {
        return m_spec.getCookie();
    }

    public void setCookie(String strCookie)
    {
        synchronized (this) {
            m_spec.setCookie(strCookie);
        }
    }

    /** re-register the managed service under a new id */
    public void setID(String id)
    {
        m_session.lock();
        try {
            // The read lock is dropped before lockModify is taken, so another thread may change
            // the session between the two; the final releaseLock then frees the modify lock.
            if (!m_id.equals(id)) {
                m_session.releaseLock();
                m_session.lockModify();
                // Remove under the old id before changing it, then put back under the new one, so
                // the session never holds the service under a stale key.
                m_session.removeService(this);
                m_id = id;
                m_session.putService(m_spec, this);
            }
        } finally {
            m_session.releaseLock();
        }
    }

    public IStubHelper getHelper()
    {
        return m_helper;
    }

    public boolean isDead()
    {
        m_session.lock();
        try {
            return m_state == DEAD;
        } finally {
            m_session.releaseLock();
        }
    }

    /**
    * <p>
    * Invoke an XI service stub. An invocation callback placed in the context
    * wraps the stub invocation; failover and recovery callbacks in the context
    * are used when the service has to be revalidated.
    * </p>
    * <p>see invoke method of IManagedService interface</p>
    */
    public Object invoke(Method method, Object[] args, Map context) throws Exception
    {
        Object      result = null;
        int         state;
        Object      stub;
        boolean     update;
        boolean     retry;
        IFailoverCallback failoverCallback;
        Throwable   causeOfDeath = null;
        int retries = 0;
        int failoverTicket ;

        // Default of 5 retries; a NUM_OF_RETRIES entry in the context overrides it, and a value
        // that is not an Integer is ignored.
        int numofRetries = 5;

        if (context.get("NUM_OF_RETRIES") != null)
        {
            try
            {
                numofRetries = (Integer)context.get("NUM_OF_RETRIES");
            }
            catch (Throwable t)
            {
                //silently fail
            }
        }

        // without the cleanup thread, pulse the service manager before invoking
        if (!ServiceMgr.isCleanupThreadActivated()) {
            // With no cleanup thread, expiry and cleanup work only runs when pulsed, so each
            // invocation does it first.
            m_mgr.pulse(false);
        }

        do
        {
            retry = false;

            try
            {
                m_session.lock();
                // verify that the session is still valid. if not this will throw an exception.
                try
                {
                    // A failed check becomes ManagedExpiredException when the session expired and
                    // ManagedLogoffException otherwise, so callers can tell the two apart.
                    m_session.checkValidity();
                }
                catch (OCAFrameworkException e)
                {
                    if (LOG.isDebugEnabled())
                    {
                        if (m_session!=null)
                        {
                            LOG.debug("invoke: ManagedExpiredException1(): aps="+m_session.getAPS()+",uri="+m_session.getURI());
                        }
                        else
                        {
                            LOG.debug("invoke: ManagedExpiredException1(): session is null");
                        }
                    }
                    if (m_session.isExpired())
                        throw new ManagedExpiredException(e);
                    else
                        throw new ManagedLogoffException(e);
                }

                // Snapshot state, stub, cause and ticket under the lock; the stub is then called
                // without holding the lock so a slow remote call does not block other threads.
                state = m_state;
                stub = m_stub;
                causeOfDeath = m_causeOfDeath;
                failoverTicket = m_failoverTicket;

            }
            finally
            {
                m_session.releaseLock();
            }

            if (state == OK)
            {
                try
                {
                    // Debugging...
                    if (LOG.isDebugEnabled())
                        LOG.logEntry(stub.getClass().getName(), method.getName(), args);
                    long startTime = 0;
                    if (LOG.isDebugEnabled()) {
                        startTime = System.currentTimeMillis();
                        LOG.debug("(invoke:405): start time=" + startTime);
                    }

                    IInvocationCallback callback = (IInvocationCallback)context.get("INVOCATION_CALLBACK");
                    // An INVOCATION_CALLBACK wraps the call and gets a copy of the server spec
                    // rather than the shared one.
                    if (callback != null)
                        result = callback.invoke(method, stub, args, new ServerSpec(m_spec));
                    else
                        result = method.invoke(stub, args);

                    if (LOG.isDebugEnabled()) {
                        long now = System.currentTimeMillis();
                        LOG.debug("(invoke:411): end time="+ now +",duration=" + (now - startTime));
                    }
                    if (LOG.isDebugEnabled())
                        LOG.logReturn(stub.getClass().getName(), method.getName(), result);

                    return result;
                }
                catch (IllegalAccessException e)
                {
                    LOG.error("invoke(): this should never happen", e);
                    // Reflection misuse is not retried: with causeOfDeath set, the loop goes on to
                    // invalidate and may end in a fatal exception.
                    causeOfDeath = e;
                }
                catch (IllegalArgumentException e)
                {
                    LOG.error("invoke(): this should never happen", e);
                    causeOfDeath = e;
                }
                catch (InvocationTargetException e)
                {
                    Throwable t = e.getTargetException();
                    // Only the target exception is judged for recovery; an irrecoverable one, or
                    // any once retries are used up, is rethrown here and leaves invoke.
                    handleRecoverableException(t, retries, numofRetries);
                }
                catch (Throwable e)
                {
                    handleRecoverableException(e, retries, numofRetries);
                }
            }
            else if (state == DEAD)
            {
                // A dead service is not revalidated; the loop exits and the stored cause is
                // rethrown below.
                break;
            }

            if (state == OK)
            {
                m_session.lock();
                try
                {
                    // another thread already failed over since our invocation
                    update = m_state == OK && failoverTicket != m_failoverTicket;
                }
                finally
                {
                    m_session.releaseLock();
                }
            }
            else
                 update = false;

            if (!update)
            {
                try
                {
                    m_session.lockModify();

                    failoverCallback = (IFailoverCallback) context.get("FAILOVER_CALLBACK");
                    if (failoverCallback == null)
                        failoverCallback = s_defaultCallback;

                    // Under the modify lock the state and ticket are read again, because another
                    // thread may have failed over since the check above.
                    if (m_state == OK)
                    {
                        if (failoverTicket == m_failoverTicket)
                        {
                            try
                            {
                                if (LOG.isInfoEnabled())
                                    LOG.info("invoke(): Invalidating "+this);

                                invalidate();
                                m_state = INVALID;

                                // Invalidation happens first; a stub that may not fail over is
                                // then turned into a CommunicationError and, via the catch, into
                                // DEAD or SUSPENDED.
                                if (failoverCallback==null || !failoverCallback.isCanFailover(method, stub, args, this))
                                    throw new OCAFrameworkException.CommunicationError(m_spec.getName(), null);
                            }
                            catch (Throwable e)
                            {
                                // Stateful services go DEAD and stateless ones SUSPENDED, so a
                                // suspended stateless service can still be revalidated on a later
                                // call.
                                m_state = getRecoverState();
                                m_causeOfDeath = e;
                                causeOfDeath = e;
                                LOG.fatal("invoke(): the service is dead "+this, e);
                                m_session.remove(this);
                                update = false;
                            }
                        }
                        else
                        {
                            update = true;
                        }
                    }
                    // Also runs right after the invalidation above, so a single pass can
                    // invalidate and revalidate.
                    if (m_state == INVALID || m_state == SUSPENDED)
                    {
                        int waitTimeSeconds = 0;
                        try {
                            Integer waitTimeInteger = (Integer)context.get("WAIT_SECONDS_BETWEEN_RETRIES");
                            if (waitTimeInteger != null)
                                waitTimeSeconds = waitTimeInteger.intValue();
                        } catch (Throwable t) {
                            // silently fail and continue
                        }
                        if (waitTimeSeconds > 0)
                        {
                            LOG.debug("Waiting " + Integer.toString(waitTimeSeconds) + " seconds before retrying");
                            // The wait is in seconds and happens while holding the modify lock, so
                            // other threads using the session block for that time; 3 gives a 3000
                            // ms sleep.
                            Thread.sleep(waitTimeSeconds * 1000);
                        }

                        try
                        {
                            if (LOG.isInfoEnabled())
                                LOG.info("invoke(): Validating "+this);

                            if (failoverCallback!=null)
                                failoverCallback.prepareFailover(method, stub, args, this);

                            // load balancing only applies to replaceable servers and stateless services
                            boolean enforceLB = getSvr().isReplaceable() && !getHelper().isStateful();
                            m_session.validate(this, enforceLB, context);
                            m_state = OK;
                            // Bumping the ticket tells threads that invoked the old stub to retry
                            // instead of invalidating the new one.
                            m_failoverTicket++;
                            update = true;
                        }
                        catch (Throwable e)
                        {
                            m_state = getRecoverState();
                            m_causeOfDeath = e;
                            causeOfDeath = e;
                            if ( e instanceof OCAFrameworkException.LogonFailover)
                            {
                                if (LOG.isWarnEnabled()) LOG.warn("invoke(): the service is dead ", e);
                            }
                            else
                            {
                                if (LOG.isFatalEnabled()) LOG.fatal("invoke(): the service is dead ", e);
                            }
                            // On failed validation the service is dropped from the session, and
                            // with update false the loop stops and the cause is thrown below.
                            m_session.remove(this);
                            update = false;
                        }
                        finally {
                            if (failoverCallback!=null)
                                failoverCallback.postFailover(method, stub, args, this);
                        }
                    }
                }
                finally
                {
                    m_session.releaseLock();
                }
            }

            if (update)
            {
                // SERVICE_NO_RETRIES set to Boolean.TRUE turns a needed retry into
                // ManagedServiceRetryException, even though the stub was already replaced.
                if (!retryAllowed(context))
                {
                    throw new ManagedServiceRetryException();
                }
                // With retries used up, retry stays false and the loop ends; causeOfDeath may then
                // be null, which the throw below turns into a NullPointerException and so a fatal
                // exception.
                if (retries < numofRetries)
                {
                    retry = true;
                    IRecoveryCallback callback = (IRecoveryCallback) context.get("RECOVERY_CALLBACK");
                    if (callback != null)
                        callback.recover(method, stub, args, this);

                    retries++;
                }
            }
        }
        while (retry);

        // do some final error checks.
        try
        {
            // Rethrowing the saved cause lets the catch clauses below map it to the exception type
            // callers expect.
            throw causeOfDeath;
        }
        catch (OCAFrameworkException.LogonFailover e)
        {
            if (LOG.isDebugEnabled())
            {
                if (m_session!=null)
                {
                    LOG.debug("invoke: ManagedExpiredException2(): aps="+m_session.getAPS()+",uri="+m_session.getURI());
                }
                else
                {
                    LOG.debug("invoke: ManagedExpiredException2(): session is null");
                }
            }
            throw new ManagedLogoffException(e);
        }
        catch (OCAFrameworkException.CommunicationError e)
        {
            throw new ManagedServiceFatalException(e);
        }
        catch (OCAFrameworkException oca)
        {
            oca_abuse abuse = oca.convertToOcaAbuse();
            if (abuse != null)
            {
                // Limit the scrope of abuse to ones declared in the method.
                Class[] exceptions = method.getExceptionTypes();
                for (int i=0; i<exceptions.length; i++)
                {
                    Class exception = exceptions[i];
                    if (exception.equals(abuse.getClass()))
                    {
                        throw abuse;
                    }
                }
            }
            throw new ManagedServiceFatalException(oca);
        }
        catch(Throwable t)
        {
            throw new ManagedServiceFatalException(t);
        }

    }

    /**
     * Logs a recoverable exception, or rethrows it when it cannot be recovered
     * or the retries are used up.
     * @param t the exception raised by the invocation
     * @param retries the retries done so far
     * @param numofRetries the maximum number of retries
     * @throws Exception the irrecoverable exception
     */
    private void handleRecoverableException(Throwable t, int retries, int numofRetries) throws Exception
    {
        // Recoverable and retries left: only logged, and invoke goes on to failover and retry.
        if (m_helper.isRecoverable(t) && retries < numofRetries)
            LOG.warn("invoke(): recoverable exception", t);
        else
        {
            LOG.warn("invoke(): Irrecovrable exception", t);
            if (t instanceof RuntimeException)
                throw (RuntimeException)t;
            else if (t instanceof Exception)
                throw (Exception)t;
            else if (t instanceof Error)
                throw (Error)t;
            else {
                // Throwable is subclassed only through Exception or Error in practice, so this
                // branch is not expected to run.
                LOG.assertTrue(false, "invoke(): never will get here");
            }
        }
    }

    /**
     * @param context the services callback help context
     * @return true if retries are allowed (default is true).
     */
    private boolean retryAllowed(Map context)
    {
        // Retries are allowed unless SERVICE_NO_RETRIES is exactly Boolean.TRUE; any other value,
        // including "true" as a string, still allows them.
        return context.get("SERVICE_NO_RETRIES") == null
                || !Boolean.TRUE.equals(context.get("SERVICE_NO_RETRIES"));
    }

    /**
     * @return the state to move to when we "need to recover." This caters
     * for the different failover strategies of stateful and stateless services.
     */
    private int getRecoverState() {
        // Stateful services cannot move to another server, so they die; stateless ones are
        // suspended and may be brought back.
        return getHelper().isStateful() ? DEAD : SUSPENDED;
    }

    public String toString()
    {
        return "ManagedService("+m_state+","+m_svc+", "+m_spec.getName()+", "+m_session.getAPS()+", "+m_session.getURI()+")";
    }

    // ///////////////////////////////////////////
    //
    // internal use only
    //
    // ///////////////////////////////////////////

    /**
     * Get the session this service is bound to
     * @return the session this service is bound to
     */
    /*package*/ ManagedSession getSession()
    {
        return m_session;
    }

    /**
     * get the stub invalid, so it gets revalidated on its next invocation
     */
    /*package*/ void invalidate()
    {
        invalidateStub();
        m_state = INVALID;
    }

    /**
     * get the stub dead, so it fails on the next invocation.
     */
    /*package*/ void kill(Exception cause)
    {
        invalidateStub();
        m_state = DEAD;
        // A cause is always stored, so the rethrow in invoke never sees null for a killed service.
        m_causeOfDeath = cause != null ? cause : new UNKNOWN();
    }

    /**
     * suspends the managed service. Only used by stateless services that
     * will be allowed back in.
     */
    /*package*/ void suspend(Exception cause)
    {
        invalidateStub();
        m_state = SUSPENDED;
        m_causeOfDeath = cause == null ? new UNKNOWN() : cause;
    }

    /**
     * Kill the service (see kill) and then remove it from internal tracking.
     */
    public void terminate(Exception e)
    {
        m_session.lockModify();
        try
        {
            kill(e);
            m_session.remove(this);
        }
        finally
        {
            m_session.releaseLock();
        }
    }

    /**
     * get this service disposed. if there is a stub, we attempt to release it
     */
    /*package*/ void release()
    {
        // Release errors are swallowed so the reference is always dropped.
        if (m_stub!=null)
        {
            try
            {
                m_helper.release(m_stub);
            }
            catch (Exception e)
            {
                // ignored, the stub is dropped anyway
            }
        }
        invalidateStub();
    }

    /*package*/ void expire()
    {
        if (m_stub != null)
        {
            try
            {
                // Only helpers that also implement IStubHelperEx are told about expiry; for others
                // the stub is just dropped.
                if (m_helper instanceof IStubHelperEx)
                    ((IStubHelperEx)m_helper).expire(m_stub);
            }
            catch(Throwable t)
            {
                if (LOG.isInfoEnabled())
                    LOG.info("(expire:680) exception during expiration", t);
            }
        }
        m_state = INVALID;
        invalidateStub();
    }

    /**
     * drop the stub reference
     */
    private void invalidateStub()
    {
        m_stub = null;
    }

    /**
     * return the stub.
     * @return the stub.
     */
    public Object getStub()
    {
        return m_stub;
    }


    /**
     * @return true is the service is invalid or suspended
     */
    /*package*/ boolean isInvalidOrSuspended()
    {
        return m_state == INVALID || m_state == SUSPENDED;
    }

    /*package*/ void setSvc(String _svc)
    {
        m_svc = _svc;
    }

    /*package*/ void setSvr(ServerSpec _svr)
    {
        m_spec = _svr;
    }

    // KEY/////////////////////////////////////////////////////////////
   /**
    * @return the key.
    */
   public byte[] getKey() {
       // Key access goes through the session lock: read lock for get, modify lock for set.
       m_session.lock();
       try {
           return m_session.getKey();
       } finally {
           m_session.releaseLock();
       }
   }
   /**
    * Sets the key to the value.
    * @param key
    */
   public void setKey(byte[] key) {
       m_session.lockModify();
       try {
           m_session.setKey(key);
       } finally {
           m_session.releaseLock();
       }
   }

    /**
     * (re)validate the stub. the service must be invalid when this is called.
     * @throws OCAFrameworkException
     */
    /*package*/ void validate() throws OCAFrameworkException
    {
        // Must be called with the state INVALID; callers in this class hold the session modify
        // lock.
        LOG.assertTrue(m_state == INVALID, "validate(): must be invald to be validated");
        try
        {
            com.dranetor.thirdparty.org.omg.CORBA.Object result = m_helper.getService(m_svc, m_spec, getURI(), getToken());

            if (result == null)
                throw new OCAFrameworkException.ServiceNotFound(m_svc, m_spec.getName());

            // The tenant policy is applied before narrowing, so the typed stub carries it.
            result = m_mgr.setTenantIDPolicy(getURI(), result);

            m_stub = m_helper.narrow(result);

            m_state = OK;
        }
        catch (SystemException e)
        {
            LOG.warn("validate(): failed to narrow object", e);
            // CORBA system errors become CommunicationError, which invoke maps to
            // ManagedServiceFatalException; the state stays INVALID here.
            throw new OCAFrameworkException.CommunicationError(m_spec.getName(), e);
        }
    }
}
