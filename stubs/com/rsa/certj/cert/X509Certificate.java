/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.certj.cert.X509Certificate, which no registry serves: an X.509 certificate, holding the JDK's java.security.cert.X509Certificate.
 */
package com.rsa.certj.cert;

import java.util.Date;

public class X509Certificate
{
    private final java.security.cert.X509Certificate cert;

    public X509Certificate(java.security.cert.X509Certificate cert)
    {
        this.cert = cert;
    }

    public Date getStartDate()
    {
        return cert.getNotBefore();
    }

    public Date getEndDate()
    {
        return cert.getNotAfter();
    }

    public java.security.cert.X509Certificate toJava()
    {
        return cert;
    }
}
