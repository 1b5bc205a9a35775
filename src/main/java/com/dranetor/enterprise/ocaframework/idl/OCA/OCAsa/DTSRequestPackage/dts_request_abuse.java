/*
 * A CORBA user exception with no data members, whose message begins with the repository id that
 * dts_request_abuseHelper supplies.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class dts_request_abuse
    extends UserException
{

    public dts_request_abuse()
    {
        super(dts_request_abuseHelper.id());
    }

    public dts_request_abuse(
        String _reason)
    {
        super(dts_request_abuseHelper.id() + " " + _reason);
    }
}
