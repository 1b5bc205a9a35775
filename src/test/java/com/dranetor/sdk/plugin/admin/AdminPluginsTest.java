/*
 * Logs on once for the whole class, looks server objects up in CI_SYSTEMOBJECTS by server kind,
 * and drives each server's admin or audit admin plug-in. The tests call every getter by
 * reflection, change settings, commit, and query the server again to prove the values were stored;
 * they also check figures drawn from live state such as connected users and open files. Session
 * and InfoStore are static and shared by all tests, so a setting changed in one test stays changed
 * for the others, which is why the checks compare against the value read first instead of fixed
 * numbers.
 */
package com.dranetor.sdk.plugin.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.framework.internal.EnterpriseSession;
import com.dranetor.sdk.occa.enadmin.internal.IAdministrator;
import com.dranetor.sdk.occa.enadmin.internal.IServiceAdmin;
import com.dranetor.sdk.occa.filerepository.internal.IFileRepository;
import com.dranetor.sdk.occa.filerepository.internal.IFileTx;
import com.dranetor.sdk.occa.infostore.IInfoObject;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.admin.auditadmin.ICMSAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.ICacheServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IEventServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IJobServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.auditadmin.IReportAppServerAuditAdmin;
import com.dranetor.sdk.plugin.admin.cachepageserveradmin.ICacheServerAdmin;
import com.dranetor.sdk.plugin.admin.cachepageserveradmin.IPageServerAdmin;
import com.dranetor.sdk.plugin.admin.cmsadmin.ICMSAdmin;
import com.dranetor.sdk.plugin.admin.eventserveradmin.IEventServerAdmin;
import com.dranetor.sdk.plugin.admin.fileserveradmin.IFRSAdminFile;
import com.dranetor.sdk.plugin.admin.fileserveradmin.IFileServerAdmin;
import com.dranetor.sdk.plugin.admin.jobserveradmin.IJobServerAdmin;
import com.dranetor.sdk.plugin.admin.jobserveradmin.IJobServerDestination;
import com.dranetor.sdk.plugin.admin.reportappserveradmin.IReportAppServerAdmin;
import com.dranetor.sdk.plugin.admin.ssoadmin.ISingleSignOnAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occamgr.internal.OCCAMgrFactory;
import com.torvevia.sdk.plugin.admin.docprocessingserveradmin.IDocProcessingCacheAdmin;
import com.torvevia.sdk.plugin.admin.docprocessingserveradmin.IDocProcessingProcAdmin;
import com.torvevia.sdk.plugin.desktop.common.IConfiguredService;
import com.torvevia.sdk.plugin.desktop.common.ServiceState;
import com.torvevia.sdk.plugin.desktop.install.IInstall;
import com.torvevia.sdk.plugin.desktop.servicecontainer.IServiceContainer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A server's settings and metrics read through its admin plug-in (found by the server kind,
 * made through the plug-in manager), settings changed and committed twice, against the CMS stand-in.
 */
public class AdminPluginsTest
{
    /**
     * Opened in logon before any test and closed in logoff after all of them; every query and
     * commit here goes through this one session.
     */
    private static IEnterpriseSession s_session;
    private static IInfoStore s_store;

    @BeforeClass
    public static void logon() throws Exception
    {
        s_session = StandInLogon.logon();
        s_store = (IInfoStore) s_session.getService("InfoStore");
    }

    @AfterClass
    public static void logoff() throws Exception
    {
        s_session.logoff();
    }

    private static IServer reportAppServer() throws Exception
    {
        return server("rptappserver");
    }

    /**
     * Each call runs the query again, so the admin got from the result reflects what was last
     * committed, which every read-back check depends on.
     */
    private static IServer server(String kind) throws Exception
    {
        return (IServer) s_store.query(
            "SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='Server' AND SI_SERVER_KIND='" + kind + "'").get(0);
    }

    /** Calls every getter of the admin's interface: each metric and setting is read from the stand-in. */
    private static void readAll(Class<?> type, Object admin) throws Exception
    {
        // The admin must implement the interface asked for before its getters are invoked; the
        // interface name is the failure message.
        assertTrue(type.getName(), type.isInstance(admin));
        for (Method m : type.getMethods())
        {
            // Only no-argument get and is methods are called, so setters and commit are never
            // reached; the values are thrown away and only the absence of errors is checked.
            if (m.getParameterTypes().length == 0 && (m.getName().startsWith("get") || m.getName().startsWith("is")))
            {
                try
                {
                    // An error thrown by the getter arrives wrapped in InvocationTargetException;
                    // its cause is unwrapped both to let NotImplemented pass and to report any
                    // other failure with the interface and method name.
                    m.invoke(admin);
                }
                catch (java.lang.reflect.InvocationTargetException e)
                {
                    // the page server admin does not report its load (NotImplemented)
                    if (!(e.getCause() instanceof SDKException.NotImplemented))
                        throw new AssertionError(type.getSimpleName() + "." + m.getName(), e.getCause());
                }
            }
        }
    }

