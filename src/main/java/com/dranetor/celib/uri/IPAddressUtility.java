package com.dranetor.celib.uri;

import java.util.regex.Pattern;

/**
 * Recognizes the forms of host addresses.
 */
public class IPAddressUtility
{
    /**
     * Each octet is 0-255 with no leading zero, so 01 fails. matches() needs the whole string to
     * match.
     */
    private static final Pattern IPV4 = Pattern.compile(
        "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /**
     * Labels of 1-63 chars with no leading or trailing '-', at most 253 chars in all, and one
     * trailing dot allowed.
     */
    private static final Pattern HOSTNAME = Pattern.compile(
        "(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*\\.?");

    private IPAddressUtility()
    {
    }

    /** @return whether s is a dotted IPv4 address such as 10.0.0.1 */
    public static boolean isIpv4(String s)
    {
        return s != null && IPV4.matcher(s).matches();
    }

    /** @return whether s is an IPv6 address (brackets allowed, zone ID and embedded IPv4 too) */
    public static boolean isIpv6(String s)
    {
        if (s == null)
            return false;
        if (s.startsWith("[") && s.endsWith("]"))
            s = s.substring(1, s.length() - 1);
        int zone = s.indexOf('%');
        if (zone >= 0)
            s = s.substring(0, zone);
        // Without a colon it can't be IPv6; a bare IPv4 address ends here.
        if (s.indexOf(':') < 0)
            return false;
        int groupsNeeded = 8;
        int lastColon = s.lastIndexOf(':');
        String tail = s.substring(lastColon + 1);
        if (tail.indexOf('.') >= 0) {
            if (!isIpv4(tail))
                return false;
            s = s.substring(0, lastColon + 1) + "0:0";
        }
        int dbl = s.indexOf("::");
        // At most one :: is allowed.
        if (dbl >= 0 && s.indexOf("::", dbl + 1) >= 0)
            return false;
        // The -1 keeps empty parts, so a leading, trailing or double colon shows up as an empty
        // part.
        String[] parts = s.split(":", -1);
        int groups = 0;
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i];
            if (p.length() == 0)
                continue;
            if (p.length() > 4 || !p.matches("[0-9A-Fa-f]+"))
                return false;
            groups++;
        }
        // :: stands for at least one zero group, so fewer than 8 groups may be written.
        if (dbl >= 0)
            return groups < groupsNeeded;
        // Without ::, there must be exactly 8 groups and no empty part.
        return groups == groupsNeeded && parts.length == groupsNeeded;
    }

    /** @return whether s is a valid host name (labels of letters, digits and '-') */
    public static boolean isHostname(String s)
    {
        return s != null && HOSTNAME.matcher(s).matches();
    }
}
