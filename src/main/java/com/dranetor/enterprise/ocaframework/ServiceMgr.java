/*
 * ServiceMgr builds and owns the framework's CORBA ORB, turning enterprise and legacy system
 * properties into the bundled ORB's settings (thread model, port, host, endpoint, timeouts, SSL)
 * in its constructor. It then hands out remote service stubs: for unmanaged ones it resolves an
 * OSCA factory IOR through ServerController, narrows it, asks it for the service and adds tenant
 * and timeout policy overrides; managed services and session lifecycle are passed to
 * ManagedSessions. The service and administrator service names of each server are fetched once and
 * cached in two maps guarded by a read/write lock. Discovery, validation, invalidation and pinging
 * of servers are delegated to ServerController, and serialization substitutes a
 * SerializableServiceMgr. Background cleanup and BCM threads start only when initialize() is
 * called after construction.
 */
package com.dranetor.enterprise.ocaframework;

import com.torvevia.foundation.logging.ILogger;
import com.torvevia.foundation.logging.LoggerManager;
import com.dranetor.celib.misc.NumberHelper;
import com.dranetor.celib.misc.StringUtil;
import com.dranetor.celib.properties.IBagPacker;
import com.dranetor.celib.properties.IBagUnpacker;
import com.dranetor.celib.properties.Property;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.synchronization.IRWLock;
import com.dranetor.celib.synchronization.RWLock;
import com.dranetor.celib.synchronization.SynchronizationException;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryEx;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryExHelper;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryHelper;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAAdministrator;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAAdministratorHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.helper.ORBHelper;
import com.dranetor.thirdparty.com.ooc.OB.TIMEOUT_POLICY_ID;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.Policy;
import com.dranetor.thirdparty.org.omg.CORBA.PolicyError;
import com.dranetor.thirdparty.org.omg.CORBA.SetOverrideType;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.SystemException;
import com.dranetor.thirdparty.org.omg.CORBA.TRANSIENT;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Not final and package-private; ServerController and ManagedSessions receive this instance during
 * construction and call back into its package-private lock, validate and invalidate methods.
 */
class ServiceMgr implements IServiceMgr, Serializable
{



    /**
     * Created once in the constructor by ORBHelper.init; every stub, Any and policy in this class
     * comes from this ORB.
     */
    private ORB m_orb;

    /**
     * Keyed by ServerSpec name; each value is the server's service names, sorted by
     * ensureServiceInfo so that checkService can binary-search them.
     */
    private Map m_serviceMap;

    /**
     * Same key as m_serviceMap, holding the sorted administrator service names, with "CMSAdmin"
     * appended whenever "APSAdmin" is reported.
     */
    private Map m_adminServiceMap;

    private ManagedSessions m_managed;

    /**
     * Guards both name maps; lock() takes it for reading and lockModify() for writing, and every
     * caller pairs either with releaseLock() in a finally block.
     */
    private IRWLock m_rwlock;

    /**
     * Returned by writeReplace, so serializing this manager writes this object instead; built from
     * the controller's APS cache.
     */
    private Object m_serializable;
    /**
     * Matches the count of refresh-and-retry passes in getUnmanagedService, whose loop uses the
     * literal 2.
     */
    private static final int UNMANAGED_SERVICE_INSANITY_LOOPS = 2;

    private ServerController m_controller;

    private static final long DEFAULT_CLEANUP_INTERVAL = 120000;

    private OCIParameters m_ociParams;

    public static final String REQUEST_TIME_OUT_KEY = "businessobjects.enterprise.orb.request_timeout";


    public static final String NONEXISTENT_TIME_OUT_KEY = "businessobjects.enterprise.orb.non_existent_timeout";


    /**
     * Public and not final, so the value it holds when an instance is constructed is where
     * m_requestTimeout starts.
     */
    public static int NONEXISTENT_DEFAULT_TIME_OUT = 20000;



    /**
     * Used by the one-argument setTimeoutPolicy; the constructor replaces it with
     * non_existent_timeout, or failing that request_timeout, parsed as an int.
     */
    private int m_requestTimeout = NONEXISTENT_DEFAULT_TIME_OUT;

    private static final String DEFAULT_CLIENT_TIMEOUT = "600";

    private static final String CLIENT_MODE = "com.torvevia.enterprise.isclientapp";

    /**
     * Static, so one successful initialize() marks it for every instance; it is never reset to
     * false.
     */
    private static boolean s_activateCleanupThread = false;

    private static final String DISABLE_CORBA_INTERCEPTOR = "com.torvevia.enterprise.disableinterceptor";

    /**
     * 0x1d4c0 is 120000, the same value as DEFAULT_CLEANUP_INTERVAL; initialize() overwrites it
     * with the configured interval before starting the cleanup thread.
     */
    public static long CLEANUP_INTERVAL = 0x1d4c0;




































































