/*
 * Stand-in for the ORBacus FSSL plug-in's user exception Manager::BadKey (missing from the bundled
 * ORB, Apache Yoko), in the form of its siblings BadCipher and BadCertificate.
 */
package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * A <code>BadKey</code> exception is thrown when the private key (or
 * its pass phrase) supplied to create a context cannot be used.
 **/
public final class BadKey
    extends UserException
{
    public
    BadKey()
    {
	super(BadKeyHelper.id());
    }

    public
    BadKey(String _reason)
    {
	super(BadKeyHelper.id() + " " + _reason);
    }
}
