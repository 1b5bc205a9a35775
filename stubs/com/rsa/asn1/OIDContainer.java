/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.OIDContainer, which no registry serves: an OBJECT IDENTIFIER.
 */
package com.rsa.asn1;

public class OIDContainer extends ASN1Container
{
    public OIDContainer(int special, boolean present, int defaultValue, byte[] data, int offset, int length)
    {
        super(0x06);
    }
}