    /**
     * Only ORBHelper.init and SSL setup can fail, each with a RuntimeException (Errors from SSL
     * are rethrown as they are); the maps, lock, sessions and controller are created only
     * afterwards, so a failed construction leaves no half-built manager. A non-numeric timeout
     * property throws NumberFormatException out of the constructor.
     */
    ServiceMgr()
    {
        String nonNumeric;
        LOG.debug("enter: ServiceMgr()");
        // Work on a copy so the ORB settings below never change the JVM-wide system properties.
        // The bundled ORB keeps this object as its properties: every POA manager of it but the
        // root's takes the root's endpoint (below) without its port.
        Properties props = ORBHelper.properties();
        props.putAll(System.getProperties());
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
        // Names rather than numeric addresses are the default unless the caller set
        // ooc.iiop.numeric; the host selection and the --numeric endpoint flag below both read
        // this value.
        if (props.getProperty("ooc.iiop.numeric") == null)
            props.put("ooc.iiop.numeric", "false");
        // The businessobjects key wins over the older crystal key; with neither set the model
        // stays threaded.
        String threadModel = props.getProperty("businessobjects.enterprise.orb.threadmodel");
        if (threadModel == null)
            threadModel = props.getProperty("crystal.enterprise.orb.threadmodel");
        // Any value other than "threaded" (case-insensitive) picks the blocking model, e.g.
        // "Blocking"; an absent value or "THREADED" picks threaded, and only then is the thread
        // pool size copied over.
        if (threadModel != null && !"threaded".equalsIgnoreCase(threadModel))
        {
            props.put("ooc.orb.conc_model", "blocking");
        } else
        {
            props.put("ooc.orb.conc_model", "threaded");
            String thread_pool_size = props.getProperty("businessobjects.enterprise.orb.thread_pool_size");
            if (thread_pool_size != null)
                props.put("ooc.orb.thread_pool", thread_pool_size);
        }
        // A POA concurrency model set by the caller is kept; otherwise each request gets its own
        // thread.
        String poaModelType = props.getProperty("ooc.orb.oa.conc_model");
        if (poaModelType == null)
            props.put("ooc.orb.oa.conc_model", "thread_per_request");
        props.put("ooc.orb.default_wcs", "ISO/IEC 10646-1");
        IEnterpriseConfig ec = EnterpriseConfig.getEnterpriseConfig();
        if (ec.isClientMode())
            props.put("com.torvevia.enterprise.isclientapp", "true");
        // The BOE interceptor is registered unless the property is "true" in any case; the empty
        // value is enough because the ORB reads the initializer class from the key name.
        String disableInterceptor = props.getProperty("com.torvevia.enterprise.disableinterceptor", "false");
        if (!disableInterceptor.equalsIgnoreCase("true"))
            props.put("com.dranetor.thirdparty.org.omg.PortableInterceptor.ORBInitializerClass.com.dranetor.enterprise.ocaframework.BOEORBInitializer", "");
        int requestPort = ec.getRequestPort();
        if (LOG.isDebugEnabled())
            LOG.debug((new StringBuilder()).append("ServiceMgr() requestPort=").append(requestPort).toString());
        // A nonzero request port is used as it is; zero means search the lower/upper range and
        // then fall back to the orb.port properties.
        if (requestPort == 0)
        {
            int lowerPort = ec.getLowerRequestPort();
            int upperPort = ec.getUpperRequestPort();
            if (LOG.isDebugEnabled())
            {
                LOG.debug((new StringBuilder()).append("ServiceMgr() requestLowerPort=").append(lowerPort).toString());
                LOG.debug((new StringBuilder()).append("ServiceMgr() requestUpperPort=").append(upperPort).toString());
            }
            boolean bFound = false;
            // The range is searched only when lowerPort is positive and not above upperPort;
            // otherwise this logs and goes straight to the fallback below.
            if (lowerPort > 0 && lowerPort <= upperPort)
            {
                int port;
                // The break leaves port at the first free value: for range 6400 to 6402 with 6400
                // busy and 6401 free, port is 6401. When none is free the loop ends with bFound
                // false and port past upperPort, which is not used.
                for (port = lowerPort; !bFound && port <= upperPort; port++)
                    if (!isPortInUse(port))
                    {
                        bFound = true;
                        break;
                    }

                // On success the found port becomes ooc.iiop.port; otherwise a warning is logged
                // and the property fallback below applies.
                if (bFound)
                {
                    if (LOG.isDebugEnabled())
                        LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.port=").append(port).toString());
                    props.setProperty("ooc.iiop.port", (new Integer(port)).toString());
                } else
                if (LOG.isWarnEnabled())
                    LOG.warn((new StringBuilder()).append("All ports specified between lowerport").append(lowerPort).append(" and upperport ").append(upperPort).append(" are in use").toString());
            } else
            if (LOG.isInfoEnabled())
                LOG.info("Specified lower port is 0 or lower port is greater than upper port");
            // The fallback order is businessobjects.enterprise.orb.port, then
            // crystal.enterprise.orb.port; with neither set, no port property is written at all.
            if (!bFound)
                if (props.getProperty("businessobjects.enterprise.orb.port") != null)
                {
                    if (LOG.isDebugEnabled())
                        LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.port=").append(props.getProperty("businessobjects.enterprise.orb.port")).toString());
                    props.setProperty("ooc.iiop.port", props.getProperty("businessobjects.enterprise.orb.port"));
                } else
                if (props.getProperty("crystal.enterprise.orb.port") != null)
                {
                    if (LOG.isDebugEnabled())
                        LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.port=").append(props.getProperty("crystal.enterprise.orb.port")).toString());
                    props.setProperty("ooc.iiop.port", props.getProperty("crystal.enterprise.orb.port"));
                }
        } else
        {
            if (LOG.isDebugEnabled())
                LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.port=").append(requestPort).toString());
            props.setProperty("ooc.iiop.port", (new Integer(requestPort)).toString());
        }
        if (LOG.isDebugEnabled())
            LOG.debug("ServiceMgr() set ooc.iiop.port finished");
        // A bind address also becomes the advertised host unless ooc.iiop.host was already given;
        // without one, the host comes from the local machine below.
        String orb = props.getProperty("businessobjects.enterprise.orb.bind");
        if (orb != null)
        {
            if (LOG.isDebugEnabled())
                LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.bind=").append(orb).toString());
            props.setProperty("ooc.iiop.bind", orb);
            if (props.getProperty("ooc.iiop.host") == null)
            {
                if (LOG.isDebugEnabled())
                    LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.host=").append(orb).toString());
                props.setProperty("ooc.iiop.host", orb);
            }
        } else
        try
        {
            if (LOG.isDebugEnabled())
                LOG.debug("ServiceMgr() businessobjects.enterprise.orb.bind is not set.");
            // True unless the caller set ooc.iiop.numeric to something other than "false", since
            // it defaulted to "false" earlier.
            boolean noNumeric = "false".equals(props.getProperty("ooc.iiop.numeric"));
            String host = InetAddress.getLocalHost().getCanonicalHostName();
            String ip = InetAddress.getLocalHost().getHostAddress();
            if (LOG.isDebugEnabled())
            {
                LOG.debug((new StringBuilder()).append("ServiceMgr() host=").append(host).append(" ip=").append(ip).toString());
                LOG.debug((new StringBuilder()).append("ServiceMgr() noNumeric=").append(noNumeric).toString());
            }
            // In name mode the canonical name is advertised only when it contains a dot and
            // differs from the IP; a bare name without a dot leaves ooc.iiop.host unset. In
            // numeric mode the IP is always used.
            if (noNumeric)
            {
                // The inequality rules out the case where the canonical lookup returned the
                // numeric address itself, which also contains dots.
                if (host.lastIndexOf('.') != -1 && !host.equals(ip))
                    props.setProperty("ooc.iiop.host", host);
            } else
            {
                props.setProperty("ooc.iiop.host", ip);
            }
        }
        catch (UnknownHostException e)
        {
            if (LOG.isDebugEnabled())
                LOG.debug((new StringBuilder()).append("ServiceMgr() unknown host ").append(e.getMessage()).toString(), e);
        }
        if (LOG.isDebugEnabled())
            LOG.debug("ServiceMgr() done setting ooc.iiop.host");
        // nonNumeric is reused here to hold the IPv6 bind address; an empty value is treated as
        // unset.
        nonNumeric = props.getProperty("businessobjects.enterprise.orb.bind.ipv6");
        if (nonNumeric != null && !nonNumeric.isEmpty())
        {
            if (LOG.isDebugEnabled())
                LOG.debug((new StringBuilder()).append("ServiceMgr() set ooc.iiop.bindipv6=").append(nonNumeric).toString());
            props.setProperty("ooc.iiop.bindipv6", nonNumeric);
        }
        // The bundled ORB's root POA manager takes its host, bind address and port from its endpoint
        // setting, not from the ooc.iiop.* settings above (plain and SSL alike); an endpoint given
        // explicitly stays.
        String endpoint = "";
        // Each part is built with a leading space, so for host h, bind b and port 6401 the result
        // is "iiop --host h --bind b --port 6401".
        if (props.getProperty("ooc.iiop.host") != null)
            endpoint += " --host " + props.getProperty("ooc.iiop.host");
        if (props.getProperty("ooc.iiop.bind") != null)
            endpoint += " --bind " + props.getProperty("ooc.iiop.bind");
        if ("true".equals(props.getProperty("ooc.iiop.numeric")))
            endpoint += " --numeric";
        if (props.getProperty("ooc.iiop.port") != null)
            endpoint += " --port " + props.getProperty("ooc.iiop.port");
        // No endpoint is written when none of host, bind, numeric or port was set, leaving the
        // ORB's own default.
        if (!endpoint.isEmpty() && props.getProperty("yoko.orb.oa.endpoint") == null)
            props.setProperty("yoko.orb.oa.endpoint", "iiop" + endpoint);
        // non_existent_timeout takes precedence over request_timeout; with neither set,
        // m_requestTimeout keeps the static default.
        if (props.getProperty("businessobjects.enterprise.orb.non_existent_timeout") != null)
            m_requestTimeout = Integer.parseInt(props.getProperty("businessobjects.enterprise.orb.non_existent_timeout"));
        else
        if (props.getProperty("businessobjects.enterprise.orb.request_timeout") != null)
            m_requestTimeout = Integer.parseInt(props.getProperty("businessobjects.enterprise.orb.request_timeout"));
        // The businessobjects value overrides any ooc.orb.client_timeout; when neither exists the
        // value becomes "600", the same as DEFAULT_CLIENT_TIMEOUT.
        if (props.getProperty("businessobjects.enterprise.orb.client_timeout") != null)
        {
            props.setProperty("ooc.orb.client_timeout", props.getProperty("businessobjects.enterprise.orb.client_timeout"));
        } else
        if (props.getProperty("ooc.orb.client_timeout") == null)
            props.setProperty("ooc.orb.client_timeout", "600");
        if (props.getProperty("businessobjects.enterprise.orb.policy.request_timeout") != null)
            props.setProperty("ooc.orb.policy.request_timeout", props.getProperty("businessobjects.enterprise.orb.policy.request_timeout"));
        if (props.getProperty("businessobjects.enterprise.socket.time_out") != null)
            props.setProperty("ooc.orb.policy.connect_timeout", props.getProperty("businessobjects.enterprise.socket.time_out"));
        if (LOG.isDebugEnabled())
            LOG.debug("ServiceMgr() before orb init");
        String args[] = new String[0];
        try
        {
            m_ociParams = new OCIParameters(props);
            if (LOG.isInfoEnabled())
            {
                StringBuffer oci_params = new StringBuffer();
                oci_params.append("OCIParameters:");
                oci_params.append((new StringBuilder()).append(" isSSLClient=").append(m_ociParams.isSSLClient()).toString());
                oci_params.append((new StringBuilder()).append(" isIIOPClient=").append(m_ociParams.isIIOPClient()).toString());
                oci_params.append((new StringBuilder()).append(" certDir='").append(m_ociParams.getCertDir()).append("'").toString());
                oci_params.append((new StringBuilder()).append(" trustedCertificate='").append(m_ociParams.getTrustedCertificate()).append("'").toString());
                oci_params.append((new StringBuilder()).append(" sslCert='").append(m_ociParams.getMyCertificate()).append("'").toString());
                LOG.info(oci_params.toString());
            }
            m_orb = ORBHelper.init(args, props);
        }
        catch (Exception e)
        {
            LOG.fatal("Failed to initiaize ORB, program terminates! This is most likely caused by the class path or class loader problem.", e);
            throw new RuntimeException(e.getMessage());
        }
        if (LOG.isDebugEnabled())
        {
            LOG.debug("ServiceMgr() after orb init");
            LOG.debug("ServiceMgr() before ssl init");
        }
        // SSL is set up only after the ORB exists, because initializeSSL is given the ORB; a
        // manager with neither SSL client nor SSL server skips it.
        if (m_ociParams.isSSLClient() || m_ociParams.isSSLServer())
            try
            {
                SSLConfig sslConfig = new SSLConfig();
                sslConfig.initializeSSL(m_orb, m_ociParams, args);
            }
            catch (Exception e)
            {
                LOG.fatal("(ServiceMgr:455): failed to initialize SSL", e);
                throw new RuntimeException(e.getMessage());
            }
            catch (Error e)
            {
                LOG.fatal("(ServiceMgr:458): failed to initialize SSL. Error occured", e);
                throw e;
            }
        if (LOG.isDebugEnabled())
            LOG.debug("ServiceMgr() after ssl init");
        // These are created after the ORB so that a failed ORB or SSL start throws before any
        // sessions, lock or controller exist.
        m_serviceMap = new HashMap();
        m_adminServiceMap = new HashMap();
        m_managed = new ManagedSessions(this);
        m_rwlock = new RWLock();
        m_controller = new ServerController(this);
        // Must follow the ServerController, since it takes the controller's APS cache.
        m_serializable = new SerializableServiceMgr(m_controller.getAPSCache());
        LOG.debug("exit: ServiceMgr()");
    }

