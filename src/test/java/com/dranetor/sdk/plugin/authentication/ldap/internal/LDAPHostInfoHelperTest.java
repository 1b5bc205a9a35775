/*
 * Round trip of LDAPHostInfoHelper: validateUserInput turns host=password entries separated by *
 * into a stored form that holds no plain password, and findBestMatch picks the password of the
 * entry whose host is this machine.
 */
package com.dranetor.sdk.plugin.authentication.ldap.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;

import org.junit.Test;

/**
 * The per-host key database passwords of the LDAP plug-in ("host=password*host=password"):
 * stored encrypted by setKeyDBPassword, and the one for this machine found again.
 */
public class LDAPHostInfoHelperTest
{
    @Test
    public void passwordOfThisHostIsFound() throws Exception
    {
        // The local host name is used as an entry's host, so the match must be made against this
        // machine.
        String local = InetAddress.getLocalHost().getHostName();
        String stored = LDAPHostInfoHelper.validateUserInput("otherhost.example=first*" + local + "=second");
        assertFalse(stored.contains("first"));
        assertFalse(stored.contains("second"));
        assertEquals("second", LDAPHostInfoHelper.findBestMatch(stored, true, null));
    }

    @Test
    public void entryWithoutHostAppliesToEveryHost() throws Exception
    {
        // An entry with no host part matches any host; when no entry matches and none lacks a
        // host, the result is an empty string.
        assertEquals("any", LDAPHostInfoHelper.findBestMatch(
            LDAPHostInfoHelper.validateUserInput("otherhost.example=first*any"), true, null));
        assertEquals("", LDAPHostInfoHelper.findBestMatch(
            LDAPHostInfoHelper.validateUserInput("otherhost.example=first"), true, null));
    }
}
