/*
 * Stand-in for a server's service admin (OCAServiceAdmin): reports the stand-in process's own
 * metrics, read from the running JVM at each call, the figures of its service (AdminMetrics),
 * and its parameters. Written from the calls of
 * com.dranetor.sdk.occa.enadmin.internal.ServiceAdmin; not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAa.OCAServiceAdminPOA;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.property;
import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.lang.management.ManagementFactory;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceAdminServant extends OCAServiceAdminPOA
{
    private static final String[] METRICS = { "HostName", "UpTimeSeconds", "ThreadCount", "FreeMemoryKB",
        "TotalMemoryKB", "ProcessorCount" };

    private final ORB m_orb;
    private final POA m_poa;
    private final String m_name;
    /** the server whose service admin this is, or null for the stand-in's own */
    private final String m_server;
    /** The parameters of the service, as the stand-in was started with them. */
    private final Map<String, String> m_params = new LinkedHashMap<String, String>();

    public ServiceAdminServant(ORB orb, POA poa, String name, String server)
    {
        m_orb = orb;
        m_poa = poa;
        m_name = name;
        m_server = server;
        m_params.put("Name", name);
        m_params.put("DataDirectory", System.getProperty("user.dir"));
    }

    public POA _default_POA()
    {
        return m_poa;
    }

    private oca_abuse abuse(String details)
    {
        return new oca_abuse((short) 0, new message_union[0], details, m_orb.create_any());
    }

    /**
     * The figure of that name of a service admin, an Integer or a String, or null when it has none;
     * server: the server whose figures they are (null: all of the stand-in's).
     */
    static Object value(String service, String name, String server)
    {
        Runtime rt = Runtime.getRuntime();
        if (name.equals("HostName"))
        {
            return AdminMetrics.hostName();
        }
        else if (name.equals("UpTimeSeconds"))
        {
            return Integer.valueOf((int) (ManagementFactory.getRuntimeMXBean().getUptime() / 1000));
        }
        else if (name.equals("ThreadCount"))
        {
            return Integer.valueOf(Thread.activeCount());
        }
        else if (name.equals("FreeMemoryKB"))
        {
            return Integer.valueOf((int) (rt.freeMemory() / 1024));
        }
        else if (name.equals("TotalMemoryKB"))
        {
            return Integer.valueOf((int) (rt.totalMemory() / 1024));
        }
        else if (name.equals("ProcessorCount"))
        {
            return Integer.valueOf(rt.availableProcessors());
        }
        return AdminMetrics.value(service, name, server);
    }

    /** The names of the figures of a service admin. */
    static java.util.List<String> names(String service)
    {
        java.util.List<String> names = new java.util.ArrayList<String>(java.util.Arrays.asList(METRICS));
        names.addAll(AdminMetrics.names(service));
        return names;
    }

    private Any metric(String name) throws oca_abuse
    {
        Any any = m_orb.create_any();
        Object value = value(m_name, name, m_server);
        if (value == null)
        {
            throw abuse("no metric " + name);
        }
        if (value instanceof Integer)
        {
            any.insert_long(((Integer) value).intValue());
        }
        else
        {
            any.insert_string((String) value);
        }
        return any;
    }

    public String getName() throws oca_abuse
    {
        return m_name;
    }

    public String[] getAvailableMetrics() throws oca_abuse
    {
        java.util.List<String> names = names(m_name);
        return names.toArray(new String[names.size()]);
    }

    public Any getMetric(String name) throws oca_abuse
    {
        return metric(name);
    }

    public property[] getNVMetrics(String[] names) throws oca_abuse
    {
        property[] props = new property[names.length];
        for (int i = 0; i < names.length; i++)
        {
            props[i] = new property(names[i], metric(names[i]), 0);
        }
        return props;
    }

    public String[] getAvailableParameters() throws oca_abuse
    {
        return m_params.keySet().toArray(new String[m_params.size()]);
    }

    public property[] getNVParams(String[] names) throws oca_abuse
    {
        property[] props = new property[names.length];
        for (int i = 0; i < names.length; i++)
        {
            String value = m_params.get(names[i]);
            if (value == null)
            {
                throw abuse("no parameter " + names[i]);
            }
            Any any = m_orb.create_any();
            any.insert_string(value);
            props[i] = new property(names[i], any, 0);
        }
        return props;
    }

    /** No parameter objects are kept by the stand-in. */
    public String[] getAvailableParamObjs() throws oca_abuse
    {
        return new String[0];
    }

    public Any getParamObj(String name) throws oca_abuse
    {
        throw abuse("no parameter object " + name);
    }
}