    /**
     * Kept out of the constructor and called separately; it reads JVM system properties directly,
     * not the ORB property copy. Each call starts new threads, so calling it twice starts two
     * cleanup threads.
     */
    void initialize()
    {
        java.util.Properties props = System.getProperties();
        // Cleanup runs unless businessobjects.aggressive_cleanup is "off" in any case; absent
        // means on.
        if (!props.getProperty("businessobjects.aggressive_cleanup", "on").equalsIgnoreCase("off"))
        {
            try
            {
                // A missing or non-numeric interval falls back to 0x1d4c0 (120000); the static is
                // rewritten on each call, affecting all instances.
                CLEANUP_INTERVAL = Long.parseLong(props.getProperty("businessobjects.aggressive_cleanup_interval", Long.toString(0x1d4c0L)));
            }
            catch (NumberFormatException ex)
            {
                CLEANUP_INTERVAL = 0x1d4c0L;
            }
            try
            {
                // Daemon threads, so neither this scanner nor the BCM thread keeps the JVM alive
                // on exit.
                Thread t = new Thread(new ActiveScanner(this, CLEANUP_INTERVAL), "Business Objects - Sessions Clean up");
                t.setDaemon(true);
                t.start();
                // Set only after start() returns, so a SecurityException when creating or starting
                // the thread leaves the flag false.
                s_activateCleanupThread = true;
            }
            catch (SecurityException ex)
            {
                if (LOG.isDebugEnabled())
                    LOG.debug((new StringBuilder()).append("initialize(): ").append(ex.getMessage()).toString(), ex);
            }
        }
        // The BCM thread runs only when BCMInitializer reports itself enabled; any exception
        // starting it is logged at debug and ignored.
        if (BCMInitializer.isEnabled())
            try
            {
                Thread t = new Thread(new BCMInitializer());
                t.setDaemon(true);
                t.start();
            }
            catch (Exception ex)
            {
                if (LOG.isDebugEnabled())
                    LOG.debug((new StringBuilder()).append("initialize(): BCMInitializer failed ").append(ex.getMessage()).toString(), ex);
            }
    }