    @Test
    public void reportApplicationServerSettings() throws Exception
    {
        IServer server = reportAppServer();
        assertEquals("rptappserver", server.getServerKind());
        // The metrics must name the ReportAppServerAdmin interface before the admin is cast to it.
        assertTrue(server.getMetrics().getServiceInterfaceNames().contains("ReportAppServerAdmin"));

        IReportAppServerAdmin admin = (IReportAppServerAdmin) server.getServerAdmin();
        // The new timeout is the current one plus 7, so it differs from whatever an earlier test
        // left: 20 becomes 27 and must read back as 27 from the server queried again.
        int timeout = admin.getAgentTimeoutMins() + 7;
        admin.setAgentTimeoutMins(timeout);
        admin.commit();

        assertEquals(timeout, ((IReportAppServerAdmin) reportAppServer().getServerAdmin()).getAgentTimeoutMins());
    }

    @Test
    public void everyAdminReadsItsServerAndKeepsItsSettings() throws Exception
    {
        // Each row pairs a server kind with the admin interface that kind's admin must implement;
        // every getter of each is then called.
        Object[][] admins = { { "aps", ICMSAdmin.class }, { "eventserver", IEventServerAdmin.class },
            { "cacheserver", ICacheServerAdmin.class }, { "pageserver", IPageServerAdmin.class },
            { "dpscache", IDocProcessingCacheAdmin.class }, { "dpsproc", IDocProcessingProcAdmin.class },
            { "sso", ISingleSignOnAdmin.class }, { "fileserver", IFileServerAdmin.class }, { "jobserver", IJobServerAdmin.class } };
        for (Object[] a : admins)
            readAll((Class<?>) a[1], server((String) a[0]).getServerAdmin());

        // figures computed from the stand-in's state: this session, the one CMS, the open files
        ICMSAdmin cms = (ICMSAdmin) server("aps").getServerAdmin();
        // This class's own session is connected, so the count is at least one; the server reports
        // one cluster member and no concurrent licences.
        assertTrue(cms.getUserConnectedConcurrent() >= 1);
        assertEquals(1, cms.getClusterMembers().length);
        assertEquals(0, cms.getLicensesConcurrent());
        // The generic service admin exposes metrics by name; fetching all names at once must give
        // one value per name in the same order, and the FRSActiveFiles entry must equal the
        // single-name lookup.
        IServiceAdmin files = ((IAdministrator) server("fileserver").getServerAdmin()).getServiceAdmin();
        String[] names = files.getMetricNames();
        Object[] values = files.getMetrics(names);
        assertEquals(names.length, values.length);
        assertEquals(files.getMetric("FRSActiveFiles"), values[Arrays.asList(names).indexOf("FRSActiveFiles")]);

        // each file server lists the files open on it: a file being written to the input server
        IFileRepository input = (IFileRepository) OCCAMgrFactory.getOCCAMgr().getOCCAFactory("FileStoreV2")
            .makeOCCA("Input.", ((EnterpriseSession) s_session).getSecuritySession());
        // Starting a put opens a file on the Input file server; it is open until destroy, so the
        // active-file lists are read in between.
        IFileTx put = input.put(File.createTempFile("frs", ".bin").getPath(), "frs://Input/admin/");
        String path = ((String) put.getDestination()).substring("frs://Input/".length());
        // The open file is listed by the Input server only, not by the Output server.
        assertTrue(openFiles("Input.standin").contains(path));
        assertFalse(openFiles("Output.standin").contains(path));
        put.destroy();

        // every setting changed, committed and read back twice; the on/off ones switched
        for (int round = 0; round < 2; round++)
            changeEverySetting();

        // a file server's admin commits its hosted service's state; a hosted service removed leaves its server's list
        IServer fileServer = server("fileserver");
        ((IConfiguredService) fileServer.getHostedServices().iterator().next()).setServiceStatusEnum(ServiceState.RUNNING);
        ((IFileServerAdmin) fileServer.getServerAdmin()).commit();
        // The status is set on the hosted service object but committed through the file server
        // admin; querying the server again shows the RUNNING state was stored.
        assertEquals(ServiceState.RUNNING,
            ((IConfiguredService) server("fileserver").getHostedServices().iterator().next()).getServiceStatusEnum());
        IServer ras = server("rptappserver");
        // The first configured service id of the report application server is removed and the
        // server saved; the total of zero afterwards shows it hosted only that one service.
        int service = (Integer) ras.getHostedServices().getConfiguredServiceIDs().iterator().next();
        ras.getHostedServices().remove(service);
        ras.save();
        assertEquals(0, server("rptappserver").properties().getProperties("SI_HOSTED_SERVICES").getInt("SI_TOTAL"));
        // added back; a new install's installed service and container; a new container, of the
        // stand-in's install, configured on the server; read after a fresh logon
        ras = server("rptappserver");
        // The removed service is added back and saved, and its id is reused below as the new
        // install's installed service.
        ras.getHostedServices().add(service);
        ras.save();
        IInfoObjects objects = s_store.newInfoObjectCollection();
        // The container and the install are made in one collection; the container's id is used by
        // the install before the first commit, and the server is added as a container instance
        // only after it, followed by a second commit of the same collection.
        IServiceContainer container = (IServiceContainer) objects.add("CrystalEnterprise.ServiceContainer");
        container.setTitle("Report application");
        // The container is linked to the first install the Install query returns.
        container.getContainerInstalls().add(((IInfoObject) s_store.query("SELECT SI_ID FROM CI_SYSTEMOBJECTS WHERE SI_KIND='Install'").get(0)).getID());
        IInstall install = (IInstall) objects.add("CrystalEnterprise.Install");
        install.setTitle("Second install");
        install.getInstalledServices().add(service);
        install.getInstalledContainers().add(container.getID());
        s_store.commit(objects);
        container.getContainerInstances().add(ras.getID());
        s_store.commit(objects);
        // A second logon gives a separate InfoStore, so the read-backs come from what was
        // committed rather than from objects held by this session.
        IInfoStore fresh = (IInfoStore) StandInLogon.logon().getService("InfoStore");
        // Whole id sets are compared, so any extra or missing entry fails.
        assertEquals(Collections.singleton(service), ((IServer) StandInLogon.queryBack(fresh, ras.getID())).getHostedServices().getConfiguredServiceIDs());
        IInstall installBack = (IInstall) StandInLogon.queryBack(fresh, install.getID());
        assertEquals(Collections.singleton(service), installBack.getInstalledServices().getInstalledObjectIDs());
        assertEquals(Collections.singleton(container.getID()), installBack.getInstalledContainers().getInstalledObjectIDs());
        assertEquals(Collections.singleton(ras.getID()),
            ((IServiceContainer) StandInLogon.queryBack(fresh, container.getID())).getContainerInstances().getConfiguredContainerIDs());
    }

