package com.dranetor.enterprise.ocaframework;

/**
 * Hands out the process-wide service manager. The first call creates it: the ORB starts with
 * the properties ServiceMgr sets, and the session clean-up threads start.
 */
public class ServiceMgrFactory
{
    private static ServiceMgr s_serviceMgr;

    private ServiceMgrFactory()
    {
    }

    /**
     * Synchronized, so concurrent first calls create and initialise only one manager.
     */
    public static synchronized IServiceMgr getServiceMgr()
    {
        if (s_serviceMgr == null) {
            ServiceMgr mgr = new ServiceMgr();
            // the CMS is found over its raw directory socket at host:port, then its cluster
            // through the CMS's own server directory
            mgr.setBootstrapDirectory(new RawSocketDirectory());
            mgr.setDirectory(new RawAPSDirectory());
            mgr.initialize();
            // Stored only after initialize() returns; if it throws, the field stays null and the
            // next call starts over.
            s_serviceMgr = mgr;
        }
        return s_serviceMgr;
    }
}
