/*
 * Logs on to a CMS started by CmsStandIn through the session manager, both with a user name and
 * password and with a logon token, and logs off again. A last test runs the client side of the
 * confidential channel key agreement against a CMS side written as a lambda in the test. All tests
 * share the CMS name in s_cms, which is set once before any test runs.
 */
package com.dranetor.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.celib.holder.LongHolder;
import com.dranetor.celib.holder.ObjectHolder;
import com.dranetor.enterprise.ocaframework.IManagedService;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAcc.ConfChannelOperations;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.ConfidentialChannelService;
import com.dranetor.standin.cms.CmsStandIn;
import com.torvevia.bcm.BCM;
import com.torvevia.bcm.CipherAlg;
import com.torvevia.bcm.DHKeyAgree;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job: log on to the CMS (here its stand-in) with a user and password, with a logon token, and
 * log off.
 */
public class LogonJobTest
{
    private static String s_cms;

    @BeforeClass
    public static void startCms() throws Exception
    {
        // Starts the CMS from files under target/cms-standin and keeps the name it returns; every
        // logon uses that name as the CMS to reach.
        s_cms = CmsStandIn.start(new File("target/cms-standin"));
    }

    @Test
    public void logonGivesASessionOnTheCms() throws Exception
    {
        // On this CMS the Administrator account logs on with an empty password and secEnterprise
        // authentication.
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logon("Administrator", "", s_cms, "secEnterprise");
        assertEquals(s_cms, session.getCMSName());
        assertEquals("Administrator", session.getUserInfo().getUserName());
        session.logoff();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception
    {
        try
        {
            CrystalEnterprise.getSessionMgr().logon("Administrator", "wrong", s_cms, "secEnterprise");
            fail("logon with a wrong password must fail");
        }
        catch (SDKException expected)
        {
            // refused
        }
    }

    @Test
    public void tokenLogsOnAsTheSameUserOnce() throws Exception
    {
        IEnterpriseSession session = CrystalEnterprise.getSessionMgr().logon("guest", "guest", s_cms, "secEnterprise");
        // The failure message below expects the final argument of 1 to allow a single logon with
        // the token, so the second use must throw.
        String token = session.getLogonTokenMgr().createLogonToken("", 10, 1);
        IEnterpriseSession second = CrystalEnterprise.getSessionMgr().logonWithToken(token);
        assertEquals("guest", second.getUserInfo().getUserName());
        try
        {
            CrystalEnterprise.getSessionMgr().logonWithToken(token);
            fail("a token valid for one logon must not log on twice");
        }
        catch (SDKException expected)
        {
            // used up
        }
        // The session made with the token logs off before the session that created the token.
        second.logoff();
        session.logoff();
    }

    @Test
    public void confidentialChannelAgreesAKeyWithTheCms() throws Exception
    {
        // the CMS's side of the channel: it agrees on the parameters the client sends
        byte[][] serverKey = new byte[1][];
        int[] serverBits = new int[1];
        ConfChannelOperations cms = (params, clientPubKey, clientPartyID, serverPubKey, serverPartyID, channelID) -> {
            try
            {
                DHKeyAgree agree = BCM.createKeyAgreement(params);
                agree.init(false);
                serverPubKey.value = agree.getPublicKey();
                serverPartyID.value = agree.getPartyID();
                // The public key's length in bits, checked below as a lower bound on the group
                // size.
                serverBits[0] = serverPubKey.value.length * 8;
                // Derives the server's cipher key from the client's public key and party ID; the
                // client has to reach the same bytes for the key assertion to pass.
                serverKey[0] = agree.getCipherKey(CipherAlg.CIPHER_DEFAULT, clientPubKey, 0, clientPubKey.length, clientPartyID, 0,
                                                  clientPartyID.length);
                channelID.value = 7;
            }
            catch (Exception e)
            {
                throw new AssertionError(e);
            }
        };
        ConfidentialChannelService service = new ConfidentialChannelService(s_cms);
        // The private stub and handler fields are replaced by reflection, so the service talks to
        // the lambda instead of a remote CMS; the proxy handler answers every method with the CMS
        // name. Renaming either field breaks this test.
        Field stub = ConfidentialChannelService.class.getDeclaredField("m_stub");
        stub.setAccessible(true);
        stub.set(service, cms);
        Field handler = ConfidentialChannelService.class.getDeclaredField("m_handler");
        handler.setAccessible(true);
        handler.set(service, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IManagedService.class },
                                                    (proxy, method, args) -> s_cms));
        LongHolder id = new LongHolder();
        ObjectHolder key = new ObjectHolder();
        service.createConfidentialChannel(id, key);
        assertEquals(7, id.get());
        // Equal keys show that both sides agreed, and channel ID 7 shows that the lambda's answer
        // came back through the holders.
        assertTrue(Arrays.equals(serverKey[0], (byte[]) key.get()));
        assertTrue("group of " + serverBits[0] + " bits", serverBits[0] >= 2048);
    }
}
