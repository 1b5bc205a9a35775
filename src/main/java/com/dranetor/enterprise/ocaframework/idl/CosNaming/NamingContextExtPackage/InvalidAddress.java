/*
 * User exception whose message is the InvalidAddressHelper repository id, followed by a space and
 * the detail text when one is supplied.
 */
package com.dranetor.enterprise.ocaframework.idl.CosNaming.NamingContextExtPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class InvalidAddress extends UserException
{
    public InvalidAddress()
    {
        super(InvalidAddressHelper.id());
    }

    public InvalidAddress(String s)
    {
        super(InvalidAddressHelper.id() + " " + s);
    }

}
