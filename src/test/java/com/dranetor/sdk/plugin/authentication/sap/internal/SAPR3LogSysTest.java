/*
 * Writes one logical system's logon, secure network settings and availability into strings through
 * SAPR3LogSys, hands them to SAPR3GlobalState, and reads them back under the system's key. That
 * key is the R3 name and client joined by a tilde, here ABC~100. The password holds & and %, and
 * must still come back whole.
 */
package com.dranetor.sdk.plugin.authentication.sap.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Properties;

import org.junit.Test;

/**
 * A logical system written into the SAP plug-in's settings strings (as
 * SAPR3LogicalSystems.updateSAPR3Plugin does) and read back by SAPR3GlobalState (as the
 * SAPR3LogicalSystems constructor does).
 */
public class SAPR3LogSysTest
{
    @Test
    public void settingsStringsReadBack() throws Exception
    {
        SAPR3LogSys logSys = new SAPR3LogSys();
        logSys.setR3name("ABC");
        logSys.setClient("100");
        // The name has to come from constructLogicalSystemName, since every read-back looks the
        // system up under that name, ABC~100.
        logSys.setName(logSys.constructLogicalSystemName());
        logSys.setUser("sapuser");
        logSys.setPassword("p&w%d");
        logSys.setLang("EN");
        logSys.setAshost("sap host");
        logSys.setSysnr("00");
        logSys.setSncMode(1);
        logSys.setSncQop(3);
        logSys.setSncIdentity("p:CN=my id");
        // Disabled set to true must read back as availability false.
        logSys.setDisabled(true);

        SAPR3GlobalState state = new SAPR3GlobalState();
        // Each construct method gives the string for one state setter; the logon string is a
        // buffer and is turned into a String first.
        state.setSystemCredentials(logSys.constructLogonString().toString());
        state.setSncMode(logSys.constructSNCModeStr());
        state.setSncQoP(logSys.constructSNCQopStr());
        state.setSncIdentity(logSys.constructSNCIdentityStr());
        state.setSystemAvailability(logSys.getDisabledSystemStr().toString());

        Properties credentials = state.getSystemCredentialsAsProperties("ABC~100");
        assertEquals("100", credentials.getProperty("CLIENT"));
        assertEquals("sapuser", credentials.getProperty("USER"));
        assertEquals("p&w%d", credentials.getProperty("PASSWD"));
        assertEquals("EN", credentials.getProperty("LANG"));
        assertEquals("sap host", credentials.getProperty("ASHOST"));
        assertEquals("00", credentials.getProperty("SYSNR"));
        assertEquals(1, state.getSncMode("ABC~100"));
        assertEquals(3, state.getSncQoP("ABC~100"));
        assertEquals("p:CN=my id", state.getSncIdentity("ABC~100"));
        assertFalse(state.getSystemAvailability("ABC~100"));
    }

    @Test
    public void everySystemsPasswordReadsBack() throws Exception
    {
        // The logon strings of two systems are appended one after another into a single
        // credentials string, from which each system's password must still be read separately.
        StringBuffer systems = new StringBuffer();
        for (String r3name : new String[] { "ABC", "DEF" })
        {
            SAPR3LogSys logSys = new SAPR3LogSys();
            logSys.setR3name(r3name);
            logSys.setClient("100");
            logSys.setName(logSys.constructLogicalSystemName());
            logSys.setUser("sapuser");
            logSys.setPassword("p&w%d");
            systems.append(logSys.constructLogonString());
        }
        SAPR3GlobalState state = new SAPR3GlobalState();
        state.setSystemCredentials(systems.toString());

        assertEquals("p&w%d", state.getSystemCredentialsAsProperties("ABC~100").getProperty("PASSWD"));
        assertEquals("p&w%d", state.getSystemCredentialsAsProperties("DEF~100").getProperty("PASSWD"));
    }

    @Test(expected = com.dranetor.sdk.plugin.authentication.sap.exception.SAPR3ValidationException.class)
    public void unknownSncQualityOfProtectionIsRefused() throws Exception
    {
        // A quality of protection of 5 is refused as soon as it is set, with a validation
        // exception, while 3 is accepted in the first test.
        new SAPR3LogSys("ABC~100").setSncQop(5);
    }
}