    /**
     * One round of changes over the event, cache, page, document processing, job server
     * destination and single sign-on admins: each number is raised by a fixed step and each flag
     * inverted, then committed and compared with an admin fetched anew. Because the changes are
     * relative, the second round changes every value again instead of writing the same ones.
     */
    private static void changeEverySetting() throws Exception
    {
        IEventServerAdmin events = (IEventServerAdmin) server("eventserver").getServerAdmin();
        // The poll time grows by 5 per round, so 10 becomes 15 and then 20 over the two rounds.
        int pollTime = events.getFilePollTime() + 5;
        events.setFilePollTime(pollTime);
        events.commit();
        assertEquals(pollTime, ((IEventServerAdmin) server("eventserver").getServerAdmin()).getFilePollTime());
        ICacheServerAdmin cache = (ICacheServerAdmin) server("cacheserver").getServerAdmin();
        cache.setCacheSizeUpdate(cache.getCacheSizeUpdate() + 100);
        // Inverting the flag guarantees a change; after two rounds it is back at its starting
        // value.
        cache.setDbAlwaysHitOnRefreshUpdate(!cache.isDbAlwaysHitOnRefreshUpdate());
        cache.commit();
        // The expected values are read from the admin that was committed, so they are whatever
        // that object holds after commit.
        ICacheServerAdmin cacheBack = (ICacheServerAdmin) server("cacheserver").getServerAdmin();
        assertEquals(cache.getCacheSizeUpdate(), cacheBack.getCacheSizeUpdate());
        assertEquals(cache.isDbAlwaysHitOnRefreshUpdate(), cacheBack.isDbAlwaysHitOnRefreshUpdate());
        IPageServerAdmin page = (IPageServerAdmin) server("pageserver").getServerAdmin();
        page.setMaxThreadsUpdate(page.getMaxThreadsUpdate() + 1);
        page.setAutomaticDBDisconnectUpdate(!page.isAutomaticDBDisconnectUpdate());
        page.commit();
        IPageServerAdmin pageBack = (IPageServerAdmin) server("pageserver").getServerAdmin();
        assertEquals(page.getMaxThreadsUpdate(), pageBack.getMaxThreadsUpdate());
        assertEquals(page.isAutomaticDBDisconnectUpdate(), pageBack.isAutomaticDBDisconnectUpdate());
        IDocProcessingProcAdmin proc = (IDocProcessingProcAdmin) server("dpsproc").getServerAdmin();
        proc.setMaxThreadsUpdate(proc.getMaxThreadsUpdate() + 1);
        proc.setShareDataUpdate(!proc.isShareDataUpdate());
        proc.commit();
        IDocProcessingProcAdmin procBack = (IDocProcessingProcAdmin) server("dpsproc").getServerAdmin();
        assertEquals(proc.getMaxThreadsUpdate(), procBack.getMaxThreadsUpdate());
        assertEquals(proc.isShareDataUpdate(), procBack.isShareDataUpdate());
        IDocProcessingCacheAdmin procCache = (IDocProcessingCacheAdmin) server("dpscache").getServerAdmin();
        procCache.setMaxThreadsUpdate(procCache.getMaxThreadsUpdate() + 1);
        procCache.setRefreshAlwaysHitsDBUpdate(!procCache.isRefreshAlwaysHitsDBUpdate());
        procCache.commit();
        IDocProcessingCacheAdmin procCacheBack = (IDocProcessingCacheAdmin) server("dpscache").getServerAdmin();
        assertEquals(procCache.getMaxThreadsUpdate(), procCacheBack.getMaxThreadsUpdate());
        assertEquals(procCache.isRefreshAlwaysHitsDBUpdate(), procCacheBack.isRefreshAlwaysHitsDBUpdate());
        // Only the first destination of the job server is toggled, and the first destination of a
        // newly fetched admin is compared.
        IJobServerDestination destination = jobServerDestinations()[0];
        destination.setEnabled(!destination.isEnabled());
        destination.commit();
        assertEquals(destination.isEnabled(), jobServerDestinations()[0].isEnabled());
        // The single sign-on admin comes from getSingleSignOnAdmin, not getServerAdmin.
        ISingleSignOnAdmin sso = (ISingleSignOnAdmin) server("sso").getSingleSignOnAdmin();
        int expiry = sso.getProviderContextCacheExpiry() + 60;
        sso.setProviderContextCacheExpiry(expiry);
        sso.commit();
        assertEquals(expiry, ((ISingleSignOnAdmin) server("sso").getSingleSignOnAdmin()).getProviderContextCacheExpiry());
    }

