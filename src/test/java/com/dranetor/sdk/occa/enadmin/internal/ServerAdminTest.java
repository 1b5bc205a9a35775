/*
 * Each test logs on through the shared session of StandInLogon, finds the first server object of
 * kind pjs by an InfoStore query and asks it for its administrator. That administrator loads a
 * service admin by name, and getServiceAdmin then returns the loaded one, so every test loads
 * before it gets. One test reads a live metric from the general admin. One sets a server property
 * through the PJSAdmin service admin into a ConfigProperties bag and commits. One checks that
 * setting a property by id is refused.
 */
package com.dranetor.sdk.occa.enadmin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.StandInLogon;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.IInfoStore;
import com.dranetor.sdk.plugin.desktop.server.internal.IInternalServer;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;
import com.torvevia.sdk.plugin.desktop.common.IConfigProperties;
import com.torvevia.sdk.plugin.desktop.common.internal.ConfigProperties;

import java.util.Arrays;

import org.junit.Test;

/**
 * The administration of a server of the stand-in, reached from its server object: the live
 * metrics of its general service admin, and a server property set through its service admin.
 */
public class ServerAdminTest
{
    private static IInfoStore store() throws Exception
    {
        return (IInfoStore) StandInLogon.session().getService("InfoStore");
    }

    /**
     * Takes the first match of the query, so every test here needs the logged-on server to hold at
     * least one server object of kind pjs.
     */
    private static IInternalServer server(IInfoStore store) throws Exception
    {
        IInfoObjects found = store.query("SELECT * FROM CI_SYSTEMOBJECTS WHERE SI_KIND='Server' AND SI_SERVER_KIND='pjs'");
        return (IInternalServer) found.get(0);
    }

    @Test
    public void serverMetricsAreRead() throws Exception
    {
        IAdministrator admin = server(store()).getServerAdminFromServer();
        assertEquals("PJSAdmin", admin.getName());
        // The loaded name decides which service admin the next getServiceAdmin call returns; this
        // one lists metrics, while the other tests load PJSAdmin.
        admin.loadServiceAdmin("ISGeneralAdmin");
        IServiceAdmin general = admin.getServiceAdmin();
        assertTrue(Arrays.asList(general.getMetricNames()).contains("ProcessorCount"));
        // the stand-in runs in this JVM
        assertEquals(new Integer(Runtime.getRuntime().availableProcessors()), general.getMetric("ProcessorCount"));
    }

    @Test
    public void serverPropertyIsSetAndTheServerSaved() throws Exception
    {
        IInfoStore store = store();
        IInternalServer server = server(store);
        IAdministrator admin = server.getServerAdminFromServer();
        admin.loadServiceAdmin("PJSAdmin");
        IServiceAdmin serviceAdmin = admin.getServiceAdmin();
        // Ties the service admin to the queried server object before the property change and the
        // commit below.
        serviceAdmin.setServerObject(server);
        // An empty configuration bag, so MaxThreads is not yet in it when it is set.
        IConfigProperties props = new ConfigProperties(new SDKPropertyBag());
        // a property the configuration does not hold yet is added
        serviceAdmin.setServerProperty("MaxThreads", new Integer(7), props);
        assertEquals(new Integer(7), serviceAdmin.getServerProperty("MaxThreads", props));
        serviceAdmin.commit();
        // A new query after the commit still returns a server with the CUID of the one committed.
        assertEquals(server.getCUID(), server(store).getCUID());
    }

    @Test
    public void propertyByIdCannotBeSet() throws Exception
    {
        IAdministrator admin = server(store()).getServerAdminFromServer();
        admin.loadServiceAdmin("PJSAdmin");
        try
        {
            // Only SDKException.InvalidOperation passes the test; returning normally reaches fail,
            // and any other exception leaves the method and fails it too.
            admin.getServiceAdmin().setServerProperty(new Integer(1), "value");
            fail("server properties are set through the configuration properties");
        }
        catch (SDKException.InvalidOperation expected)
        {
        }
    }
}
