package com.dranetor.sdk.plugin.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranetor.sdk.framework.IEnterpriseSession;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.admin.reportappserveradmin.IReportAppServerAdmin;
import com.dranetor.sdk.plugin.desktop.server.IServer;
import com.dranetor.sdk.occa.StandInLogon;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A server's settings and metrics read through its admin plug-in (found by the server kind,
 * made through the plug-in manager), a setting changed and committed, against the CMS stand-in.
 */
public class AdminPluginsTest
{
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
        return (IServer) s_store.query(
            "SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='Server' AND SI_SERVER_KIND='rptappserver'").get(0);
    }

    @Test
    public void reportApplicationServerSettings() throws Exception
    {
        IServer server = reportAppServer();
        assertEquals("rptappserver", server.getServerKind());
        assertTrue(server.getMetrics().getServiceInterfaceNames().contains("ReportAppServerAdmin"));

        IReportAppServerAdmin admin = (IReportAppServerAdmin) server.getServerAdmin();
        int timeout = admin.getAgentTimeoutMins() + 7;
        admin.setAgentTimeoutMins(timeout);
        admin.commit();

        assertEquals(timeout, ((IReportAppServerAdmin) reportAppServer().getServerAdmin()).getAgentTimeoutMins());
    }
}