    private static IJobServerDestination[] jobServerDestinations() throws Exception
    {
        return ((IJobServerAdmin) server("jobserver").getServerAdmin()).getDestinations();
    }

    /** The files the file server of that name lists as open. */
    private static List<String> openFiles(String fileServer) throws Exception
    {
        // The server is found by SI_NAME here, not by kind, so a particular file server can be
        // chosen.
        IServer server = (IServer) s_store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_NAME='" + fileServer + "'").get(0);
        IFRSAdminFile[] files = ((IFileServerAdmin) server.getServerAdmin()).getActiveFiles();
        List<String> names = new ArrayList<String>();
        // A null array of active files counts as no open files and gives an empty list.
        for (int i = 0; files != null && i < files.length; i++)
            names.add(files[i].getFilename());
        return names;
    }

    @Test
    public void auditAdminIsThatOfTheServersKind() throws Exception
    {
        Object[][] audits = { { "aps", ICMSAuditAdmin.class }, { "rptappserver", IReportAppServerAuditAdmin.class },
            { "eventserver", IEventServerAuditAdmin.class }, { "cacheserver", ICacheServerAuditAdmin.class },
            { "jobserver", IJobServerAuditAdmin.class } };
        for (Object[] a : audits)
            readAll((Class<?>) a[1], server((String) a[0]).getAuditAdmin());

        ICMSAuditAdmin cms = (ICMSAuditAdmin) server("aps").getAuditAdmin();
        // The audit flag is inverted and read back from a newly fetched audit admin with no commit
        // in between.
        boolean logonFailed = !cms.isLogonFailed();
        cms.setLogonFailed(logonFailed);
        assertEquals(logonFailed, ((ICMSAuditAdmin) server("aps").getAuditAdmin()).isLogonFailed());
        // The cast of the CMS audit admin to the job server audit interface succeeds, but asking
        // it for a job server event throws InvalidOperation.
        try
        {
            ((IJobServerAuditAdmin) server("aps").getAuditAdmin()).isJobSucceeded();
            throw new AssertionError("a central management server has no job server audit events");
        }
        catch (SDKException.InvalidOperation expected)
        {
        }
        try
        {
            // For a page server no audit admin plug-in is found, so the lookup itself throws
            // PluginNotFound.
            server("pageserver").getAuditAdmin();
            throw new AssertionError("a page server has no audit admin");
        }
        catch (SDKException.PluginNotFound expected)
        {
        }
    }
}
