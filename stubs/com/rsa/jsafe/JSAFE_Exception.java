/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_Exception, which no registry serves: a failure of the crypto toolkit.
 */
package com.rsa.jsafe;

public class JSAFE_Exception extends Exception
{
    public JSAFE_Exception(String message)
    {
        super(message);
    }
}
