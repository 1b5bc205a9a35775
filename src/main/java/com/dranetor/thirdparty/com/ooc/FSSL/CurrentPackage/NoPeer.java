package com.dranetor.thirdparty.com.ooc.FSSL.CurrentPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * A <code>NoPeer</code> exception is thrown if we failed to lookup
 * the peer's certificate.
 **/
public final class NoPeer
    extends UserException
{
    public
    NoPeer()
    {
	// The repository id from the helper serves as the message.
	super(NoPeerHelper.id());
    }

    public
    NoPeer(String _reason)
    {
	// The message is the repository id, a space, then the reason.
	super(NoPeerHelper.id() + " " + _reason);
    }
}
