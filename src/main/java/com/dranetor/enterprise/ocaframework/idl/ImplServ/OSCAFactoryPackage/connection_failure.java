/*
 * User exception raised by the factory operations. Its only marshalled data is the reason text,
 * and its superclass message starts with the exception's repository id.
 */
package com.dranetor.enterprise.ocaframework.idl.ImplServ.OSCAFactoryPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class connection_failure
    extends UserException
{
    public String reason;

    public connection_failure()
    {
        super(connection_failureHelper.id());
    }

    public connection_failure(
        String reason)
    {
        super(connection_failureHelper.id());
        this.reason = reason;
    }

    public connection_failure(
        String _reason,
        String reason)
    {
        // The first argument only extends the exception message after the id. The second becomes
        // the reason field, which is the part that is marshalled.
        super(connection_failureHelper.id() + " " + _reason);
        this.reason = reason;
    }
}
