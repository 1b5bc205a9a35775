/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.SequenceContainer, which no registry serves: a SEQUENCE; the definition lists its elements after it, closed by an EndContainer.
 */
package com.rsa.asn1;

public class SequenceContainer extends ASN1Container
{
    public SequenceContainer(int special, boolean present, int defaultValue)
    {
        super(0x30);
    }

    boolean constructed()
    {
        return true;
    }
}
