/*
 * Stand-in for the central management server: the services that the SDK's file repository,
 * plug-in manager, server administration and transport (audit) classes, and the report
 * application server's request service of the report SDK, ask the server's
 * OSCAFactory for by name. The stand-in's factory hands each name it does not serve itself here.
 */
package com.dranetor.standin.cms;

import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ServiceServants
{
    public static final String FILE_STORE = "FileStoreV2";
    public static final String PLUGIN_DISTRIBUTION = "PluginDistribution";
    public static final String ADMINISTRATOR = "OCAAdministrator";

    /** The service admins the stand-in's administrator offers. */
    static final String[] SERVICE_ADMINS = { "ISGeneralAdmin", "APSAdmin" };

    /** One object per service name and POA, made on first use. */
    private static final Map<String, com.dranetor.thirdparty.org.omg.CORBA.Object> s_objects =
        new HashMap<String, com.dranetor.thirdparty.org.omg.CORBA.Object>();

    /**
     * The object of the service, or null when the name is not one of these services.
     *
     * @param dataDir the stand-in's data folder; the file store keeps its files under dataDir/frs
     */
    public static synchronized com.dranetor.thirdparty.org.omg.CORBA.Object newService(String svc, String uri, ORB orb,
        POA poa, File dataDir)
    {
        String key = svc + "@" + System.identityHashCode(poa);
        com.dranetor.thirdparty.org.omg.CORBA.Object obj = s_objects.get(key);
        if (obj != null)
        {
            return obj;
        }
        com.dranetor.thirdparty.org.omg.PortableServer.Servant servant;
        if (FILE_STORE.equals(svc))
        {
            servant = new FileStoreServant(orb, poa, new File(dataDir, "frs"), "Stand-in file store");
        }
        else if (PLUGIN_DISTRIBUTION.equals(svc))
        {
            servant = new PluginDistributionServant(orb, poa);
        }
        else if (ADMINISTRATOR.equals(svc))
        {
            servant = new AdministratorServant(orb, poa, SERVICE_ADMINS);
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
