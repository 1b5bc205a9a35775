/*
 * Stand-in for a server's administrator service (OCAAdministrator): names the service admins of
 * the stand-in process and hands them out. Written from the calls of
 * com.dranetor.sdk.occa.enadmin.internal.Administrator and ServiceMgr; not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAAdministratorPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdmin;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdminHelper;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdministratorServant extends OCAAdministratorPOA
{
    private final ORB m_orb;
    private final POA m_poa;
    private final Map<String, ServiceAdminServant> m_services = new LinkedHashMap<String, ServiceAdminServant>();

    /** server: the server whose administrator this is, or null for the stand-in's own */
    public AdministratorServant(ORB orb, POA poa, String[] serviceNames, String server)
    {
        m_orb = orb;
        m_poa = poa;
        for (String name : serviceNames)
        {
            m_services.put(name, new ServiceAdminServant(orb, poa, name, server));
        }
    }

    public POA _default_POA()
    {
        return m_poa;
    }

    public String getVersion() throws oca_abuse
    {
        return "1.0";
    }

    public String[] getServices() throws oca_abuse
    {
        return m_services.keySet().toArray(new String[m_services.size()]);
    }

    public OCAServiceAdmin getServiceAdmin(String name) throws oca_abuse
    {
        ServiceAdminServant servant = m_services.get(name);
        if (servant == null)
        {
            throw new oca_abuse((short) 0, new message_union[0], "no service admin " + name, m_orb.create_any());
        }
        try
        {
            return OCAServiceAdminHelper.narrow(m_poa.servant_to_reference(servant));
        }
        catch (Exception e)
        {
            throw new oca_abuse((short) 0, new message_union[0], e.toString(), m_orb.create_any());
        }
    }
}
