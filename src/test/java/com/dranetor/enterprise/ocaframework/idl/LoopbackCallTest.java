/*
 * Starts a server ORB listening on the loopback interface and a separate client ORB once for the
 * whole class, publishes one TokenServant through the root POA, and has each test call it through
 * the stub narrowed from the servant's stringified IOR. The tests check that a return value, an
 * out parameter in a StringHolder, and a user exception with its code, details and message union
 * all cross the wire intact. The static fields are filled in startServer before any test runs and
 * released in stop after the last one.
 */
package com.dranetor.enterprise.ocaframework.idl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.enterprise.ocaframework.idl.OCA.message_type;
import com.dranetor.enterprise.ocaframework.idl.OCA.message_union;
import com.dranetor.enterprise.ocaframework.idl.OCA.oca_abuse;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2Helper;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAsts.SecurityTokenService2POA;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A call over loopback IIOP between two ORBs: the servant extends the tree's
 * SecurityTokenService2POA, the client reaches it through the IOR string, the Helper's narrow
 * and the generated stub.
 */
public class LoopbackCallTest
{
    /**
     * Created first in startServer; TokenServant also reads it while serving, to create the any
     * carried by oca_abuse.
     */
    private static ORB s_serverOrb;
    private static ORB s_clientOrb;
    /**
     * Shared by both tests; each call leaves through s_clientOrb and is served in s_serverOrb.
     */
    private static SecurityTokenService2 s_stub;

    /** Test servant: answers for user 42 only, any other user is refused with oca_abuse. */
    static class TokenServant extends SecurityTokenService2POA
    {
        public String getSAPAssertionTicketForUser(String token, int userId, String site)
            throws oca_abuse
        {
            // Any userId other than 42 is refused, e.g. 7 gives the details "user 7 at site" and
            // one string message "no such user 7", the values userExceptionComesBackWithItsFields
            // expects.
            if (userId != 42) {
                message_union msg = new message_union();
                msg.msgString("no such user " + userId);
                throw new oca_abuse(SecurityTokenService.ERR_INVALID_PARAMS, new message_union[] { msg },
                    "user " + userId + " at " + site, s_serverOrb.create_any());
            }
            // For ("tok", 42, "site") this yields "tok/42@site".
            return token + "/" + userId + "@" + site;
        }

        public String getSAMLSSOResponseHttpBody(String token, String alias, StringHolder body) throws oca_abuse
        {
            // Whatever is stored in body.value here is what the client finds in its own holder
            // after the call returns.
            body.value = "<body " + alias + "/>";
            return token;
        }

        /**
         * The remaining operations are not called by these tests.
         */
        public String getSAPAssertionTicket(String token, String site) { return null; }
        public String getSAMLSSOResponse(String token, String alias) { return null; }
        public String getSAMLSLORequestHttpBody(String token, String alias) { return null; }
        public String getSHA1Signature(String data, String key) { return null; }
        public String getSAMLSSOResponseByHostAndPort(String token, String host, int port) { return null; }
        public void testSAMLSSOConnection(String a, String b, int c, String d, String e, String f, String g) { }
    }

    /**
     * Both ORBs use the same ORB and singleton classes; only the server ORB gets an endpoint bound
     * to the loopback interface, so the IOR it publishes points there.
     */
    private static ORB newOrb(boolean server)
    {
        Properties props = new Properties();
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORB");
        props.put("com.dranetor.thirdparty.org.omg.CORBA.ORBSingletonClass", "com.dranetor.thirdparty.com.ooc.CORBA.ORBSingleton");
        if (server)
            props.put("yoko.orb.oa.endpoint", "iiop --host 127.0.0.1 --bind 127.0.0.1");
        return ORB.init(new String[0], props);
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_serverOrb = newOrb(true);
        POA root = POAHelper.narrow(s_serverOrb.resolve_initial_references("RootPOA"));
        // Until the POA manager is activated, the POA holds incoming requests instead of
        // dispatching them, so the client's calls would not reach the servant.
        root.the_POAManager().activate();
        String ior = s_serverOrb.object_to_string(root.servant_to_reference(new TokenServant()));
        s_clientOrb = newOrb(false);
        // The client ORB knows the servant only through the IOR string, so each call goes through
        // the generated stub and over IIOP to the other ORB.
        s_stub = SecurityTokenService2Helper.narrow(s_clientOrb.string_to_object(ior));
    }

    @AfterClass
    public static void stop()
    {
        // The ORBs are destroyed in the reverse order of their creation.
        s_clientOrb.destroy();
        s_serverOrb.destroy();
    }

    @Test
    public void callReturnsResultAndOutParameter() throws Exception
    {
        assertEquals("tok/42@site", s_stub.getSAPAssertionTicketForUser("tok", 42, "site"));
        StringHolder body = new StringHolder();
        assertEquals("t", s_stub.getSAMLSSOResponseHttpBody("t", "idp", body));
        assertEquals("<body idp/>", body.value);
    }

    @Test
    public void userExceptionComesBackWithItsFields()
    {
        try {
            s_stub.getSAPAssertionTicketForUser("tok", 7, "site");
            // Reached only if the call returned normally, meaning the servant did not refuse user
            // 7.
            fail("oca_abuse expected");
        } catch (oca_abuse e) {
            assertEquals(SecurityTokenService.ERR_INVALID_PARAMS, e.errCode);
            assertEquals("user 7 at site", e.details);
            assertEquals(1, e.messages.length);
            // Setting msgString on the server side selects the mt_string branch, so the
            // discriminator shows the union arrived with the branch it was given.
            assertTrue(e.messages[0].discriminator() == message_type.mt_string);
            assertEquals("no such user 7", e.messages[0].msgString());
        }
    }
}
