/*
 * Stand-in for the central management server: the server's service factory (OSCAFactory): gives the Logon, Session, InfoStore and Pinger objects, and hands other names to ServiceServants.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.ImplServ.*;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage.connection_failure;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryExPOA;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.celib.uri.OcaURI;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.sdk.properties.internal.PropertyIDs;

class FactoryServant extends OSCAFactoryExPOA
{
    /** the version the stand-in reports: the SDK needs a CMS at least as new as itself */
    static final String VERSION = "14.0.0.0";

    private final CmsStandIn m_cms;
    /** the server whose factory this is (a file server), or null for the stand-in's own */
    private final String m_server;

    FactoryServant(CmsStandIn cms)
    {
        this(cms, null);
    }

    FactoryServant(CmsStandIn cms, String server)
    {
        m_cms = cms;
        m_server = server;
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object newService(String svc, String uri) throws connection_failure
    {
        String sessionID = sessionOf(uri);
        if ("Logon".equals(svc))
        {
            return m_cms.activate(new LogonServant(m_cms));
        }
        if ("Pinger".equals(svc))
        {
            return m_cms.activate(new PingerServant());
        }
        if ("Session".equals(svc) || "Batch".equals(svc))
        {
            CmsStandIn.Session session = m_cms.session(sessionID);
            if (session == null)
            {
                throw new connection_failure("no session for " + uri);
            }
            return m_cms.activate(new SessionServant(m_cms, session));
        }
        if ("InfoStore".equals(svc))
        {
            return m_cms.activate(new InfoStoreServant(m_cms, m_cms.session(sessionID)));
        }
        if ("DTSRequestor".equals(svc))
        {
            return m_cms.activate(new com.dranetor.standin.ras.ReportAppServerStandIn(m_cms.m_orb, new java.io.File(m_cms.m_dataDir, "reports")));
        }
        com.dranetor.thirdparty.org.omg.CORBA.Object other =
            ServiceServants.newService(svc, uri, m_cms.m_orb, m_cms.m_poa, m_cms.m_dataDir, m_server);
        if (other != null)
        {
            return other;
        }
        throw new connection_failure("service not offered by the CMS stand-in: " + svc);
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object newServiceEx(String svc, String uri, String inProps, StringHolder outProps) throws connection_failure
    {
        outProps.value = new WireOb3Packer().pack(new PropertyBag(), -1, 0, true);
        return newService(svc, uri);
    }

    public com.dranetor.thirdparty.org.omg.CORBA.Object[] newServices(String[] svcs, String[] uris) throws connection_failure
    {
        com.dranetor.thirdparty.org.omg.CORBA.Object[] objs = new com.dranetor.thirdparty.org.omg.CORBA.Object[svcs.length];
        for (int i = 0; i < svcs.length; i++)
        {
            objs[i] = newService(svcs[i], uris[i]);
        }
        return objs;
    }

    public String[] getServices() throws connection_failure
    {
        return new String[] { "Logon", "Session", "Batch", "InfoStore", "Pinger", ServiceServants.FILE_STORE,
            ServiceServants.PLUGIN_DISTRIBUTION, ServiceServants.ADMINISTRATOR, TransportServant.AUDIT_PROXY_SERVICE, "DTSRequestor" };
    }

    public String getVersion()
    {
        return VERSION;
    }

    public String versionInfo()
    {
        return VERSION;
    }

    /** the session named by the SESSIONID of a service URI, or null */
    static String sessionOf(String uri)
    {
        if (uri == null || uri.length() == 0)
        {
            return null;
        }
        try
        {
            return OcaURI.getString(uri, PropertyIDs.SESSIONID);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
