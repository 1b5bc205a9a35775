/*
 * User exception carrying an error code, a list of message unions, a details string and an Any of
 * extra information. Every constructor passes the repository id from oca_abuseHelper to the
 * superclass, so the exception message begins with that id.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA;

import com.dranetor.thirdparty.org.omg.CORBA.Any;
import com.dranetor.thirdparty.org.omg.CORBA.UserException;

public final class oca_abuse
    extends UserException
{
    public short errCode;
    public message_union[] messages;
    public String details;
    public Any supplErrInfo;

    public oca_abuse()
    {
        // Fields stay at their defaults; oca_abuseHelper.read fills them after construction.
        super(oca_abuseHelper.id());
    }

    public oca_abuse(
        short errCode,
        message_union[] messages,
        String details,
        Any supplErrInfo)
    {
        super(oca_abuseHelper.id());
        this.errCode = errCode;
        this.messages = messages;
        this.details = details;
        this.supplErrInfo = supplErrInfo;
    }

    public oca_abuse(
        String _reason,
        short errCode,
        message_union[] messages,
        String details,
        Any supplErrInfo)
    {
        // The reason is appended to the repository id after one space, forming the exception
        // message.
        super(oca_abuseHelper.id() + " " + _reason);
        this.errCode = errCode;
        this.messages = messages;
        this.details = details;
        this.supplErrInfo = supplErrInfo;
    }
}
