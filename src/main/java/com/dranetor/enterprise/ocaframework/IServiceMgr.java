package com.dranetor.enterprise.ocaframework;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactory;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

/**
 * <p>
 * The ServiceMgr interface defines names of server property values and
 * operations on the service manager.
 * </p>
 */
public interface IServiceMgr
{
    /**
     * Each setting has a "businessobjects" key and an older "crystal" key kept beside it, so code
     * reading the thread model or port can fall back to the OLD_ name when the new one is unset.
     */
    public static final String ORB_THREADMODEL = "businessobjects.enterprise.orb.threadmodel";
    public static final String OLD_ORB_THREADMODEL = "crystal.enterprise.orb.threadmodel";
    /**
     * Property names only; the values and their units are read from the server properties, not
     * fixed here.
     */
    public static final String ORB_CLIENT_TIMEOUT = "businessobjects.enterprise.orb.client_timeout";
    public static final String ORB_REQUEST_TIMEOUT = "businessobjects.enterprise.orb.policy.request_timeout";
    public static final String SOCKET_TIMEOUT = "businessobjects.enterprise.socket.time_out";
	public static final String ORB_THREAD_POOL_SIZE = "businessobjects.enterprise.orb.thread_pool_size";
    public static final String ORB_PORT = "businessobjects.enterprise.orb.port";
    public static final String OLD_ORB_PORT = "crystal.enterprise.orb.port";

    /**
     * Bind names the address the ORB listens on; the IPV6 variant is a separate key so an IPv6
     * address can be given on its own.
     */
    public static final String ORB_BIND = "businessobjects.enterprise.orb.bind";
    public static final String ORB_BIND_IPV6 = "businessobjects.enterprise.orb.bind.ipv6";

    /**
     * Allowed values for ORB_THREADMODEL; any other value is left to the reader of the property to
     * handle.
     */
    public static final String ORB_THREADMODEL_BLOCKING = "blocking";
    public static final String ORB_THREADMODEL_THREADED = "threaded";

    // optional SSL ORB support
	public static final String ORB_OCI_PROTOCOL = "businessobjects.orb.oci.protocol";
	/**
	 * Allowed values for ORB_OCI_PROTOCOL: "ssl" turns on the optional SSL transport, "iiop" keeps
	 * plain IIOP.
	 */
	public static final String ORB_OCI_PROTOCOL_SSL = "ssl";
	public static final String ORB_OCI_PROTOCOL_IIOP = "iiop";

	
    ////////////////////////////////////////////////////////////////////////
    // metrics version info.
    ////////////////////////////////////////////////////////////////////////
    public static final int CURRENT_VERSION = 1400;

    ////////////////////////////////////////////////////////////////////////
    // functions used to connec to servers etc...
    ////////////////////////////////////////////////////////////////////////
    /** resolve the managed ORB... */
    public abstract ORB getORB();

    /** get the ior for the oca factory of a server */
    public abstract OSCAFactory getOSCAFactory(String aps, ServerSpec reqSpec) throws OCAFrameworkException;

    /** return the OCAFactory IOR with o_svc_timeout value given */
    public abstract String getOSCAFactoryIOR(ServerSpec reqSpec, String strAPS) throws OCAFrameworkException;

    /** get a list of names of services available on a server */
    public abstract String[] getServiceNames(ServerSpec reqSpec, String strURI, boolean catchException) throws OCAFrameworkException;

    /** Get a list of server information */
    public abstract IPropertyBag[] getServerInfo(ServerSpec reqSpec) throws OCAFrameworkException;

    /** get a service by name */
    public abstract com.dranetor.thirdparty.org.omg.CORBA.Object getUnmanagedService(String serviceName, ServerSpec reqSpec, String strURI) throws OCAFrameworkException;

    ////////////////////////////////////////////////////////////////////////
    // functions used by oca servers
    ////////////////////////////////////////////////////////////////////////
    /** get the named managed service from a server for a given session. */
    public abstract IManagedService getCachedManagedService(String cookie, String URI, ServerSpec reqSpec, String serviceName, String API, IManagedService.IHelperFactory factory) throws OCAFrameworkException;

    /** get the named managed service from a server for a given session. */
    public abstract IManagedService getManagedService(String serviceName, String strURI, ServerSpec reqSpec, String cookie, String strToken, IManagedService.IHelperFactory factory) throws OCAFrameworkException;

    /**
     * Drops the cached managed service for this URI, cookie, server and API, so the next lookup
     * builds a fresh one.
     */
    public abstract void removeManagedService(String _URI, String cookie, ServerSpec _svr, String _api) throws OCAFrameworkException;

    ////////////////////////////////////////////////////////////////////////
    // functions used by the INFO sl server..
    ////////////////////////////////////////////////////////////////////////
    /** create an expired session for this uri.
     * @param strURI URI to expire.
     * @param reqSpec server to expire.
     */
    public abstract void expireSession(String strURI, ServerSpec reqSpec);

    /** do a logoff on the session.
     * @param strURI is the URI for the session to logoff.
     * @param reqSpec server requested to run the logoff (so other reqSpec can run it)
     */
    public abstract void logoffSession(String strURI, ServerSpec reqSpec);

    /** is the session expired
     * @param strURI URI of the session to check.
     * @param reqSpec server to check.
     * @return true if the session is expired
     */
    public abstract boolean isSessionExpired(String strURI, ServerSpec reqSpec);

    /** remove servers info from the cache (and reload) */
    public abstract void flushServer(ServerSpec svr);

    /* reset the apsnameresolver property to the specified directory */
    public abstract void setBootstrapDirectory(IDirectory dir);

    /* set the APSNameResolver */
    public abstract void setDirectory(IDirectory dir);

    ////////////////////////////////////////////////////////////////////////
    // functions used by servers to resolve members of clusters
    ////////////////////////////////////////////////////////////////////////
    public abstract String[] getClusterMembers(ServerSpec svrAlias);

    /**
     * Unlike getClusterMembers, returns only members taken as active, so the result can be shorter
     * or empty.
     */
    public abstract String[] getActiveClusterMembers(ServerSpec svrAlias);

    /**
     * options used to connect to other servers when SSL is turned on
     */
    public abstract String getSSLCommandLineOptions();

    /**
     * get the number of servers/cluster members we might expect to be able to connect to.
     * @param server the server reference to consider
     * @param cluster_only indicates if only the activated members should be returned.
     * @return the number of cluster members
     */
    public abstract int getServerCount(ServerSpec server, boolean cluster_only);

}
