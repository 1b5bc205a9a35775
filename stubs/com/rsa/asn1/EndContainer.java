/*
 * Stand-in for RSA's BSAFE ASN.1 class com.rsa.asn1.EndContainer, which no registry serves: the end of the SEQUENCE opened last in a decoding definition.
 */
package com.rsa.asn1;

public class EndContainer extends ASN1Container
{
    public EndContainer()
    {
        super(-1);
    }
}
