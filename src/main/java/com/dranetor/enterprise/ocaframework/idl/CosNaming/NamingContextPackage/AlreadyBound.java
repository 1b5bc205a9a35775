/*
 * User exception whose message starts with AlreadyBoundHelper's id, with a space and the caller's
 * text appended by the second constructor.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class AlreadyBound extends UserException
{
    public AlreadyBound()
    {
        super(AlreadyBoundHelper.id());
    }

    public AlreadyBound(String s)
    {
        super(AlreadyBoundHelper.id() + " " + s);
    }

}
