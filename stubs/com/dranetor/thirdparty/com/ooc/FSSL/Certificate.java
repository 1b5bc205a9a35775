/*
 * Stand-in for the ORBacus FSSL plug-in's Certificate (missing from the bundled ORB, Apache Yoko):
 * an X.509 certificate as Manager.create_certificate makes it and a TrustDecider is handed it.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

public interface Certificate
{
    //
    // Returns true if this certificate is signed by the key of the
    // given certificate
    //
    boolean
    is_signed_by(Certificate issuer);
}
