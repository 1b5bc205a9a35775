package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * A <code>BadCertificate</code> exception is thrown when the supplied
 * certificate chain is invalid.
 **/
public final class BadCertificate
    extends UserException
{
    public
    BadCertificate()
    {
	// The message is the repository id taken from the helper.
	super(BadCertificateHelper.id());
    }

    public
    BadCertificate(String _reason)
    {
	// The message is the repository id, a space, then the reason.
	super(BadCertificateHelper.id() + " " + _reason);
    }
}
