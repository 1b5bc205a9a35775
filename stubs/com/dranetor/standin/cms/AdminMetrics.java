/*
 * Stand-in for the figures the servers' service admins report, part of the central management
 * server stand-in: computed from the stand-in's own state where it keeps one (sessions, users and
 * tokens, instances, event objects, the files open in each file server's store, the host, a cache folder),
 * else as the settings file states them (metric.SERVICEADMIN.NAME=VALUE, e.g. the licence figures
 * and the build). Not the product's server.
 */
package com.dranetor.standin.cms;

import com.dranetor.celib.properties.PropertyBag;
import com.dranetor.enterprise.ocaframework.PropertyIDs;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class AdminMetrics
{
    private static final String[] APS = { "SI_MONITOR_CLUSTER_MEMBERS", "SI_MONITOR_JOB_COUNT_FAILED_JOBS",
        "SI_MONITOR_JOB_COUNT_PENDING_JOBS", "SI_MONITOR_JOB_COUNT_RUNNING_JOBS", "SI_MONITOR_JOB_COUNT_SUCCESS_JOBS",
        "SI_MONITOR_JOB_COUNT_WAITING_JOBS", "SI_MONITOR_USER_COUNT_CONNECTED_CONCURRENT",
        "SI_MONITOR_USER_COUNT_CONNECTED_NAMED_USERS", "SI_MONITOR_USER_COUNT_EXISTING_CONCURRENT",
        "SI_MONITOR_USER_COUNT_EXISTING_NAMED_USERS", "SI_MONITOR_USER_COUNT_TOKEN_CONNECTIONS" };
    /** the CMS's stored figures the SDK reads under their monitoring names (the user migration): name, figure it is */
    private static final String[][] MONITOR_NAMES = { { "Monitor.Licenses.NamedUsers", "SI_MONITOR_LICENSES_NAMED_USERS" },
        { "Monitor.UserCount.ExistingNamedUsers", "SI_MONITOR_USER_COUNT_EXISTING_NAMED_USERS" } };
    private static final String[] EVENT = { "ESHostname", "ESListFileMonitored", "ESNumOfEvents" };
    private static final String[] CACHE = { "DriveSpaceUsed", "PgSvrDesc" };
    /** the schedule status of an instance: running, success, failure, pending */
    private static final int RUNNING = 0, SUCCESS = 1, FAILURE = 3, PENDING = 9;
    private static final List<String> EVENT_KINDS = Arrays.asList("Event", "FileEvent", "ScheduleEvent", "UserEvent");

    private AdminMetrics()
    {
    }

    /** The names of the figures of that service admin. */
    static List<String> names(String service)
    {
        List<String> names = new ArrayList<String>();
        if (service.equals("APSAdmin"))
            names.addAll(Arrays.asList(APS));
        else if (service.equals("EventServerAdmin"))
            names.addAll(Arrays.asList(EVENT));
        else if (service.equals("DocProcessingCacheAdmin"))
            names.addAll(Arrays.asList(CACHE));
        else if (service.equals("FileServerAdmin"))
            names.add("FRSActiveFiles");
        CmsStandIn cms = CmsStandIn.running();
        String prefix = "metric." + service + ".";
        for (String key : cms == null ? new ArrayList<String>() : new java.util.TreeSet<String>(cms.m_settings.stringPropertyNames()))
        {
            if (key.startsWith(prefix))
                names.add(key.substring(prefix.length()));
        }
        return names;
    }

    /**
     * The figure (an Integer or a String), or null when that service admin has none of that name;
     * server: the server whose figures they are (null: all of the stand-in's).
     */
    static Object value(String service, String name, String server)
    {
        CmsStandIn cms = CmsStandIn.running();
        if (cms == null || !names(service).contains(name))
            return null;
        if (name.startsWith("SI_MONITOR_JOB_COUNT_"))
            return Integer.valueOf(jobs(cms, name));
        if (name.startsWith("SI_MONITOR_USER_COUNT_"))
        {
            int[] counts = cms.userCounts();
            int i = name.endsWith("CONNECTED_CONCURRENT") ? 0 : name.endsWith("CONNECTED_NAMED_USERS") ? 1
                : name.endsWith("TOKEN_CONNECTIONS") ? 3 : 2;
            return Integer.valueOf(counts[i]);
        }
        if (name.equals("SI_MONITOR_CLUSTER_MEMBERS"))
            return join(servers(cms, "aps"), "SI_SERVER_NAME");
        if (name.equals("ESHostname"))
            return hostName();
        if (name.equals("ESNumOfEvents") || name.equals("ESListFileMonitored"))
            return events(cms, name.equals("ESNumOfEvents"));
        if (name.equals("FRSActiveFiles"))
            return activeFiles(server);
        if (name.equals("DriveSpaceUsed"))
            return Integer.valueOf((int) (size(new File(cms.m_settings.getProperty(setting(service, "Directory"), "."))) / 1024));
        if (name.equals("PgSvrDesc"))
            return pageServers(cms);
        return cms.m_settings.getProperty(setting(service, name)).trim();
    }

    private static String setting(String service, String name)
    {
        return "metric." + service + "." + name;
    }

    static String hostName()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e)
        {
            return "localhost";
        }
    }

    private static List<ObjectStore.Entry> servers(CmsStandIn cms, String kind)
    {
        List<ObjectStore.Entry> servers = new ArrayList<ObjectStore.Entry>();
        for (ObjectStore.Entry e : cms.m_store.all())
        {
            if (kind.equals(ObjectStore.value(e, "SI_SERVER_KIND")))
                servers.add(e);
        }
        return servers;
    }

    private static String join(List<ObjectStore.Entry> entries, String property)
    {
        StringBuilder s = new StringBuilder();
        for (ObjectStore.Entry e : entries)
        {
            s.append(s.length() == 0 ? "" : ";").append(ObjectStore.value(e, property));
        }
        return s.toString();
    }

    /** The instances of that schedule status; waiting ones are pending ones whose start time has come. */
    private static int jobs(CmsStandIn cms, String name)
    {
        int status = name.endsWith("FAILED_JOBS") ? FAILURE : name.endsWith("RUNNING_JOBS") ? RUNNING
            : name.endsWith("SUCCESS_JOBS") ? SUCCESS : PENDING;
        int n = 0;
        for (ObjectStore.Entry e : cms.m_store.all())
        {
            Object instance = ObjectStore.value(e, "SI_INSTANCE");
            Object s = ObjectStore.value(e, "SI_SCHEDULE_STATUS");
            if (!Boolean.TRUE.equals(instance) || !(s instanceof Number) || ((Number) s).intValue() != status)
                continue;
            if (status == PENDING)
            {
                Object start = ObjectStore.value(e, "SI_STARTTIME");
                boolean due = start instanceof Date && !((Date) start).after(new Date());
                if (due != name.endsWith("WAITING_JOBS"))
                    continue;
            }
            n++;
        }
        return n;
    }

    /** The number of event objects, or the files the file events watch (a packed list). */
    private static Object events(CmsStandIn cms, boolean count)
    {
        PropertyBag files = new PropertyBag();
        int n = 0, f = 0;
        for (ObjectStore.Entry e : cms.m_store.all())
        {
            String kind = (String) ObjectStore.value(e, "SI_KIND");
            n += EVENT_KINDS.contains(kind) ? 1 : 0;
            PropertyBag features = e.props.getPropertyBag(PropertyIDs.define("SI_FEATURES"));
            if ("FileEvent".equals(kind) && features != null && features.getString(PropertyIDs.define("SI_FILENAME")) != null)
            {
                String fileName = features.getString(PropertyIDs.define("SI_FILENAME"));
                PropertyBag file = files.addPropertyBag(PropertyIDs.define(Integer.toString(++f)), null).getPropertyBag();
                file.setProperty(PropertyIDs.define("SI_FILENAME"), fileName);
                if (new File(fileName).exists())
                    file.setProperty(PropertyIDs.define("SI_LAST_NOTIFIED"), Long.toString(new File(fileName).lastModified()));
            }
        }
        files.setProperty(PropertyIDs.SI_TOTAL, f);
        return count ? (Object) Integer.valueOf(n) : CmsStandIn.pack(files);
    }

    /** The files open in the server's file store, with their readers and writers (a packed list). */
    private static String activeFiles(String server)
    {
        PropertyBag files = new PropertyBag();
        int n = 0;
        for (Map.Entry<String, int[]> e : FileStoreServant.openFiles(server).entrySet())
        {
            PropertyBag file = files.addPropertyBag(PropertyIDs.define(Integer.toString(++n)), null).getPropertyBag();
            file.setProperty(PropertyIDs.define("SI_FILENAME"), e.getKey());
            file.setProperty(PropertyIDs.define("SI_READER_COUNT"), e.getValue()[0]);
            file.setProperty(PropertyIDs.define("SI_WRITER_COUNT"), e.getValue()[1]);
        }
        files.setProperty(PropertyIDs.SI_TOTAL, n);
        return CmsStandIn.pack(files);
    }

    /**
     * Refreshes the stored metrics of a server (SI_METRICS: a bag per service admin, its name and
     * its figures, each a name and a value), as the server does for its readers.
     */
    static void store(ObjectStore.Entry server)
    {
        Integer metricsID = PropertyIDs.define("SI_METRICS");
        PropertyBag metrics = server.props.getPropertyBag(metricsID);
        String serverName = (String) ObjectStore.value(server, "SI_SERVER_NAME");
        for (int i = 1; metrics != null && i <= metrics.getInt(PropertyIDs.SI_TOTAL); i++)
        {
            PropertyBag service = metrics.getPropertyBag(PropertyIDs.define(Integer.toString(i)));
            service.removeLocal(metricsID);
            PropertyBag figures = service.addPropertyBag(metricsID, null).getPropertyBag();
            int n = 0;
            for (String name : ServiceAdminServant.names(service.getString(PropertyIDs.SI_NAME)))
            {
                Object value = ServiceAdminServant.value(service.getString(PropertyIDs.SI_NAME), name, serverName);
                if (value != null)
                {
                    PropertyBag figure = figures.addPropertyBag(PropertyIDs.define(Integer.toString(++n)), null).getPropertyBag();
                    figure.setProperty(PropertyIDs.SI_NAME, name);
                    figure.setProperty(PropertyIDs.define("SI_VALUE"), value);
                }
            }
            for (String[] alias : "APSAdmin".equals(service.getString(PropertyIDs.SI_NAME)) ? MONITOR_NAMES : new String[0][])
            {
                Object value = ServiceAdminServant.value("APSAdmin", alias[1], serverName);
                if (value != null)
                {
                    PropertyBag figure = figures.addPropertyBag(PropertyIDs.define(Integer.toString(++n)), null).getPropertyBag();
                    figure.setProperty(PropertyIDs.SI_NAME, alias[0]);
                    figure.setProperty(PropertyIDs.define("SI_VALUE"), Integer.valueOf(value.toString()));
                }
            }
            figures.setProperty(PropertyIDs.SI_TOTAL, n);
        }
    }

    private static long size(File f)
    {
        long size = f.isFile() ? f.length() : 0;
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
        {
            size += size(children[i]);
        }
        return size;
    }

    /** The page servers the cache server hands on to, each a packed bag of its name and connections. */
    private static String pageServers(CmsStandIn cms)
    {
        PropertyBag list = new PropertyBag();
        int n = 0;
        for (ObjectStore.Entry e : servers(cms, "pageserver"))
        {
            PropertyBag server = new PropertyBag();
            server.setProperty(PropertyIDs.define("SvrName"), e.name);
            server.setProperty(PropertyIDs.define("NumConn"),
                Integer.parseInt(cms.m_settings.getProperty(setting("DocProcessingProcAdmin", "NumConnections"), "0").trim()));
            list.setProperty(PropertyIDs.define(Integer.toString(++n)), CmsStandIn.pack(server));
        }
        list.setProperty(PropertyIDs.SI_TOTAL, n);
        return CmsStandIn.pack(list);
    }
}
