/*
 * Stand-in for the ORBacus FSSL plug-in's generated TrustDeciderOperations (missing from the
 * bundled ORB, Apache Yoko): the operation of a TrustDecider.
 */
package com.dranetor.thirdparty.com.ooc.FSSL;

public interface TrustDeciderOperations
{
    //
    // Returns true if the peer's certificate chain (peer certificate
    // first) may be trusted
    //
    boolean
    is_trusted(Certificate[] chain);
}