    public void flushServer(ServerSpec spec)
    {
        m_controller.flushServer(spec);
    }


    /**
     * Writes svc into the caller's spec before delegating, so the spec passed in is changed; the
     * same holds for getManagedService.
     */
    public IManagedService getCachedManagedService(String id, String svc, ServerSpec spec, String uri, String token, IManagedService.IHelperFactory narrower)
        throws OCAFrameworkException
    {

            spec.setServiceName(svc);
            return m_managed.getCached(id, svc, spec, uri, token, narrower);

    }


    public IManagedService getManagedService(String id, String svc, ServerSpec spec, String uri, String token, IManagedService.IHelperFactory narrower)
        throws OCAFrameworkException
    {

            spec.setServiceName(svc);
            return m_managed.get(id, svc, spec, uri, token, narrower);

    }




    public void removeManagedService(String id, String svc, ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        m_managed.remove(id, svc, spec, uri);
    }




    public ORB getORB()
    {

            return m_orb;

    }


    public OSCAFactory getOSCAFactory(String uri, ServerSpec spec)
        throws OCAFrameworkException
    {


        // The IOR comes from ServerController; the tenant policy override is applied before
        // narrowing so the narrowed stub carries it.
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = m_orb.string_to_object(getOSCAFactoryIOR(spec, uri));
        if (obj != null)
            obj = setTenantIDPolicy(uri, obj);
        Object oscaFactory = null;
        try
        {
            // Under CORBA rules, narrow throws BAD_PARAM when the object does not support the
            // interface, so older servers fall through to the plain OSCAFactory narrow; callers
            // tell the two apart with instanceof OSCAFactoryEx.
            oscaFactory = OSCAFactoryExHelper.narrow(obj);
        }
        catch (BAD_PARAM e)
        {
            oscaFactory = OSCAFactoryHelper.narrow(obj);
        }
        return (OSCAFactory)oscaFactory;

    }


