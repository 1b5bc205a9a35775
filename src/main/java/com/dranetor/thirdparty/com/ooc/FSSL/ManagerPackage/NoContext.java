package com.dranetor.thirdparty.com.ooc.FSSL.ManagerPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * An <code>NoContext</code> exception is thrown if we failed to lookup
 * a FSSL context or there is invalid policy specified.
 **/
public final class NoContext
    extends UserException
{
    public
    NoContext()
    {
	// The message is the repository id taken from the helper.
	super(NoContextHelper.id());
    }

    public
    NoContext(String _reason)
    {
	// The message is the repository id, a space, then the reason.
	super(NoContextHelper.id() + " " + _reason);
    }
}
