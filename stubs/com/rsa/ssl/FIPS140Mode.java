/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.ssl.FIPS140Mode, which no registry serves: the FIPS 140 mode an SSLParams is made in (the JDK's JSSE has no such switch).
 */
package com.rsa.ssl;

public final class FIPS140Mode
{
    public static final int NON_FIPS140_MODE = 0;
    public static final int FIPS140_SSL_MODE = 1;

    private FIPS140Mode()
    {
    }
}
