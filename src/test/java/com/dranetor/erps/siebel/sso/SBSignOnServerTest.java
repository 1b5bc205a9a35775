/*
 * Starts one sign-on server process for the whole class, with a pool of two connections and one
 * retry, and shares a single narrowed connector among the tests. Status codes tell an unknown user
 * from a wrong password, list calls fill a WStrSeqHolder that is reused between calls, and a role
 * lookup for an unknown user raises an exception. One test also shows the IOR port keeps answering
 * after a client resets its connection before the reply.
 */
package com.dranetor.erps.siebel.sso;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.erps.siebel.sso.connector.SBSignOnConnector;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorException;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorHelper;
import com.dranetor.erps.siebel.sso.connector.SBSignOnStatus;
import com.dranetor.erps.siebel.sso.connector.WStrSeqHolder;
import com.dranetor.erps.test.ERPServerProcess;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Siebel sign-on server, started from its Starter on a settings file, answering a client that
 * fetched its IOR from the IOR port (users and roles from src/main/resources/siebel-data.txt).
 */
public class SBSignOnServerTest
{
    /**
     * Shared by all tests and stopped once in stop; if start fails part-way, the null checks there
     * skip what was never made.
     */
    private static ERPServerProcess s_Server;
    private static ORB s_ORB;
    private static SBSignOnConnector s_SSO;

    @BeforeClass
    public static void start() throws Exception
    {
        s_Server = new ERPServerProcess("com.dranetor.erps.siebel.sso.SBSignOnStarter", "SBSignOnServer",
                                        ERPServerProcess.freePort(),
                                        "Connection_Pool_Size=2",
                                        "Siebel_Server_Host=siebel://localhost:2321/SBL/SCCObjMgr_enu",
                                        "Siebel_Server_Language=enu",
                                        "Siebel_User_ID=SADMIN",
                                        "Siebel_User_Password=sadmin",
                                        "Retry_Attempts_Server=1");
        s_ORB = ERPServerProcess.clientORB();
        s_SSO = SBSignOnConnectorHelper.narrow(s_ORB.string_to_object(s_Server.fetchIOR()));
    }

    @AfterClass
    public static void stop() throws Exception
    {
        if (s_ORB != null)
        {
            s_ORB.destroy();
        }
        if (s_Server != null)
        {
            assertTrue("server did not stop on q", s_Server.quit());
        }
    }

    @Test
    public void authByUsrPwdChecksUserThenPassword() throws Exception
    {
        // The user is checked first: an unknown user gets the user error even with a password that
        // is valid for another user.
        assertEquals(SBSignOnStatus.SB_SSO_OK, s_SSO.authByUsrPwd("JSMITH", "secret1"));
        assertEquals(SBSignOnStatus.SB_SSO_AUTH_USR_ERR, s_SSO.authByUsrPwd("NOBODY", "secret1"));
        assertEquals(SBSignOnStatus.SB_SSO_AUTH_PWD_ERR, s_SSO.authByUsrPwd("JSMITH", "wrong"));
    }

    @Test
    public void listsUsersAndRoles() throws Exception
    {
        // One holder serves every list call; each call replaces h.value, so each assertion sees
        // only the latest result.
        WStrSeqHolder h = new WStrSeqHolder();
        s_SSO.getAllUsers(h);
        // The expected arrays are in alphabetical order, so the server must return them in that
        // order for the assertions to pass.
        assertArrayEquals(new String[] {"JSMITH", "MJONES", "SADMIN", "TGUEST"}, h.value);
        s_SSO.getAllRoles(h);
        assertArrayEquals(new String[] {"Sales Manager", "Sales Representative", "Siebel Administrator"}, h.value);
        s_SSO.getUserRoles("MJONES", h);
        assertArrayEquals(new String[] {"Sales Manager", "Sales Representative"}, h.value);
        s_SSO.getRoleUsers("Sales Manager", h);
        assertArrayEquals(new String[] {"MJONES", "SADMIN"}, h.value);
        // isUserInRoles is asked about several roles in one call and answers with a single
        // boolean.
        assertTrue(s_SSO.isUserInRoles("JSMITH", new String[] {"Siebel Administrator", "Sales Representative"}));
        assertFalse(s_SSO.isUserInRoles("TGUEST", new String[] {"Sales Manager", "Sales Representative"}));
    }

    @Test
    public void iorIsStillHandedOutAfterAClientResets() throws Exception
    {
        // a client sends the kind and resets the connection before the reply is written
        Socket sock = new Socket("localhost", s_Server.iorPort());
        // Only the server kind is written; linger with a zero time-out then makes close send a
        // reset before the reply can be sent.
        sock.getOutputStream().write("SBSignOnServer".getBytes(StandardCharsets.US_ASCII));
        sock.setSoLinger(true, 0);
        sock.close();
        // A fresh fetch after the reset must still receive an IOR.
        assertTrue(s_Server.fetchIOR().startsWith("IOR:"));
    }

    @Test
    public void rolesOfUnknownUserRaise() throws Exception
    {
        try
        {
            s_SSO.getUserRoles("NOBODY", new WStrSeqHolder());
            fail("no exception for an unknown user");
        }
        catch (SBSignOnConnectorException e)
        {
            // An unknown user is reported here with the internal-error status, not the user error
            // that authByUsrPwd returns.
            assertEquals(SBSignOnStatus.SB_SSO_INTERNAL_ERR, e.m_Status);
        }
    }
}
