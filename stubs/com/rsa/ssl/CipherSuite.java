/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.ssl.CipherSuite, which no registry serves: a cipher suite, here named by its JSSE (javax.net.ssl) name.
 */
package com.rsa.ssl;

public class CipherSuite
{
    private final String name;

    public CipherSuite(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
