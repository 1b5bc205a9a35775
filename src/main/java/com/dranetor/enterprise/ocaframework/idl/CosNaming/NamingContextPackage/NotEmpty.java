/*
 * User exception named by NotEmptyHelper's id, with optional detail text appended after a space.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class NotEmpty extends UserException
{
    public NotEmpty()
    {
        super(NotEmptyHelper.id());
    }

    public NotEmpty(String s)
    {
        super(NotEmptyHelper.id() + " " + s);
    }

}
