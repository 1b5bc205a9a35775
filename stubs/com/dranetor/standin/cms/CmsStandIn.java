/*
 * Stand-in for the central management server (CMS), the host the SDK logs on to and queries.
 * It is not the real server: a CORBA server on loopback with the services the SDK calls (the
 * service factory, Logon, Session, InfoStore, Pinger, and through ServiceServants the file store,
 * plug-in distribution, administration and audit), users and passwords from a small settings file
 * and from the user objects committed,
 * logon tokens, and the InfoObjects kept in memory.
 *
 * The SDK finds it like a CMS: it connects to host:port and asks for the service factory's IOR
 * over a raw socket (see RawSocketDirectory), then calls the factory over IIOP.
 *
 * Start: java -cp ... com.dranetor.standin.cms.CmsStandIn [port] [settings file] [data folder]
 * (with the README's SSL settings it serves over SSL).
 * The settings file holds user.NAME=PASSWORD lines, secLDAP.NAME=PASSWORD and secWinAD.NAME=PASSWORD
 * lines for the users of those directories, and the servers' settings and figures (see
 * cms-standin.properties, which also gives the servers' settings a settings file leaves out).
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.IServiceMgr;
import com.dranetor.enterprise.ocaframework.ServiceMgrFactory;
import com.dranetor.enterprise.ocaframework.WireOb3Packer;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.helper.ORBHelper;
import com.dranetor.sdk.occa.security.internal.SecurityIDs;
import com.dranetor.sdk.plugin.authentication.sap.internal.SAPR3PropertyIDs;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class CmsStandIn
{
    /** the object IDs of the folders every repository starts with */
    static final int ROOT_FOLDER_ID = 23;
    static final int USERS_FOLDER_ID = 19;
    static final int CLUSTER_ID = 4;
    static final int SERVERS_FOLDER_ID = 16;
    static final int DESTINATIONS_FOLDER_ID = 29;
    static final int ENTERPRISE_NODES_FOLDER_ID = 59;
    static final int AUTH_PLUGINS_FOLDER_ID = 26;

    /** a logged on session */
    static final class Session
    {
        final String id;
        final String user;
        final int userID;
        boolean loggedOff;
        /** the authentication the user logged on with */
        String auth = "secEnterprise";
        /** opened by a server acting for the user (token plus SERVER): a server logon session */
        boolean server;

        Session(String id, String user, int userID)
        {
            this.id = id;
            this.user = user;
            this.userID = userID;
        }
    }

    /** a logon token: who it logs on, and how many more logons it allows */
    static final class Token
    {
        final String user;
        int logonsLeft;
        final long expires;
        /** the authentication of the session the token was made in */
        String auth = "secEnterprise";

        Token(String user, int logonsLeft, long expires)
        {
            this.user = user;
            this.logonsLeft = logonsLeft;
            this.expires = expires;
        }
    }

    private static CmsStandIn s_running;
    private static ORB s_orb;

    final ORB m_orb;
    final POA m_poa;
    final File m_dataDir;
    final ObjectStore m_store = new ObjectStore();
    final Rights m_rights = new Rights();
    final String m_clusterName;
    private final Map<String, String> m_passwords = new HashMap<String, String>();
    /** the users of the directories the stand-in stands for (secLDAP, secWinAD): "auth/name" (lower case) to password */
    private final Map<String, String> m_directoryPasswords = new HashMap<String, String>();
    static final java.util.List<String> DIRECTORIES = java.util.Arrays.asList("secLDAP", "secWinAD");
    private final Map<String, Integer> m_userIDs = new HashMap<String, Integer>();
    private final Map<String, Session> m_sessions = new HashMap<String, Session>();
    private final Map<String, Token> m_tokens = new HashMap<String, Token>();
    /** the secondary credentials of each user (lower case name): name to value */
    private final Map<String, Map<String, String>> m_credentials = new HashMap<String, Map<String, String>>();
    private final ServerSocket m_directory;
    private final String m_factoryIOR;
    private final Thread m_directoryThread;
    /** the settings the stand-in was started with (users, the servers' configuration and figures) */
    Properties m_settings;
    /** the enterprise node (host) every server of the stand-in runs on */
    int m_nodeID;

    private CmsStandIn(int port, Properties settings, File dataDir) throws Exception
    {
        m_dataDir = dataDir;
        // every POA manager (the RMI layer's too) on the root's address
        Properties props = ORBHelper.properties();
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
        props.put("yoko.orb.oa.endpoint", "iiop --host 127.0.0.1 --bind 127.0.0.1");
        // over SSL (the protocol setting OCIParameters reads: ssl) on the ORB ServiceMgr sets up, with its bind and port settings
        m_orb = "ssl".equals(System.getProperty(IServiceMgr.ORB_OCI_PROTOCOL)) ? ServiceMgrFactory.getServiceMgr().getORB() : ORB.init(new String[0], props);
        ORBHelper.initRMI(m_orb);
        s_orb = m_orb;
        m_poa = POAHelper.narrow(m_orb.resolve_initial_references("RootPOA"));
        m_poa.the_POAManager().activate();
        m_directory = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        m_clusterName = "@standin" + m_directory.getLocalPort();
        seed();
        setUsers(settings);
        m_factoryIOR = m_orb.object_to_string(activate(new FactoryServant(this)));
        addServer("aps", "127.0.0.1:" + m_directory.getLocalPort(), "standin.CentralManagementServer");
        // the report application server hosts the report application service (the CUID its admin looks for)
        addServer("rptappserver", "127.0.0.1:" + m_directory.getLocalPort(), "standin.ReportApplicationServer", "AWEJu3e9BvxNtxMmuMZHJ2s");
        for (Map.Entry<String, PropertyBag> e : ServiceServants.serverRows(this).entrySet())
        {
            onNode(e.getValue());
            addObject(m_store.newID(), SERVERS_FOLDER_ID, e.getKey(), "Server", "CI_SYSTEMOBJECTS", e.getValue());
        }
        // the servers' settings: those of the shipped settings file, and over them the given ones
        m_settings = new Properties();
        InputStream shipped = CmsStandIn.class.getResourceAsStream("cms-standin.properties");
        if (shipped != null)
        {
            m_settings.load(shipped);
            shipped.close();
        }
        m_settings.putAll(settings);
        ServiceServants.seedAdminServers(this, m_settings);
        m_directoryThread = new Thread(new Runnable()
        {
            public void run()
            {
                serveDirectory();
            }
        }, "cms-standin-directory");
        m_directoryThread.setDaemon(true);
        m_directoryThread.start();
        Thread orbThread = new Thread(new Runnable()
        {
            public void run()
            {
                m_orb.run();
            }
        }, "cms-standin-orb");
        orbThread.setDaemon(true);
        orbThread.start();
    }

    /**
     * Starts the stand-in on a free loopback port with the users of dataDir/users.properties (or
     * of the settings file named by the system property cms.standin.settings) and returns the
     * CMS name to log on to, host:port. When it already runs in this JVM, its name is returned.
     */
    public static synchronized String start(File dataDir) throws Exception
    {
        File settings = new File(dataDir, "users.properties");
        if (!settings.exists() && System.getProperty("cms.standin.settings") != null)
        {
            settings = new File(System.getProperty("cms.standin.settings"));
        }
        if (!settings.exists())
        {
            // the default settings: an administrator without password and a guest
            dataDir.mkdirs();
            java.io.FileWriter w = new java.io.FileWriter(settings);
            try
            {
                w.write("# Users of the CMS stand-in: user.NAME=PASSWORD\nuser.Administrator=\nuser.guest=guest\n");
            }
            finally
            {
                w.close();
            }
        }
        return start(0, settings, dataDir);
    }

    public static synchronized String start(int port, File settingsFile, File dataDir) throws Exception
    {
        Properties settings = new Properties();
        InputStream in = new FileInputStream(settingsFile);
        try
        {
            settings.load(in);
        }
        finally
        {
            in.close();
        }
        // one stand-in per JVM: a test class that starts it again shares the running one, which
        // takes the users of the settings it is given
        if (s_running != null)
        {
            s_running.setUsers(settings);
            return "127.0.0.1:" + s_running.m_directory.getLocalPort();
        }
        dataDir.mkdirs();
        s_running = new CmsStandIn(port, settings, dataDir);
        return "127.0.0.1:" + s_running.m_directory.getLocalPort();
    }

    /** the stand-in running in this JVM, or null */
    static synchronized CmsStandIn running()
    {
        return s_running;
    }

    public static synchronized void stop()
    {
        if (s_running != null)
        {
            try
            {
                s_running.m_directory.close();
            }
            catch (IOException e)
            {
                // already closed
            }
            s_running.m_orb.shutdown(false);
            s_running.m_orb.destroy();
            s_running = null;
        }
    }

    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 6400;
        File settings = new File(args.length > 1 ? args[1] : "stubs/com/dranetor/standin/cms/cms-standin.properties");
        File data = new File(args.length > 2 ? args[2] : "target/cms-standin");
        String name = start(port, settings, data);
        System.out.println("CMS stand-in listening on " + name);
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------

    com.dranetor.thirdparty.org.omg.CORBA.Object activate(Servant servant)
    {
        try
        {
            return m_poa.id_to_reference(m_poa.activate_object(servant));
        }
        catch (Exception e)
        {
            throw new IllegalStateException("cannot activate " + servant.getClass().getName(), e);
        }
    }

    String factoryIOR()
    {
        return m_factoryIOR;
    }

    /**
     * Answers each connection like the CMS's directory port: the client writes the server kind it
     * looks for, and gets the factory's IOR and an empty block, each preceded by its length.
     */
    private void serveDirectory()
    {
        while (!m_directory.isClosed())
        {
            try
            {
                Socket s = m_directory.accept();
                try
                {
                    s.setSoTimeout(10000);
                    // the kind ("aps", "fileserver", ...) is not length-prefixed; read what came
                    byte[] kind = new byte[64];
                    s.getInputStream().read(kind);
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    byte[] ior = m_factoryIOR.getBytes("ISO-8859-1");
                    out.writeInt(ior.length);
                    out.write(ior);
                    out.writeInt(0);
                    out.flush();
                }
                finally
                {
                    s.close();
                }
            }
            catch (IOException e)
            {
                // a closed server socket ends the loop; a failed client is dropped
            }
        }
    }

    /**
     * the folders, users and cluster object every repository starts with; the cluster object (4)
     * is the top of the tree: the top folders have it as their parent
     */
    private void seed()
    {
        addObject(CLUSTER_ID, 0, m_clusterName.substring(1), "Cluster", "CI_SYSTEMOBJECTS", new PropertyBag());
        PropertyBag cluster = m_store.get(CLUSTER_ID).props;
        cluster.setProperty(PropertyIDs.SI_GUID, UUID.randomUUID().toString());
        PropertyBag systemInfo = cluster.getPropertyBag(PropertyIDs.SI_SYSTEM_INFO);
        if (systemInfo == null)
        {
            cluster.addPropertyBag(PropertyIDs.SI_SYSTEM_INFO, null);
            systemInfo = cluster.getPropertyBag(PropertyIDs.SI_SYSTEM_INFO);
        }
        systemInfo.setProperty(PropertyIDs.SI_CLUSTER_NAME, m_clusterName);
        // the directory (RawAPSDirectory) reads the cluster's name without its leading '@'
        cluster.setProperty(PropertyIDs.SI_CLUSTER_NAME, m_clusterName.substring(1));
        addObject(SERVERS_FOLDER_ID, CLUSTER_ID, "Servers", "Folder", "CI_SYSTEMOBJECTS", new PropertyBag());
        addObject(ROOT_FOLDER_ID, CLUSTER_ID, "Root Folder", "Folder", "CI_INFOOBJECTS", new PropertyBag());
        // the objects a CMS always holds: the audit settings, the administration tool (an audit
        // event source) and the custom mapped attributes
        addObject(m_store.newID(), 0, "AuditEventInfo2", "AuditEventInfo2", "CI_SYSTEMOBJECTS", ServiceServants.auditEventInfo());
        addObject(m_store.newID(), 0, "Central Management Console", "AdminTool", "CI_APPOBJECTS", ServiceServants.auditEventSource());
        addObject(m_store.newID(), 0, "CustomMappedAttribute", "CustomMappedAttribute", "CI_SYSTEMOBJECTS", new PropertyBag());
        // the REST web service application; an administrator sets its access URL (SI_ACCESS_URL)
        addObject(m_store.newID(), 0, "REST Web Service", "RestWebService", "CI_APPOBJECTS", new PropertyBag()).props
            .setProperty(PropertyIDs.SI_CUID, com.torvevia.sdk.plugin.desktop.restwebservice.IRestWebService.CUID);
        // one object per destination plug-in, read (not made) by the clients
        addObject(DESTINATIONS_FOLDER_ID, CLUSTER_ID, "Destinations", "Folder", "CI_SYSTEMOBJECTS", new PropertyBag());
        for (String progID : PluginDistributionServant.progIDs(4))
        {
            PropertyBag dest = new PropertyBag();
            dest.setProperty(PropertyIDs.SI_PROGID, progID);
            addObject(m_store.newID(), DESTINATIONS_FOLDER_ID, progID, progID.substring(progID.indexOf('.') + 1), "CI_SYSTEMOBJECTS", dest);
        }
        addObject(USERS_FOLDER_ID, CLUSTER_ID, "Users", "Folder", "CI_SYSTEMOBJECTS", new PropertyBag());
        // the Everyone group, of which every user is a member (see Rights), in the user groups' folder
        addObject(SecurityIDs.SEC_ID_EVERYONE, SecurityIDs.SEC_ID_USERGROUP_FOLDER, "Everyone", "UserGroup", "CI_SYSTEMOBJECTS", new PropertyBag());
        // the one host the servers run on
        addObject(ENTERPRISE_NODES_FOLDER_ID, CLUSTER_ID, "Enterprise Nodes", "Folder", "CI_SYSTEMOBJECTS", new PropertyBag());
        PropertyBag node = new PropertyBag();
        node.setProperty(PropertyIDs.SI_SERVER_NAME, "127.0.0.1");
        m_nodeID = m_store.newID();
        addObject(m_nodeID, ENTERPRISE_NODES_FOLDER_ID, "standin", "EnterpriseNode", "CI_SYSTEMOBJECTS", node);
        seedSettings();
    }

    /**
     * the one-of-a-kind settings objects: the report configuration with the groups its setters
     * edit, one object per authentication plug-in (its settings, which the logon hands to the
     * plug-in; the LDAP, Windows AD, Windows NT, Enterprise and R/3 ones with their defaults), and the audit
     * levels of the audit settings
     */
    private void seedSettings()
    {
        PropertyBag config = new PropertyBag();
        for (String group : new String[] { "SI_CR_SSO_DRIVERS", "SI_CRCONFIG_APPLICATION_PROPERTIES", "SI_CRCONFIG_PRINTER_LIST" })
        {
            config.addPropertyBag(PropertyIDs.define(group), null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
        }
        config.addPropertyBag(PropertyIDs.define("SI_CRCONFIG_BI_LAUNCH_PAD"), null).getPropertyBag()
            .setProperty(PropertyIDs.define("SI_SMART_VIEW_LATEST_INSTANCE"), true);
        config.setProperty(PropertyIDs.SI_PROGID, "CrystalEnterprise.CRConfig");
        addObject(m_store.newID(), 0, "CRConfig", "CRConfig", "CI_APPOBJECTS", config);
        addObject(AUTH_PLUGINS_FOLDER_ID, CLUSTER_ID, "Authentication", "Folder", "CI_SYSTEMOBJECTS", new PropertyBag());
        for (String progID : PluginDistributionServant.progIDs(3))
        {
            PropertyBag auth = new PropertyBag();
            auth.setProperty(PropertyIDs.SI_PROGID, progID);
            if ("secLDAP".equals(progID))
            {
                // not configured: basic authentication, no hosts, no users imported
                auth.setProperty(PropertyIDs.SI_AUTH_TYPE, 0);
                auth.setProperty(PropertyIDs.SI_HOST_AND_PORT, "");
                auth.setProperty(PropertyIDs.SI_BASE_DN, "");
                auth.setProperty(PropertyIDs.SI_IMPORT_USERS, false);
                auth.setProperty(PropertyIDs.SI_CREATE_NAMEDUSERS, false);
                auth.setProperty(PropertyIDs.SI_MAX_REFERRAL_HOPS, 0);
            }
            else if ("secWinAD".equals(progID))
            {
                // not configured: not available, no default domain, no mapped groups, no administrator, no single
                // sign-on (no vendor, servers or agent), no Kerberos, no attribute binding
                for (Integer id : new Integer[] { PropertyIDs.SI_DEFAULT_DOMAIN, PropertyIDs.SI_MAPPED_GROUPS, PropertyIDs.SI_SERVER_SSPI_SPN,
                    PropertyIDs.SI_APS_ADMIN_DN, PropertyIDs.SI_SSO_SERVERS_AND_PORTS, PropertyIDs.SI_SSO_AGENT })
                    auth.setProperty(id, "");
                for (Integer id : new Integer[] { PropertyIDs.SI_IMPORT_USERS, PropertyIDs.SI_CREATE_NAMEDUSERS, PropertyIDs.SI_ALIAS_AUTOADD,
                    PropertyIDs.SI_SSO_ENABLED, PropertyIDs.SI_KERBEROS_ENABLED, PropertyIDs.SI_CACHE_SECCONTEXT, PropertyIDs.SI_ENABLE_ATTR_BINDING })
                    auth.setProperty(id, false);
                for (Integer id : new Integer[] { PropertyIDs.SI_AVAIL, PropertyIDs.SI_SSO_VENDOR, PropertyIDs.SI_SSO_ACCESS_MODE, PropertyIDs.SI_ATTR_BINDING_PRIORITY })
                    auth.setProperty(id, 0);
            }
            else if ("secWindowsNT".equals(progID))
            {
                // not configured: not available, no default domain, no mapped groups, no aliases added, no users
                // imported, no single sign-on
                auth.setProperty(PropertyIDs.SI_AVAIL, 0);
                auth.setProperty(PropertyIDs.SI_DEFAULT_DOMAIN, "");
                auth.setProperty(PropertyIDs.SI_MAPPED_GROUPS, "");
                for (Integer id : new Integer[] { PropertyIDs.SI_ALIAS_AUTOADD, PropertyIDs.SI_IMPORT_USERS, PropertyIDs.SI_CREATE_NAMEDUSERS,
                    PropertyIDs.SI_SSO_ENABLED })
                    auth.setProperty(id, false);
            }
            else if ("secEnterprise".equals(progID))
            {
                // no password rule enforced, no trusted authentication
                for (Integer id : new Integer[] { PropertyIDs.SI_MAX_PASSWORD_AGE, PropertyIDs.SI_MIN_PASSWORD_LENGTH,
                    PropertyIDs.SI_UNABLE_TO_REPEAT_LAST_N_PASSWORDS, PropertyIDs.SI_REENABLE_ACCOUNT_TIME, PropertyIDs.SI_MIN_TIME_BETWEEN_PASSWORD_CHANGES,
                    PropertyIDs.SI_MAX_NUMBER_OF_ATTEMPTS, PropertyIDs.SI_FAILED_LOGIN_COUNTER_RESET_TIME, PropertyIDs.SI_MAX_SHAREDSECRET_AGE,
                    PropertyIDs.SI_TRUSTEDUSER_VALIDMS })
                    auth.setProperty(id, 0);
                for (Integer id : new Integer[] { PropertyIDs.SI_ENFORCE_MAX_PASSWORD_AGE, PropertyIDs.SI_ENFORCE_MIN_PASSWORD_LENGTH,
                    PropertyIDs.SI_ENFORCE_UNABLE_TO_REPEAT_LAST_N_PASSWORDS, PropertyIDs.SI_ENFORCE_REENABLE_ACCOUNT_TIME,
                    PropertyIDs.SI_DISABLE_ACCOUNT_AFTER_N_FAILED_LOGINS, PropertyIDs.SI_FORCE_MIXED_CASE, PropertyIDs.SI_TRUSTED_AUTH_ENABLED })
                    auth.setProperty(id, false);
            }
            else if ("secSAPR3".equals(progID))
            {
                // no system: empty lists (per system, {SID[value]}), no default system; failures and
                // retry interval 0 for every system (the entry without a system, as the plug-in's object writes it)
                for (Integer id : new Integer[] { SAPR3PropertyIDs.DEFAULTSYSTEM, SAPR3PropertyIDs.MEMBERGROUPS, SAPR3PropertyIDs.SAP_DISABLED_SYSTEMS,
                    SAPR3PropertyIDs.ENTITLEMENTSYSTEMS,
                    SAPR3PropertyIDs.SNC_MODE, SAPR3PropertyIDs.SNC_QOP, SAPR3PropertyIDs.SNC_IDENTITY, SAPR3PropertyIDs.SNC_LIBPATH,
                    SAPR3PropertyIDs.SNC_TRUSTEDSYSTEMS })
                    auth.setProperty(id, "");
                auth.setProperty(SAPR3PropertyIDs.SI_AUTH_MAX_FAILURES, "{[][0]}");
                auth.setProperty(SAPR3PropertyIDs.SI_AUTH_RETRY_INTERVAL, "{[][0]}");
            }
            addObject(m_store.newID(), AUTH_PLUGINS_FOLDER_ID, progID, PluginDistributionServant.lookup(progID).kind, "CI_SYSTEMOBJECTS", auth);
        }
        // the audit levels: one per level of the events, each enabling the events up to it
        for (ObjectStore.Entry e : m_store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='AuditEventInfo2'"))
        {
            java.util.TreeSet<Integer> levels = new java.util.TreeSet<Integer>();
            PropertyBag events = e.props.getPropertyBag(PropertyIDs.define("SI_AUDIT_EVENTS"));
            for (int i = 1; i <= events.getInt(PropertyIDs.SI_TOTAL); i++)
            {
                levels.add(events.getPropertyBag(PropertyIDs.define(Integer.toString(i))).getInt(PropertyIDs.SI_AUDIT_LEVEL));
            }
            PropertyBag bag = e.props.addPropertyBag(PropertyIDs.SI_AUDIT_LEVELS, null).getPropertyBag();
            for (Integer level : levels)
            {
                PropertyBag entry = bag.addPropertyBag(PropertyIDs.define(Integer.toString(bag.size() + 1)), null).getPropertyBag();
                entry.setProperty(PropertyIDs.SI_ID, level.intValue());
                entry.setProperty(PropertyIDs.SI_DESCRIPTION, "Level " + level);
            }
            bag.setProperty(PropertyIDs.SI_TOTAL, levels.size());
        }
    }

    /** Takes the users and passwords of the settings (user.NAME=PASSWORD); new users get a User object. */
    synchronized void setUsers(Properties settings)
    {
        m_passwords.clear();
        m_directoryPasswords.clear();
        for (String key : settings.stringPropertyNames())
        {
            String auth = key.substring(0, Math.max(0, key.indexOf('.')));
            if (key.startsWith("user.") || DIRECTORIES.contains(auth))
            {
                String user = key.substring(auth.length() + 1);
                if (key.startsWith("user."))
                    m_passwords.put(user.toLowerCase(), settings.getProperty(key));
                else
                    m_directoryPasswords.put(auth + "/" + user.toLowerCase(), settings.getProperty(key));
                if (!m_userIDs.containsKey(user.toLowerCase()))
                {
                    int id = m_store.newID();
                    ServerValues.joinEveryone(m_store, addObject(id, USERS_FOLDER_ID, user, "User", "CI_SYSTEMOBJECTS", new PropertyBag()));
                    m_userIDs.put(user.toLowerCase(), id);
                }
            }
        }
    }

    /** a server row of the directory: the SDK finds a server's factory through it */
    ObjectStore.Entry addServer(String kind, String serverName, String name, String... hostedServiceCUIDs)
    {
        PropertyBag props = new PropertyBag();
        props.setProperty(PropertyIDs.SI_SERVER_KIND, kind);
        props.setProperty(PropertyIDs.SI_SERVER_NAME, serverName);
        props.setProperty(PropertyIDs.SI_SERVER_IS_ALIVE, 1);
        props.setProperty(PropertyIDs.SI_CURRENT_DISABLED_STATE, false);
        props.setProperty(PropertyIDs.SI_SERVER_IOR, m_factoryIOR);
        props.setProperty(PropertyIDs.SI_FRIENDLY_NAME, name);
        onNode(props);
        PropertyBag hosted = props.addPropertyBag(PropertyIDs.SI_HOSTED_SERVICES, null).getPropertyBag();
        for (int i = 0; i < hostedServiceCUIDs.length; i++)
        {
            PropertyBag service = hosted.addPropertyBag(PropertyIDs.define(Integer.toString(i + 1)), null).getPropertyBag();
            service.setProperty(PropertyIDs.SI_ID, m_store.newID());
            service.setProperty(PropertyIDs.SI_CUID, hostedServiceCUIDs[i]);
        }
        hosted.setProperty(PropertyIDs.SI_TOTAL, hostedServiceCUIDs.length);
        props.addPropertyBag(PropertyIDs.SI_CONFIGURED_CONTAINERS, null).getPropertyBag().setProperty(PropertyIDs.SI_TOTAL, 0);
        // the stored metrics: one entry per service admin the server's administrator offers
        PropertyBag metrics = props.addPropertyBag(PropertyIDs.SI_METRICS, null).getPropertyBag();
        for (int i = 0; i < ServiceServants.SERVICE_ADMINS.length; i++)
        {
            metrics.addPropertyBag(PropertyIDs.define(Integer.toString(i + 1)), null).getPropertyBag()
                .setProperty(PropertyIDs.SI_NAME, ServiceServants.SERVICE_ADMINS[i]);
        }
        metrics.setProperty(PropertyIDs.SI_TOTAL, ServiceServants.SERVICE_ADMINS.length);
        return addObject(m_store.newID(), SERVERS_FOLDER_ID, name, "Server", "CI_SYSTEMOBJECTS", props);
    }

    /** puts a server on the stand-in's node: SI_ENTERPRISENODE is the list of its one node */
    private void onNode(PropertyBag server)
    {
        server.remove(PropertyIDs.SI_ENTERPRISENODE);
        PropertyBag node = server.addPropertyBag(PropertyIDs.SI_ENTERPRISENODE, null).getPropertyBag();
        node.setProperty(PropertyIDs.define("1"), m_nodeID);
        node.setProperty(PropertyIDs.SI_TOTAL, 1);
    }

    ObjectStore.Entry addObject(int id, int parentID, String name, String kind, String table, PropertyBag props)
    {
        ObjectStore.Entry e = new ObjectStore.Entry();
        e.id = id;
        e.parentId = parentID;
        e.name = name;
        e.table = table;
        e.props = props;
        e.objType = (short) Math.max(0, PluginDistributionServant.typeOf(kind));
        props.setProperty(PropertyIDs.SI_KIND, kind);
        props.setProperty(PropertyIDs.SI_CUID, m_store.newCUID());
        m_store.put(e);
        return e;
    }

    /** a property bag in the wire form the SDK unpacks */
    static String pack(PropertyBag bag)
    {
        return new WireOb3Packer().pack(bag, -1, 0, true);
    }

    /** the server error the SDK maps to an SDKException, with its message */
    static oca_abuse abuse(short code, String message)
    {
        message_union msg = new message_union();
        msg.msgString(message);
        return new oca_abuse(code, new message_union[] { msg }, message, s_orb.create_any());
    }

    // ------------------------------------------------------------------------------------------
    // users, sessions and tokens

    /** Opens a session when the password is the user's; null when it is not. */
    synchronized Session logon(String user, String password)
    {
        String expected = user == null ? null : m_passwords.get(user.toLowerCase());
        if (expected == null || !expected.equals(password == null ? "" : password))
        {
            return null;
        }
        return openSession(user);
    }

    /**
     * Opens a session when the password is the user's in the authentication's directory (the
     * stand-in's users for secEnterprise, those of its settings for secLDAP and secWinAD); null
     * when it is not.
     */
    synchronized Session logon(String auth, String user, String password)
    {
        if (!DIRECTORIES.contains(auth))
        {
            return logon(user, password);
        }
        String expected = user == null ? null : m_directoryPasswords.get(auth + "/" + user.toLowerCase());
        if (expected == null || !expected.equals(password == null ? "" : password))
        {
            return null;
        }
        Session s = openSession(user);
        s.auth = auth;
        return s;
    }

    /** Whether the password is the user's. */
    synchronized boolean isPassword(String user, String password)
    {
        String expected = m_passwords.get(user.toLowerCase());
        return expected != null && expected.equals(password == null ? "" : password);
    }

    /** Changes a user's password when the old one is right; false when it is not. */
    synchronized boolean changePassword(String user, String oldPassword, String newPassword)
    {
        if (!isPassword(user, oldPassword))
        {
            return false;
        }
        m_passwords.put(user.toLowerCase(), newPassword == null ? "" : newPassword);
        return true;
    }

    /**
     * Keeps the password a commit sets for a user object: a new user's or an administrator's reset,
     * or, when the old one is sent, a change if it is right; false when it is not.
     */
    synchronized boolean setPassword(int userID, String user, boolean change, String oldPassword, String newPassword)
    {
        if (change && !changePassword(user, oldPassword, newPassword))
        {
            return false;
        }
        m_userIDs.put(user.toLowerCase(), userID);
        m_passwords.put(user.toLowerCase(), newPassword == null ? "" : newPassword);
        return true;
    }

    /** A renamed user logs on under its new name, with its password. */
    synchronized void renameUser(String oldName, String newName)
    {
        String password = m_passwords.remove(oldName.toLowerCase());
        Integer userID = m_userIDs.remove(oldName.toLowerCase());
        if (password != null)
        {
            m_passwords.put(newName.toLowerCase(), password);
        }
        if (userID != null)
        {
            m_userIDs.put(newName.toLowerCase(), userID);
        }
    }

    /** A deleted user logs on no more. */
    synchronized void dropUser(String user)
    {
        m_userIDs.remove(user.toLowerCase());
        m_passwords.remove(user.toLowerCase());
    }

    private Session openSession(String user)
    {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user, m_userIDs.get(user.toLowerCase()));
        m_sessions.put(s.id, s);
        return s;
    }

    synchronized Session session(String id)
    {
        Session s = id == null ? null : m_sessions.get(id);
        return (s == null || s.loggedOff) ? null : s;
    }

    synchronized void logoff(Session s)
    {
        s.loggedOff = true;
        m_sessions.remove(s.id);
    }

    /** Makes a token that logs on as the session's user. */
    synchronized String createToken(Session s, int validMinutes, int validLogons)
    {
        String token = UUID.randomUUID().toString();
        long expires = validMinutes <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + validMinutes * 60000L;
        Token t = new Token(s.user, validLogons <= 0 ? Integer.MAX_VALUE : validLogons, expires);
        t.auth = s.auth;
        m_tokens.put(token, t);
        return token;
    }

    synchronized boolean releaseToken(String token)
    {
        return m_tokens.remove(token) != null;
    }

    /**
     * the suffixes a client puts after a token to say how it uses it: to reconnect its session
     * (failover) or as a server acting for the token's user; such a logon is not counted
     */
    private static final String[] TOKEN_USES = { "FAILVR", "SERVER" };

    /** Opens a session for a valid token and counts the logon; null when the token is not valid. */
    synchronized Session logonWithToken(String token)
    {
        Token t = token == null ? null : m_tokens.get(token);
        boolean counted = true;
        for (int i = 0; t == null && token != null && i < TOKEN_USES.length; i++)
        {
            if (token.endsWith(TOKEN_USES[i]))
            {
                t = m_tokens.get(token.substring(0, token.length() - TOKEN_USES[i].length()));
                counted = false;
            }
        }
        if (t == null || t.logonsLeft <= 0 || System.currentTimeMillis() > t.expires)
        {
            return null;
        }
        if (counted)
        {
            t.logonsLeft--;
        }
        Session s = openSession(t.user);
        s.auth = t.auth;
        s.server = !counted && token.endsWith("SERVER");
        return s;
    }

    synchronized String secondaryCredential(String user, String name)
    {
        Map<String, String> values = m_credentials.get(user.toLowerCase());
        String value = values == null ? null : values.get(name);
        return value == null ? "" : value;
    }

    synchronized void setSecondaryCredential(String user, String name, String value)
    {
        Map<String, String> values = m_credentials.get(user.toLowerCase());
        if (values == null)
        {
            values = new HashMap<String, String>();
            m_credentials.put(user.toLowerCase(), values);
        }
        values.put(name, value);
    }

    /**
     * The user counts: open sessions, the users they are of, the users, and the logon tokens
     * that may still log on.
     */
    synchronized int[] userCounts()
    {
        java.util.Set<String> connected = new java.util.HashSet<String>();
        for (Session s : m_sessions.values())
        {
            connected.add(s.user.toLowerCase());
        }
        int tokens = 0;
        for (Token t : m_tokens.values())
        {
            tokens += t.logonsLeft > 0 && System.currentTimeMillis() <= t.expires ? 1 : 0;
        }
        int users = 0;
        for (ObjectStore.Entry e : m_store.all())
        {
            users += "User".equals(e.props.getString(PropertyIDs.SI_KIND)) ? 1 : 0;
        }
        return new int[] { m_sessions.size(), connected.size(), users, tokens };
    }
}
