/*
 * Exercises the client authentication plug-ins end to end: PlugInLoader loads each one by prog id,
 * server parameters may be pushed into it with setParams, and startLogin writes the logon packet
 * that the tests then decode. The loader field is shared by the calls within one test, so
 * parameters set for a prog id apply to the later logon of that same prog id. Packets of the
 * password plug-ins are decoded with SIStringHandler.unpack, those of the ERP plug-ins with ICE
 * decryption.
 */
package com.dranetor.sdk.occa.security.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranetor.celib.stringhandler.SIStringHandler;
import com.dranetor.erps.elib.ERPCrypto;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The authentication plug-ins as the logon service gets them: loaded by prog id through the
 * plug-in registry, handed the server's parameters, then asked for the logon packet, which is
 * read back the way the server reads it.
 */
public class AuthenticationPluginTest
{
    private final PlugInLoader loader = new PlugInLoader();

    /**
     * Every packet must end in one zero byte; it is checked and dropped, and the bytes before it
     * are decoded as UTF-8.
     */
    private static String packet(ByteArrayOutputStream out) throws Exception
    {
        byte[] bytes = out.toByteArray();
        assertEquals("packet terminator", 0, bytes[bytes.length - 1]);
        return new String(bytes, 0, bytes.length - 1, "UTF-8");
    }

    private String logon(String progID, String user) throws Exception
    {
        // Every logon uses the same server name and cluster, so the prog id and user are the only
        // inputs that vary; a GRANTED result from startLogin is required before the packet is
        // read.
        ISecurityPlugIn plugin = loader.getClientAuthentication("cms1", "@cluster1", progID);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(progID, ISecurityPlugIn.GRANTED, plugin.startLogin(user, "s3cret", "cluster1", out));
        return packet(out);
    }

    @Test
    public void passwordPluginsSendPackedCredentials() throws Exception
    {
        for (String progID : new String[] { "secEnterprise", "secLDAP", "secWinAD" })
        {
            // All three password plug-ins give the same content: user, password and cluster joined
            // by newlines, then packed.
            assertEquals(progID, "alice\ns3cret\ncluster1", new SIStringHandler().unpack(logon(progID, "alice")));
        }
    }

    @Test
    public void erpPluginsSendDomainNameAndPassword() throws Exception
    {
        // Eight-byte key handed to the ICE decryption below; each of the three checks reads its
        // packet with it.
        byte[] key = new byte[8];
        // The ERP plug-ins split the user at the backslash into domain or system and name; a user
        // with no backslash gives an empty first field, as the third check expects.
        assertEquals("DOM\nbob\ns3cret", ERPCrypto.iceDecryptUTF8(key, logon("secPSE1", "DOM\\bob")));
        assertEquals("prod\nbob\ns3cret", ERPCrypto.iceDecryptUTF8(key, logon("secOraApps", "prod\\bob")));
        assertEquals("\nbob\ns3cret", ERPCrypto.iceDecryptUTF8(key, logon("secOraApps", "bob")));
    }

    @Test
    public void serverParametersReachTheLoadedPlugin() throws Exception
    {
        // Loading is what registers each plug-in with the loader, so needParams is asked only
        // afterwards: the enterprise plug-in needs no parameters and the LDAP one does.
        loader.getClientAuthentication("cms1", "@cluster1", "secEnterprise");
        loader.getClientAuthentication("cms1", "@cluster1", "secLDAP");
        loader.getClientAuthentication("cms1", "@cluster1", "secWinAD");
        assertFalse(loader.needParams("secEnterprise"));
        assertTrue(loader.needParams("secLDAP"));

        // LDAP with Kerberos asked for but no realm or SPN: Kerberos is switched off again
        SDKPropertyBag ldapParams = new SDKPropertyBag();
        ldapParams.setProperty(PropertyIDs.SI_KERBEROS_ENABLED, new Integer(1));
        loader.setParams("secLDAP", ldapParams);
        assertEquals("carol\ns3cret\ncluster1", new SIStringHandler().unpack(logon("secLDAP", "carol")));

        // Active Directory with Kerberos on goes to the Kerberos logon, which has no
        // configuration here
        SDKPropertyBag adParams = new SDKPropertyBag();
        adParams.setProperty(PropertyIDs.SI_KERBEROS_ENABLED, Boolean.TRUE);
        adParams.setProperty(PropertyIDs.SI_SERVER_SSPI_SPN, "cms/host.example");
        // Parameters are set for the Windows plug-in only after it was loaded above, so they reach
        // the loaded instance used by the next logon.
        loader.setParams("secWinAD", adParams);
        try
        {
            logon("secWinAD", "carol");
            fail("Kerberos logon without a JAAS configuration");
        }
        catch (SDKException.Unexpected expected)
        {
        }
    }

    /**
     * A prog id the registry does not know fails already at load time, before any logon is tried.
     */
    @Test(expected = SDKException.PluginNotFound.class)
    public void unknownAuthenticationIsNotFound() throws Exception
    {
        loader.getClientAuthentication("cms1", "@cluster1", "secNoSuchPlugin");
    }
}
