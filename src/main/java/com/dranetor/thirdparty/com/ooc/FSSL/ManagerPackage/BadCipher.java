package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * A <code>BadCipher</code> exception is thrown when no valid cipher
 * suites were supplied to create a context.
 **/
public final class BadCipher
    extends UserException
{
    public
    BadCipher()
    {
	// The message is the repository id taken from the helper.
	super(BadCipherHelper.id());
    }

    public
    BadCipher(String _reason)
    {
	// The message is the repository id, a space, then the reason.
	super(BadCipherHelper.id() + " " + _reason);
    }
}
