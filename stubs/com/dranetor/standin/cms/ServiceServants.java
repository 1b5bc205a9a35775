/*
 * Stand-in for the central management server: the services that the SDK's file repository,
 * plug-in manager, server administration and transport (audit) classes, and the report
 * application server's request service of the report SDK, ask the server's
 * OSCAFactory for by name. The stand-in's factory hands each name it does not serve itself here.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.PropertyArrayHelper;
import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.sdk.plugin.admin.auditadmin.internal.DefaultAuditAdminFactoryResolver;
import com.dranetor.sdk.plugin.admin.auditadmin.internal.IAuditAdminFactory;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class ServiceServants
{
    public static final String FILE_STORE = "FileStoreV2";
    public static final String PLUGIN_DISTRIBUTION = "PluginDistribution";
    public static final String ADMINISTRATOR = "OCAAdministrator";

    /** The service admins the stand-in's administrator offers: the general one and one per server kind it stands for. */
    static final String[] SERVICE_ADMINS = { "ISGeneralAdmin", "APSAdmin", "PJSAdmin", "FileServerAdmin", "ReportAppServerAdmin",
        "EventServerAdmin", "CacheServerAdmin", "PageServerAdmin", "JobServerAdmin", "SSOAdmin", "DocProcessingCacheAdmin",
        "DocProcessingProcAdmin", "AuditAdmin" };

    /**
     * The servers an admin plug-in serves, seeded beside the others: kind, name and the CUIDs of
     * the services it hosts (each also a Service object, whose audit events the audit admins keep).
     */
    private static final String[][] ADMIN_SERVERS = {
        { "jobserver", "standin.JobServer", "Aevwbbdd8atBvhFtwxx6uFA" },
        { "eventserver", "standin.EventServer", "AeHmqb_AamJEosXkA.8.hOY" },
        { "cacheserver", "standin.CacheServer", "AXPgzfTXG45JhO4CX4BS.4s" },
        { "pageserver", "standin.PageServer", "Ab3MmM3LsHlBpUBEcOKp7hI" },
        { "sso", "standin.SingleSignOnServer", "AU4X8Y8d9HVOgCcoxJVTGS4" },
        { "dpscache", "standin.ProcessingCacheServer", "AXPgzfTXG45JhO4CX4BS.4s" },
        { "dpsproc", "standin.ProcessingServer", "Ab3MmM3LsHlBpUBEcOKp7hI" } };

    /** The central management and report application services (Service objects too): kind and CUID. */
    private static final String[][] OTHER_SERVICES = { { "aps", "AXUaxM4wcwtLqqcn7.eB5bQ" }, { "rptappserver", "AWEJu3e9BvxNtxMmuMZHJ2s" } };

    /** The folder of the service containers. */
    private static final int CONTAINERS_FOLDER_ID = 55;

    /** The hosted-service CUIDs by which the SDK tells the input and the output file server. */
    private static final String INPUT_FILE_SERVICE = "AS_dBBbeTzhHsHnTq8C1Zr8";
    private static final String OUTPUT_FILE_SERVICE = "Ab398Kjs_91JgsTdTWDUWQc";

    /**
     * The directory rows (server objects, by name) of the servers these services stand for: the
     * input and output file servers ("fileserver"), each reached through a factory of its own
     * that serves its own file store, and the processing server of the BIP services ("pjs"),
     * reached through the stand-in's factory.
     */
    public static Map<String, PropertyBag> serverRows(CmsStandIn cms)
    {
        Map<String, PropertyBag> rows = new LinkedHashMap<String, PropertyBag>();
        for (String[] file : new String[][] { { "Input.standin", INPUT_FILE_SERVICE }, { "Output.standin", OUTPUT_FILE_SERVICE } })
        {
            String factoryIOR = cms.m_orb.object_to_string(cms.activate(new FactoryServant(cms, file[0])));
            rows.put(file[0], fileServer(factoryIOR, file[0], file[1], serviceObject(cms, file[1], "fileserver")));
        }
        rows.put("AdaptiveProcessingServer.standin", server(cms.factoryIOR(), "pjs", "AdaptiveProcessingServer.standin"));
        return rows;
    }

    private static PropertyBag server(String factoryIOR, String kind, String name)
    {
        PropertyBag props = new PropertyBag();
        props.setProperty(PropertyIDs.SI_SERVER_KIND, kind);
        props.setProperty(PropertyIDs.SI_SERVER_NAME, name);
        props.setProperty(PropertyIDs.SI_SERVER_IS_ALIVE, 1);
        props.setProperty(PropertyIDs.SI_SERVER_IOR, factoryIOR);
        props.setProperty(PropertyIDs.define("SI_SERVER_DESCRIPTOR"), name + "." + System.currentTimeMillis());
        props.setProperty(PropertyIDs.define("SI_FRIENDLY_NAME"), name);
        props.setProperty(PropertyIDs.define("SI_ENTERPRISENODE"), 0);
        props.addPropertyBag(PropertyIDs.define("SI_CONFIGURED_CONTAINERS"), null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
        props.addPropertyBag(PropertyIDs.SI_HOSTED_SERVICES, null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
        addMetrics(props);
        return props;
    }

    /** The stored metrics of a server: one entry per service admin the administrator offers. */
    private static void addMetrics(PropertyBag server)
    {
        PropertyBag metrics = server.addPropertyBag(PropertyIDs.define("SI_METRICS"), null).getPropertyBag();
        for (int i = 0; i < SERVICE_ADMINS.length; i++)
        {
            metrics.addPropertyBag(PropertyIDs.define(Integer.toString(i + 1)), null).getPropertyBag()
                .setProperty(PropertyIDs.SI_NAME, SERVICE_ADMINS[i]);
        }
        metrics.setProperty(PropertyIDs.SI_TOTAL, SERVICE_ADMINS.length);
    }

    /**
     * Seeds a server of each kind in ADMIN_SERVERS, its hosted service configured from the
     * settings (config.KIND.SETTING=VALUE; config.KIND.GROUP.SETTING for a setting of a group; a
     * whole number is an integer, any other value a string), a job server's service with one entry
     * per destination plug-in, a Service object per hosted service, and the installation (seedInstall).
     */
    static void seedAdminServers(CmsStandIn cms, Properties settings)
    {
        Map<String, Integer> services = new HashMap<String, Integer>();
        for (String[] service : OTHER_SERVICES)
        {
            services.put(service[1], serviceObject(cms, service[1], service[0]));
        }
        for (String[] row : ADMIN_SERVERS)
        {
            if (!services.containsKey(row[2]))
            {
                services.put(row[2], serviceObject(cms, row[2], row[0]));
            }
            ObjectStore.Entry server = cms.addServer(row[0], "127.0.0.1", row[1], row[2]);
            PropertyBag hosted = server.props.getPropertyBag(PropertyIDs.SI_HOSTED_SERVICES).getPropertyBag(PropertyIDs.define("1"));
            hosted.setProperty(PropertyIDs.SI_ID, services.get(row[2]).intValue());
            PropertyBag configBag = new SDKPropertyBag();
            hosted.addItem(PropertyIDs.define("SI_CONFIG"), configBag, 0);
            ConfigProperties config = new ConfigProperties(hosted.getPropertyBag(PropertyIDs.define("SI_CONFIG")));
            try
            {
                String prefix = "config." + row[0] + ".";
                for (String key : new java.util.TreeSet<String>(settings.stringPropertyNames()))
                {
                    if (key.startsWith(prefix))
                    {
                        String[] name = key.substring(prefix.length()).split("\\.", 2);
                        ConfigProperties target = config;
                        if (name.length == 2)
                        {
                            target = group(config, name[0]);
                        }
                        target.addProp(name[name.length - 1]).setValue(typed(settings.getProperty(key).trim()));
                    }
                }
                if (row[0].equals("jobserver"))
                {
                    for (String progID : PluginDistributionServant.progIDs(4))
                    {
                        ConfigProperties destination = group(config, progID);
                        destination.addProp("Status").setValue(Integer.valueOf(1));
                        destination.addProp("PropertyBag").setValue(CmsStandIn.pack(new PropertyBag()));
                    }
                }
            }
            catch (com.dranetor.sdk.exception.SDKException e)
            {
                throw new IllegalStateException(e);
            }
        }
        seedInstall(cms);
    }

    /**
     * The installation on the stand-in's node: each server's hosted services carry the SI_ID of
     * the Service object of their CUID; each server is configured with a service container of its
     * own (in folder 55, where the SDK reads it) that supports the services it hosts; an Install
     * object of the node lists those services and containers, whose installed values a service or
     * container added to a server takes.
     */
    private static void seedInstall(CmsStandIn cms)
    {
        Map<String, Integer> services = new HashMap<String, Integer>();
        for (ObjectStore.Entry e : cms.m_store.all())
        {
            if ("Service".equals(e.props.getString(PropertyIDs.define("SI_KIND"))))
            {
                services.put(e.props.getString(PropertyIDs.SI_CUID), Integer.valueOf(e.id));
            }
        }
        PropertyBag install = new PropertyBag();
        list(install, "SI_INSTALL_ENTNODE").add(Integer.valueOf(cms.m_nodeID));
        PropertyArrayHelper<Object> installed = list(install, "SI_INSTALLED_SERVICES");
        PropertyArrayHelper<Object> containers = list(install, "SI_INSTALLED_CONTAINERS");
        java.util.Set<Integer> done = new java.util.HashSet<Integer>();
        for (ObjectStore.Entry server : cms.m_store.all())
        {
            if (!"Server".equals(server.props.getString(PropertyIDs.define("SI_KIND"))))
            {
                continue;
            }
            PropertyBag container = new PropertyBag();
            PropertyArrayHelper<Object> supported = list(container, "SI_SERVICE4SC");
            for (Object o : new PropertyArrayHelper<Object>(server.props.getPropertyBag(PropertyIDs.SI_HOSTED_SERVICES), PropertyIDs.SI_TOTAL))
            {
                Integer id = services.get(((PropertyBag) o).getString(PropertyIDs.SI_CUID));
                if (id != null)
                {
                    ((PropertyBag) o).setProperty(PropertyIDs.SI_ID, id.intValue());
                    supported.add(id);
                    if (done.add(id))
                    {
                        installed.add(relative(id.intValue()));
                    }
                }
            }
            int id = cms.addObject(cms.m_store.newID(), CONTAINERS_FOLDER_ID, server.name, "ServiceContainer", "CI_SYSTEMOBJECTS", container).id;
            server.props.removeLocal(PropertyIDs.define("SI_CONFIGURED_CONTAINERS"));
            list(server.props, "SI_CONFIGURED_CONTAINERS").add(relative(id));
            containers.add(relative(id));
        }
        cms.addObject(cms.m_store.newID(), 0, "standin", "Install", "CI_SYSTEMOBJECTS", install);
    }

    private static PropertyArrayHelper<Object> list(PropertyBag props, String name)
    {
        return new PropertyArrayHelper<Object>(props.addPropertyBag(PropertyIDs.define(name), null).getPropertyBag(), PropertyIDs.SI_TOTAL);
    }

    /** A relative of an attributed list: a bag with its SI_ID. */
    private static PropertyBag relative(int id)
    {
        PropertyBag relative = new PropertyBag();
        relative.setProperty(PropertyIDs.SI_ID, id);
        return relative;
    }

    /** The setting group of that name: a setting whose value is itself a set of settings. */
    private static ConfigProperties group(ConfigProperties config, String name) throws com.dranetor.sdk.exception.SDKException
    {
        if (config.getProp(name) == null)
        {
            config.addProp(name).setValue(new SDKPropertyBag());
        }
        return (ConfigProperties) config.getProp(name).getValue();
    }

    private static Object typed(String value)
    {
        return value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value) : value;
    }

    /**
     * A Service object of that CUID in the Servers folder, hosted by a server of that kind: it
     * supports the audit events that the audit admin of the kind names (its event constants).
     */
    private static Integer serviceObject(CmsStandIn cms, String cuid, String kind)
    {
        PropertyBag props = new PropertyBag();
        PropertyBag supported = props.addPropertyBag(PropertyIDs.define("SI_SUPPORTED_AUDIT_EVENTS"), null).getPropertyBag();
        int n = 0;
        try
        {
            IAuditAdminFactory factory = new DefaultAuditAdminFactoryResolver().getAuditAdminFactory(kind);
            for (java.lang.reflect.Field f : factory == null ? new java.lang.reflect.Field[0] : factory.makeAuditAdmin().getClass().getDeclaredFields())
            {
                if (f.getType() == int.class && java.lang.reflect.Modifier.isStatic(f.getModifiers()))
                {
                    f.setAccessible(true);
                    int event = f.getInt(null);
                    if ((event >> 16) != 0 && (event & 0xFFFF) != 0)
                    {
                        supported.setProperty(PropertyIDs.define(Integer.toString(++n)), event);
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
        supported.setProperty(PropertyIDs.SI_TOTAL, n);
        ObjectStore.Entry e = cms.addObject(cms.m_store.newID(), CmsStandIn.SERVERS_FOLDER_ID, "Service " + cuid, "Service", "CI_SYSTEMOBJECTS", props);
        e.props.setProperty(PropertyIDs.SI_CUID, cuid);
        return Integer.valueOf(e.id);
    }

    private static PropertyBag fileServer(String factoryIOR, String name, String serviceCUID, Integer serviceID)
    {
        PropertyBag props = server(factoryIOR, "fileserver", name);
        PropertyBag hosted = props.getPropertyBag(PropertyIDs.SI_HOSTED_SERVICES);
        hosted.setProperty(PropertyIDs.SI_TOTAL, 1);
        PropertyBag service = hosted.addPropertyBag(PropertyIDs.define("1"), null).getPropertyBag();
        service.setProperty(PropertyIDs.SI_ID, serviceID.intValue());
        service.setProperty(PropertyIDs.SI_CUID, serviceCUID);
        return props;
    }

    /**
     * The audit settings of the stand-in (the properties of its AuditEventInfo2 object): the
     * audit events the SDK names in CeAuditEvents2 defined, none enabled, custom audit level.
     */
    public static PropertyBag auditEventInfo()
    {
        PropertyBag props = new PropertyBag();
        PropertyBag events = props.addPropertyBag(PropertyIDs.define("SI_AUDIT_EVENTS"), null).getPropertyBag();
        int n = 0;
        for (Map.Entry<String, Integer> e : auditEvents().entrySet())
        {
            PropertyBag event = events.addPropertyBag(PropertyIDs.define(Integer.toString(++n)), null).getPropertyBag();
            event.setProperty(PropertyIDs.SI_ID, e.getValue().intValue());
            event.setProperty(PropertyIDs.SI_NAME, e.getKey());
            event.addPropertyBag(PropertyIDs.define("SI_MANDATORY_EVENT_DETAILS"), null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
            event.addPropertyBag(PropertyIDs.define("SI_SUPPORTED_EVENT_DETAILS"), null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
        }
        events.setProperty(PropertyIDs.SI_TOTAL, n);
        props.addPropertyBag(PropertyIDs.define("SI_ENABLED_AUDIT_EVENTS"), null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
        props.setProperty(PropertyIDs.define("SI_AUDIT_LEVEL"), 0);
        return props;
    }

    /**
     * The properties of an audit event source of the stand-in (an application object such as the
     * administration tool): it supports every audit event of CeAuditEvents2.
     */
    public static PropertyBag auditEventSource()
    {
        PropertyBag props = new PropertyBag();
        PropertyBag supported = props.addPropertyBag(PropertyIDs.define("SI_SUPPORTED_AUDIT_EVENTS"), null).getPropertyBag();
        int n = 0;
        for (Integer id : auditEvents().values())
        {
            supported.setProperty(PropertyIDs.define(Integer.toString(++n)), id.intValue());
        }
        supported.setProperty(PropertyIDs.SI_TOTAL, n);
        props.setProperty(PropertyIDs.define("SI_HIDDEN_OBJECT"), 0);
        return props;
    }

    /** The audit events the SDK names (CeAuditEvents2), by name. */
    private static Map<String, Integer> auditEvents()
    {
        Map<String, Integer> events = new LinkedHashMap<String, Integer>();
        for (java.lang.reflect.Field f : com.dranetor.sdk.occa.audit.CeAuditEvents2.class.getFields())
        {
            // the STI_ constants are the status codes of events, not events
            if (f.getType() == int.class && !f.getName().startsWith("STI_"))
            {
                try
                {
                    events.put(f.getName(), Integer.valueOf(f.getInt(null)));
                }
                catch (IllegalAccessException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
        return events;
    }

    /** One object per service name and POA, made on first use. */
    private static final Map<String, com.dranetor.thirdparty.org.omg.CORBA.Object> s_objects =
        new HashMap<String, com.dranetor.thirdparty.org.omg.CORBA.Object>();

    /**
     * The object of the service, or null when the name is not one of these services.
     *
     * @param dataDir the stand-in's data folder; the file store keeps its files under dataDir/frs
     * @param server the server whose service it is (a file server), or null for the stand-in's own
     */
    public static synchronized com.dranetor.thirdparty.org.omg.CORBA.Object newService(String svc, String uri, ORB orb,
        POA poa, File dataDir, String server)
    {
        String key = svc + "@" + server + "@" + System.identityHashCode(poa);
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = s_objects.get(key);
        if (obj != null)
        {
            return obj;
        }
        com.dranetor.thirdparty.org.omg.PortableServer.Servant servant;
        if (FILE_STORE.equals(svc))
        {
            servant = new FileStoreServant(orb, poa, new File(dataDir, "frs"), server == null ? "Stand-in file store" : server);
        }
        else if (PLUGIN_DISTRIBUTION.equals(svc))
        {
            servant = new PluginDistributionServant(orb, poa);
        }
        else if (ADMINISTRATOR.equals(svc))
        {
            servant = new AdministratorServant(orb, poa, SERVICE_ADMINS, server);
        }
        else if (TransportServant.AUDIT_PROXY_SERVICE.equals(svc))
        {
            servant = TransportServant.makeServant(poa);
        }
        else if ("DTSRequestor".equals(svc))
        {
            // the report application server's request service
            servant = new com.dranetor.standin.ras.ReportAppServerStandIn(orb, new File(dataDir, "reports"));
        }
        else
        {
            return null;
        }
        try
        {
            obj = poa.id_to_reference(poa.activate_object(servant));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot activate " + svc, e);
        }
        s_objects.put(key, obj);
        return obj;
    }
}
