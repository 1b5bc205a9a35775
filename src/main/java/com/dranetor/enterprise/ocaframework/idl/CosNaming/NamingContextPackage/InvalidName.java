/*
 * User exception whose message is InvalidNameHelper's id, with a space and the given text added
 * when the string constructor is used.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class InvalidName extends UserException
{
    public InvalidName()
    {
        super(InvalidNameHelper.id());
    }

    public InvalidName(String s)
    {
        super(InvalidNameHelper.id() + " " + s);
    }

}
