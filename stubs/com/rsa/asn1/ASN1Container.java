/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.ASN1Container, which no registry serves: one element of a decoding definition; ASN1.berDecode fills in where its content lies.
 */
package com.rsa.asn1;

public abstract class ASN1Container
{
    // the BER tag this element has
    final int tag;

    public byte[] data;
    public int dataOffset;
    public int dataLen;

    ASN1Container(int tag)
    {
        this.tag = tag;
    }

    // true for a SEQUENCE whose elements follow in the definition, up to its EndContainer
    boolean constructed()
    {
        return false;
    }
}
