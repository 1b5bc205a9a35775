package com.dranetor.thirdparty.com.ooc.FSSL;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * <code>TrustDecider</code> indicates whether it is okay to trust a
 * particular certificate chain.
 *
 * This interface extends <code>TrustDeciderOperations</code> for the
 * actual method definitions.
 *
 * @see TrustDeciderOperations
 **/
public interface TrustDecider
    extends TrustDeciderOperations,
	    com.dranetor.thirdparty.org.omg.CORBA.Object,
	    IDLEntity
{
    //
    // Returns the certificates that are trusted by this trust
    // decider
    //
    com.dranetor.thirdparty.com.ooc.FSSL.Certificate[]
    getCertificates();
}
