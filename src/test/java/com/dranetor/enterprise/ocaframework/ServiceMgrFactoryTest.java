package com.dranetor.enterprise.ocaframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2POA;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import java.util.Properties;

import org.junit.Test;

/**
 * ORB start-up the way the programs do it: ServiceMgrFactory.getServiceMgr().getORB(). The
 * ORB must be the bundled one, the same on every call, serve objects, and run the framework's
 * request interceptors (seen through the tenant category they carry from caller to servant).
 */
public class ServiceMgrFactoryTest
{
    /** Returns the tenant category the server-side interceptor saw for this request. */
    static class CategoryServant extends SecurityTokenService2POA
    {
        /**
         * The only method the test calls; the rest return nothing.
         */
        public String getSAPAssertionTicket(String token, String site) { return TenantClientRequestInterceptor.getCategory(); }
        public String getSAPAssertionTicketForUser(String token, int userId, String site) { return null; }
        public String getSAMLSSOResponse(String token, String alias) { return null; }
        public String getSAMLSSOResponseHttpBody(String token, String alias, StringHolder body) { return null; }
        public String getSAMLSLORequestHttpBody(String token, String alias) { return null; }
        public String getSHA1Signature(String data, String key) { return null; }
        public String getSAMLSSOResponseByHostAndPort(String token, String host, int port) { return null; }
        public void testSAMLSSOConnection(String a, String b, int c, String d, String e, String f, String g) { }
    }

    @Test
    public void orbStartsOnceWithInterceptors() throws Exception
    {
        ORB orb = ServiceMgrFactory.getServiceMgr().getORB();
        // The same ORB on a second call.
        assertSame(orb, ServiceMgrFactory.getServiceMgr().getORB());
        // The package prefix of the bundled ORB.
        assertTrue(orb.getClass().getName().startsWith("com.dranetor.thirdparty.com.ooc."));

        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        // The POA manager must be active before calls, or requests to its objects are not served.
        root.the_POAManager().activate();
        String ior = orb.object_to_string(root.servant_to_reference(new CategoryServant()));

        // A second ORB in the role of a remote caller, set up with the same initializer.
        Properties props = new Properties();
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
        // The initializer is named in the property key; the value is not used.
        props.put("com.dranetor.thirdparty.org.omg.PortableInterceptor.ORBInitializerClass.com.dranetor.enterprise.ocaframework.BOEORBInitializer", "");
        ORB client = ORB.init(new String[0], props);
        try {
            SecurityTokenService2 stub = SecurityTokenService2Helper.narrow(client.string_to_object(ior));
            TenantClientRequestInterceptor.setCategory("tenant7");
            assertEquals("tenant7", stub.getSAPAssertionTicket("t", "s"));
        } finally {
            // Cleared in finally, so later tests in this JVM do not see "tenant7".
            TenantClientRequestInterceptor.setCategory(null);
            client.destroy();
        }
    }
}
