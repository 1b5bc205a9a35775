/*
 * Stand-in for the ORBacus FSSL plug-in's version constant (missing from the bundled ORB, Apache
 * Yoko), printed by FSSL.Util for the -FSSLversion option.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

public final class Version
{
    public static final String version = "FSSL stand-in on the JDK's JSSE";
}
