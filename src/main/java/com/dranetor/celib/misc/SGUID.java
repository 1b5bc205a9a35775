package com.dranetor.celib.misc;

import java.net.InetAddress;
import java.util.UUID;

/**
 * Makes globally unique identifiers.
 */
public class SGUID
{
    private static String s_host;

    private SGUID()
    {
    }

    /**
     * @param fPrefixHost whether the name of this machine precedes the identifier (host:guid)
     * @return a new identifier, its GUID part being 32 hex digits
     */
    public static String create(boolean fPrefixHost)
    {
        // The UUID's 36 characters less its 4 hyphens leave 32 upper-case hex digits.
        String guid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        return fPrefixHost ? host() + ":" + guid : guid;
    }

    private static synchronized String host()
    {
        // The name is looked up once and cached, and the method is synchronized so only one lookup
        // runs.
        if (s_host == null) {
            try {
                s_host = InetAddress.getLocalHost().getHostName();
            }
            catch (Exception e) {
                // The fallback is cached as well, so the lookup is never retried.
                s_host = "localhost";
            }
        }
        return s_host;
    }
}
