/*
 * Stand-in for the ORBacus FSSL plug-in's rsa.CipherUtil (missing from the bundled ORB, Apache
 * Yoko): turns the FSSL cipher constants into the provider's cipher suites, named as the JDK's
 * JSSE names them.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.rsa;

import com.dranetor.thirdparty.com.ooc.FSSL.FSSL;
import com.rsa.ssl.CipherSuite;

final class CipherUtil
{
    private
    CipherUtil()
    {
    }

    private static String
    jsseName(int cipher)
    {
        switch(cipher)
        {
        case FSSL.RSA_WITH_3DES_EDE_CBC_SHA: return "SSL_RSA_WITH_3DES_EDE_CBC_SHA";
        case FSSL.RSA_WITH_AES_128_CBC_SHA: return "TLS_RSA_WITH_AES_128_CBC_SHA";
        case FSSL.RSA_WITH_AES_256_CBC_SHA: return "TLS_RSA_WITH_AES_256_CBC_SHA";
        default: return null;
        }
    }

    // null if the cipher is unknown
    static CipherSuite
    cipherToCipherSuite(int cipher)
    {
        String name = jsseName(cipher);
        return name == null ? null : new CipherSuite(name);
    }

    static boolean
    isAnonCipher(int cipher)
    {
        String name = jsseName(cipher);
        return name != null && name.contains("_anon_");
    }

    static String
    cipherToString(int cipher)
    {
        String name = jsseName(cipher);
        return name == null ? "cipher " + cipher : name;
    }
}
