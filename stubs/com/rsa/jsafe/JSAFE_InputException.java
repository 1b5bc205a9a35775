/*
 * Stand-in for RSA's SSL-J/BSAFE class com.rsa.jsafe.JSAFE_InputException, which no registry serves: invalid input to the crypto toolkit.
 */
package com.rsa.jsafe;

public class JSAFE_InputException extends JSAFE_Exception
{
    public JSAFE_InputException(String message)
    {
        super(message);
    }
}
