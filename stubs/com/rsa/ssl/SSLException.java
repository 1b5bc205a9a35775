/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.ssl.SSLException, which no registry serves: an SSL failure.
 */
package com.rsa.ssl;

public class SSLException extends Exception
{
    public SSLException(String message)
    {
        super(message);
    }
}
