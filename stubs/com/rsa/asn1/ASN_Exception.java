/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.ASN_Exception, which no registry serves: data that does not match the decoding definition.
 */
package com.rsa.asn1;

public class ASN_Exception extends Exception
{
    public ASN_Exception(String message)
    {
        super(message);
    }
}
