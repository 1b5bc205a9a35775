package com.dranetor.erps.elib;

import com.dranetor.thirdparty.com.ooc.CORBA.LocalObject;
import com.dranetor.thirdparty.com.ooc.FSSL.Certificate;
import com.dranetor.thirdparty.com.ooc.FSSL.TrustDecider;

/**
 * This class implements a way of deciding how we should trust the certificate.
 */
public class ERPTrustDeciderImpl extends LocalObject implements TrustDecider
{
	private static final long serialVersionUID = 1L;
	
	// only holds the CA cert
	Certificate _caCertArray[] = new Certificate[1];

	/**
	 * Constructor 
	 */
	public ERPTrustDeciderImpl(Certificate caCert)
	{
		super();
		// The array has exactly one slot, holding the CA given here.
		_caCertArray[0] = caCert;
	}



	/**
	 * This method determines whether the given certificate chain can be trusted.
	 * The chain is walked from the peer certificate (index 0) upwards: each certificate must be signed by the next one in the chain
	 * until a certificate signed by the CA cert is reached, in which case this method returns true indicating that the certificate chain can be trusted.
	 * If the chain is broken before that point, or no certificate is signed by the CA cert, the method returns false indicating that the certificate chain is not trusted.
	 * 
	 * @param chain the certificate chain to be determined as to whether it can be trusted
	 */
	public boolean is_trusted(Certificate chain[])
	{
		int len = chain.length;
		// A certificate signed by the CA ends the walk with true; otherwise it must be signed by
		// its successor. Example: peer signed by intermediate, intermediate signed by CA, gives
		// true. An empty chain returns false.
		for( int i = 0; i < len; i++)
		{
			// If one certificate of the linked chain is signed by the CA, then the chain is trusted.
			if (chain[i].is_signed_by(_caCertArray[0]))
					return true;
			// Otherwise the certificate must be signed by the next one in the chain.
			if (i + 1 >= len || !chain[i].is_signed_by(chain[i + 1]))
					return false;
		}
		return false;
	}


	/**
	 * Returns the internal CA certs used by this trusted decider.
	 * @return certificates the CA certs array
	 */
	public Certificate[] getCertificates()
	{
	    // Returns the field itself; writing into it changes the CA used by is_trusted.
	    return _caCertArray;
	}

};
