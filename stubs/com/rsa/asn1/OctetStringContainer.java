/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.OctetStringContainer, which no registry serves: an OCTET STRING.
 */
package com.rsa.asn1;

public class OctetStringContainer extends ASN1Container
{
    public OctetStringContainer(int special, boolean present, int defaultValue, byte[] data, int offset, int length)
    {
        super(0x04);
    }
}
