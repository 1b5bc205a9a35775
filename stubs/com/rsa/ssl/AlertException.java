/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.ssl.AlertException, which no registry serves: an SSL failure that the peer is told of by an alert.
 */
package com.rsa.ssl;

public class AlertException extends SSLException
{
    public AlertException(String message)
    {
        super(message);
    }
}