    public String getOSCAFactoryIOR(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {


        if (LOG.isDebugEnabled())
            LOG.debug((new StringBuilder()).append("getOSCAFactoryIOR(): spec=").append(spec).append(",uri=").append(uri).toString());
        return m_controller.getOSCAFactoryIOR(spec, uri);

    }


    public IPropertyBag[] getServerInfo(ServerSpec spec)
        throws OCAFrameworkException
    {


        // The fixed discovery URI makes the controller return info for all matching servers; an
        // empty set yields an empty array.
        String uri = "osca:iiop://;S2SDSCVRY=true";
        Set svrResults = m_controller.getOSCAFactoryIORInfo(spec, uri);
        IPropertyBag results[] = new IPropertyBag[svrResults.size()];
        results = (IPropertyBag[])svrResults.toArray(results);
        return results;

    }


    public String[] getServiceNames(ServerSpec spec, String uri, boolean adminOnly)
        throws OCAFrameworkException
    {


        // Regular names are loaded only when needed; admin names are always loaded because both
        // modes include them.
        if (!adminOnly)
            ensureServiceInfo(spec, uri);
        ensureAdminServiceInfo(spec, uri);
        lock();
        try
        {
            String regular[] = new String[0];
            if (!adminOnly)
            {
                // The read lock is held only while reading the maps; the ensure calls above may
                // already have filled them under the write lock.
                regular = (String[])m_serviceMap.get(spec.getName());
                LOG.assertNotNull(regular, "regular is null.");
            }
            String admin[] = (String[])m_adminServiceMap.get(spec.getName());
            LOG.assertNotNull(admin, "admin is null.");
            // Regular names come first, then admin names: regular ["A","B"] and admin ["C"] give
            // ["A","B","C"]; with adminOnly, regular stays empty.
            String all[] = new String[regular.length + admin.length];
            System.arraycopy(regular, 0, all, 0, regular.length);
            System.arraycopy(admin, 0, all, regular.length, admin.length);
            return all;
        }
        finally
        {
            releaseLock();
        }
    }




    public com.dranetor.thirdparty.org.omg.CORBA.Object getUnmanagedService(String svc, ServerSpec spec, String uri)
        throws OCAFrameworkException
    {

            if (LOG.isDebugEnabled())
                LOG.debug((new StringBuilder()).append("getUnmanagedService(): svc=").append(svc).append(",spec=").append(spec).append(",uri=").append(uri).toString());
            spec.setServiceName(svc);
            com.dranetor.thirdparty.org.omg.CORBA.Object retval = null;
            OSCAFactory factory = null;
            String session = "";
            if (spec.getKind().equals("aps"))
                session = uri;
            try
            {
                // The extended factory is used when available so the spec cookie can travel with
                // the request; the plain path gets only the tenant override.
                factory = getOSCAFactory(uri, spec);
                if (factory != null)
                {
                    if (factory instanceof OSCAFactoryEx)
                    {
                        if (LOG.isDebugEnabled())
                            LOG.debug((new StringBuilder()).append("getUnmanagedService(): getUnmanagedServiceEx with spec=").append(spec).append(", svc=").append(svc).append(", uri=").append(uri).toString());
                        retval = getUnmanagedServiceEx(factory, spec, svc, uri);
                    } else
                    {
                        if (LOG.isDebugEnabled())
                            LOG.debug((new StringBuilder()).append("getUnmanagedService(): newService with spec=").append(spec).append(", svc=").append(svc).append(", uri=").append(uri).toString());
                        retval = factory.newService(svc, uri);
                        retval = setTenantIDPolicy(uri, retval);
                    }
                }
                // A null stub is logged but returned as it is; callers receive null rather than an
                // exception.
                if (retval == null)
                {
                    if (LOG.isWarnEnabled())
                        LOG.warn((new StringBuilder()).append("getUnmanagedService(): stub is null!, svc=").append(svc).append(",spec=").append(spec).append(",uri=").append(uri).toString());
                } else
                if (LOG.isDebugEnabled())
                    LOG.debug("getUnmanagedService(): got valid stub");
                return retval;
            }
            catch (connection_failure e)
            {
                if (LOG.isWarnEnabled())
                    LOG.warn((new StringBuilder()).append("getUnmanagedService(): svc=").append(svc).append(",spec=").append(spec).append(",uri=").append(uri).toString(), e);
                invalidateServer(spec, uri);
                throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.ServiceConnection(svc, spec.getName(), spec.getAPS(), uri, e);
            }
            catch (SystemException se)
            {
                // Only TRANSIENT and OBJECT_NOT_EXIST start the refresh-and-retry path; any other
                // CORBA system exception goes to the caller unchanged.
                if (!isCORBAConnectionFailure(se))
                    throw se;
                if (LOG.isWarnEnabled())
                    LOG.warn((new StringBuilder()).append("getUnmanagedService(): svc=").append(svc).append(",spec=").append(spec).append(",uri=").append(uri).toString(), se);
                // refresh the server information and retry a limited number of times
                for (int i = 0; i < 2; i++)
                {
                    // Refresh works on a copy so the server data is rebuilt without changing the
                    // caller's spec during the rebuild, while the factory lookup still uses the
                    // original spec.
                    ServerSpec copy = new ServerSpec(spec);
                    lockModify();
                    try
                    {
                        // APS specs are rebuilt: the bootstrap cluster re-bootstraps its APS,
                        // others rebuild APS info; other kinds are invalidated and then validated
                        // again. All of this runs under the write lock.
                        if ("aps".equals(spec.getKind()))
                        {
                            // spec.getCluster() may be null here without error because the
                            // constant is the receiver of equals.
                            if ("@____BOOTSTRAPCLUSTER".equals(spec.getCluster()))
                                m_controller.bootstrapAPS(copy.getAPS());
                            else
                                m_controller.buildAPSInfo(copy, uri);
                        } else
                        {
                            invalidateServer(spec, uri);
                            validateServer(copy, uri);
                        }
                        // The factory is fetched again after the refresh so the retry uses the new
                        // IOR.
                        factory = getOSCAFactory(uri, spec);
                    }
                    finally
                    {
                        releaseLock();
                    }
                    LOG.assertNotNull(factory, "factory is null.");
                    // In the retry, connection_failure ends the call at once with
                    // ServiceConnection, TRANSIENT moves on to the next pass, and any other system
                    // exception, OBJECT_NOT_EXIST included, leaves uncaught.
                    try
                    {
                        retval = null;
                        if (factory instanceof OSCAFactoryEx)
                        {
                            retval = getUnmanagedServiceEx(factory, spec, svc, uri);
                        } else
                        {
                            retval = factory.newService(svc, uri);
                            retval = setTenantIDPolicy(uri, retval);
                        }
                        return retval;
                    }
                    catch (connection_failure e)
                    {
                        LOG.warn((new StringBuilder()).append("getUnmanagedService(): svc=").append(svc).append(",spec=").append(spec).append(",uri=").append(uri).toString(), e);
                        invalidateServer(spec, uri);
                        throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.ServiceConnection(svc, spec.getName(), spec.getAPS(), uri, e);
                    }
                    catch (TRANSIENT e)
                    {
                        LOG.warn((new StringBuilder()).append("getUnmanagedService(): svc=").append(svc).append(",spec=").append(spec).append(",uri=").append(uri).toString(), e);
                    }
                }

                // Reached only after both passes ended in TRANSIENT; the server is invalidated and
                // the original exception se, not the last TRANSIENT, is wrapped.
                invalidateServer(spec, uri);
                throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.ServiceConnection(svc, spec.getName(), spec.getAPS(), uri, se);
            }

    }

    /**
     * These two exceptions are treated as a lost or stale server connection that a refresh may
     * cure.
     */
    private boolean isCORBAConnectionFailure(SystemException e)
    {
        return e instanceof TRANSIENT || e instanceof OBJECT_NOT_EXIST;
    }

    /**
     * The cookie goes out in a packed property bag as SI_SERVICE_ID and the reply bag may return a
     * new one, which is written back into spec so later requests carry it. An empty or null cookie
     * sends an empty bag.
     */
    private com.dranetor.thirdparty.org.omg.CORBA.Object getUnmanagedServiceEx(OSCAFactory factory, ServerSpec spec, String svc, String uri)
        throws connection_failure
    {
        StringHolder props = new StringHolder();
        OSCAFactoryEx factoryEx = (OSCAFactoryEx)factory;
        IBagPacker packer = new WireOb3Packer();
        PropertyBag inBag = new PropertyBag();
        String cookie = spec.getCookie();
        if (cookie != null && cookie.length() != 0)
            inBag.addItem(PropertyIDs.SI_SERVICE_ID, cookie, 0);
        String inProps = packer.pack(inBag, 0, 0, true);
        // props is an out parameter; its value holds the packed reply that is unpacked below.
        com.dranetor.thirdparty.org.omg.CORBA.Object retval = factoryEx.newServiceEx(svc, uri, inProps, props);
        retval = setTenantIDPolicy(uri, retval);
        IBagUnpacker unpacker = new WireOb3Unpacker();
        unpacker.initialize(props.value);
        PropertyBag outBag = new PropertyBag();
        outBag.unpack(unpacker);
        Property retProp = outBag.getItem(PropertyIDs.SI_SERVICE_ID);
        // When the reply has no service ID the spec keeps its old cookie.
        if (retProp != null)
            spec.setCookie(retProp.getString());
        return retval;
    }

    com.dranetor.thirdparty.org.omg.CORBA.Object setTimeoutPolicy(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        int timeout = m_requestTimeout;
        return setTimeoutPolicy(timeout, obj);
    }

    /**
     * A blank URI or null object returns obj unchanged; otherwise the tenant ID is read from the
     * URI and an override is added only when NumberHelper.isGreaterThan reports it above 0, e.g.
     * no tenant in the URI leaves obj as it is.
     */
    com.dranetor.thirdparty.org.omg.CORBA.Object setTenantIDPolicy(String uri, com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (StringUtil.isNullOrBlank(uri) || obj == null)
            return obj;
        String tenant = OcaURI.getString(uri, PropertyIDs.TENANTID);
        if (NumberHelper.isGreaterThan(tenant, 0))
        {
            Any any = m_orb.create_any();
            any.insert_string(tenant);
            // The tenant travels as a string Any under the fixed policy code used here.
            return setPolicy(1330577420, any, obj);
        } else
        {
            return obj;
        }
    }

    /**
     * Zero or negative timeouts leave obj unchanged; a positive one becomes the ORB's timeout
     * policy, inserted as an unsigned long.
     */
    com.dranetor.thirdparty.org.omg.CORBA.Object setTimeoutPolicy(int timeout, com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (timeout > 0)
        {
            Any any = m_orb.create_any();
            any.insert_ulong(timeout);
            return setPolicy(TIMEOUT_POLICY_ID.value, any, obj);
        } else
        {
            return obj;
        }
    }

    /**
     * Under CORBA rules _set_policy_override returns a new reference and leaves obj as it was, so
     * callers must use the returned object. If the policy cannot be created, the PolicyError is
     * logged and the object comes back without the override.
     */
    com.dranetor.thirdparty.org.omg.CORBA.Object setPolicy(int code, Any any, com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        Policy policies[] = new Policy[1];
        try
        {
            policies[0] = m_orb.create_policy(code, any);
            return obj._set_policy_override(policies, SetOverrideType.ADD_OVERRIDE);
        }
        catch (PolicyError t)
        {
            LOG.warn("(setPolicy): unlikely to happen", t);
        }
        return obj;
    }

    public void expireSession(String uri, ServerSpec spec)
    {
        m_managed.expireSession(uri, spec);
    }


    public void logoffSession(String uri, ServerSpec spec)
    {
        m_managed.logoffSession(uri, spec);
    }


    public boolean isSessionExpired(String uri, ServerSpec spec)
    {
        return m_managed.isSessionExpired(uri, spec);
    }


    public void setBootstrapDirectory(IDirectory bootStrapDirectory)
    {
        m_controller.setBootstrapDirectory(bootStrapDirectory);
    }


    public void setDirectory(IDirectory directory)
    {
        m_controller.setDirectory(directory);
    }


    public String[] getClusterMembers(ServerSpec spec)
    {
        return m_controller.getClusterMembers(spec, false);
    }


    public String[] getActiveClusterMembers(ServerSpec spec)
    {
        return m_controller.getClusterMembers(spec, true);
    }


    public String getSSLCommandLineOptions()
    {

            return m_ociParams.getCommandLineOptions();

    }


    public int getServerCount(ServerSpec spec, boolean validOnly)
    {
        return m_controller.getServerCount(spec, validOnly);
    }

    /**
     * Standard Java serialization hook: whatever serializes this manager writes m_serializable in
     * its place.
     */
    public Object writeReplace()
        throws ObjectStreamException
    {
        return m_serializable;
    }

    void merge(Set serverSet)
    {
        m_controller.merge(serverSet);
    }

    void invalidateServer(ServerSpec spec, String uri)
    {
        m_controller.invalidateServer(spec, uri);
    }

    /**
     * A SynchronizationException is only logged, so the caller goes on without the lock and its
     * finally still calls releaseLock().
     */
    void lock()
    {
        try
        {
            m_rwlock.forReading();
        }
        catch (SynchronizationException e)
        {
            LOG.error("lock(): this should never happen", e);
        }
    }

    /**
     * Exclusive counterpart of lock(); used around map writes and around the server refresh in
     * getUnmanagedService.
     */
    void lockModify()
    {
        try
        {
            m_rwlock.forWriting();
        }
        catch (SynchronizationException e)
        {
            LOG.error("lockModify(): this should never happen", e);
        }
    }

    Map<String, String> ping(String uri, String ids[])
    {
        return m_controller.ping(uri, ids);
    }

    Map<String, String> superPing(String appServer, List<IPingTokenCallback> infoList)
    {
        return m_controller.superPing(appServer, infoList);
    }

    void manageCache(boolean inline)
    {
        m_controller.manageCache(inline);
    }

    boolean isServerValid(ServerSpec spec)
    {
        return m_controller.isServerValid(spec);
    }

    void redirectServer(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        m_controller.redirectServer(spec, uri);
    }

    void pulse(boolean inline)
    {
        m_managed.pulse(inline);
    }

    /**
     * Releases whichever mode the current holder took; it must be paired with exactly one lock()
     * or lockModify().
     */
    void releaseLock()
    {
        try
        {
            m_rwlock.release();
        }
        catch (SynchronizationException e)
        {
            LOG.error("releaseLock(): this should never happen", e);
        }
    }

    String validateServer(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        return m_controller.validateServer(spec, uri);
    }
    /**
     * Throws CommunicationError when the server is down and returns normally when it answers; a
     * server the controller already marks as failed is not contacted.
     */
    void verifyServerStatus(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        if (m_controller.isServerFailed(spec))
            throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.CommunicationError(spec.getName(), null);
        String ior = getOSCAFactoryIOR(spec, uri);
        com.dranetor.thirdparty.org.omg.CORBA.Object val = m_orb.string_to_object(ior);
        // The timeout policy bounds the _non_existent probe so an unresponsive server cannot block
        // this call indefinitely.
        val = setTimeoutPolicy(val);
        boolean invalid = false;
        try
        {
            invalid = val._non_existent();
        }
        catch (Exception e)
        {
            // Any exception from the probe counts the same as a true answer from _non_existent:
            // the server is treated as gone.
            if (LOG.isInfoEnabled())
                LOG.info((new StringBuilder()).append("(verifyServerStatus:873) server properly down, spec:").append(spec).toString(), e);
            invalid = true;
        }
        if (invalid)
        {
            // The failed state is checked again so a server marked failed meanwhile is not
            // invalidated twice.
            if (!m_controller.isServerFailed(spec))
                invalidateServer(spec, uri);
            throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.CommunicationError(spec.getName(), null);
        } else
        {
            return;
        }
    }

    /**
     * Loads the service list if needed and relies on its sort order for the binary search; svc is
     * matched case-sensitively.
     */
    private boolean checkService(String svc, ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        ensureServiceInfo(spec, uri);
        lock();
        String services[];
        try
        {
            services = (String[])m_serviceMap.get(spec.getName());
        }
        finally
        {
            releaseLock();
        }
        return Arrays.binarySearch(services, svc) >= 0;
    }

    /**
     * Double-checked loading: a cheap read-locked lookup first, then a recheck under the write
     * lock so concurrent callers ask the server only once.
     */
    private void ensureAdminServiceInfo(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        String adminServices[] = null;
        lock();
        try
        {
            adminServices = (String[])m_adminServiceMap.get(spec.getName());
        }
        finally
        {
            releaseLock();
        }
        // The factory is fetched before the write lock, because checkService takes the read lock
        // itself.
        if (adminServices == null)
        {
            OSCAFactory factory = getOSCAFactory(uri, spec);
            // A server that does not offer OCAAdministrator gets no admin entry, so the map stays
            // unset for it and later calls try again.
            if (!checkService("OCAAdministrator", spec, uri))
                return;
            lockModify();
            String session;
            try
            {
                adminServices = (String[])m_adminServiceMap.get(spec.getName());
                if (adminServices == null)
                {
                    // The session URI is passed only for APS servers, either by kind "aps" or,
                    // when the kind is empty, by a name ending in ".aps"; all others get an empty
                    // session.
                    if (spec.getKind().equals("aps"))
                        session = uri;
                    else
                    if (spec.getKind().equals(""))
                    {
                        String name = spec.getName();
                        if (name.endsWith(".aps"))
                            session = uri;
                        else
                            session = "";
                    } else
                    {
                        session = "";
                    }
                    com.dranetor.thirdparty.org.omg.CORBA.Object obj = factory.newService("OCAAdministrator", session);
                    LOG.assertNotNull(obj, "obj is null.");
                    obj = setTenantIDPolicy(session, obj);
                    OCAAdministrator admin = OCAAdministratorHelper.narrow(obj);
                    LOG.assertNotNull(admin, "admin");
                    adminServices = admin.getServices();
                    int count = adminServices.length;
                    // When "APSAdmin" is present, "CMSAdmin" is appended once: ["APSAdmin","X"]
                    // becomes ["APSAdmin","X","CMSAdmin"] before sorting.
                    for (int i = 0; i < count; i++)
                    {
                        if (!adminServices[i].equals("APSAdmin"))
                            continue;
                        String newAdminServices[] = new String[count + 1];
                        for (int j = 0; j < count; j++)
                            newAdminServices[j] = adminServices[j];

                        newAdminServices[count] = "CMSAdmin";
                        adminServices = newAdminServices;
                        break;
                    }

                    // Sorted so that admin names can be searched and merged like the regular list.
                    Arrays.sort(adminServices);
                    m_adminServiceMap.put(spec.getName(), adminServices);
                }
            }
            catch (connection_failure e)
            {
                throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.ServiceConnection("OCAAdministrator", spec.getName(), spec.getAPS(), uri, e);
            }
            catch (oca_abuse e)
            {
                throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.ServerError(spec.getName(), e);
            }
            finally
            {
                releaseLock();
            }


        }
    }

    /**
     * Unlike the admin loader this does not recheck under the write lock, so concurrent callers
     * may each fetch the list and the last put wins; the lists are equivalent.
     */
    private void ensureServiceInfo(ServerSpec spec, String uri)
        throws OCAFrameworkException
    {
        String services[] = null;
        lock();
        try
        {
            services = (String[])m_serviceMap.get(spec.getName());
        }
        finally
        {
            releaseLock();
        }
        // The remote call happens outside any lock so slow servers do not block readers; a
        // connection_failure becomes ServiceListing.
        if (services == null)
        {
            OSCAFactory factory = getOSCAFactory(uri, spec);
            try
            {
                services = factory.getServices();
            }
            catch (connection_failure e)
            {
                throw new com.dranetor.enterprise.ocaframework.OCAFrameworkException.ServiceListing(spec.getName(), spec.getAPS(), uri, e);
            }
            // Sorting here is what makes the binary search in checkService valid.
            Arrays.sort(services);
            try
            {
                lockModify();
                m_serviceMap.put(spec.getName(), services);
            }
            finally
            {
                releaseLock();
            }
        }
    }

    void pingServers()
    {
        m_controller.pingServers();
    }

    void getServiceInfo(Map map)
    {
        m_managed.getServiceInfo(map);
    }

    /**
     * Binds a ServerSocket on all interfaces and closes it at once; any exception, not only an
     * address in use, makes the port count as taken.
     */
    private boolean isPortInUse(int port)
    {
        try
        {
            ServerSocket ss = new ServerSocket(port);
            ss.close();
            return false;
        }
        catch (Exception ex)
        {
            if (LOG.isInfoEnabled())
                LOG.info((new StringBuilder()).append("port ").append(port).append(" in use.").toString(), ex);
        }
        return true;
    }

    /**
     * Reports whether any initialize() call managed to start the cleanup thread.
     */
    static boolean isCleanupThreadActivated()
    {
        return s_activateCleanupThread;
    }

    public ManagedSession getSession(String uri, ServerSpec spec)
    {
        return m_managed.getSession(uri, spec);
    }

    /**
     * Declared last yet ready before any constructor runs, because static initialization completes
     * before the first instance is created.
     */
    private static final ILogger LOG = LoggerManager.getLogger("com.dranetor.enterprise.ocaframework.ServiceMgr");

}
