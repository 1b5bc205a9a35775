/*
 * A Streamable holder that carries a dts_request_abuse in its public value field; _read, _write
 * and _type all delegate to dts_request_abuseHelper, so the wire form is that helper's id-only
 * encoding.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa.DTSRequestPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class dts_request_abuseHolder
    implements Streamable
{
    public dts_request_abuse value;

    /**
     * value stays null until it is assigned or filled by _read.
     */
    public dts_request_abuseHolder()
    {
    }

    public dts_request_abuseHolder(
        dts_request_abuse initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = dts_request_abuseHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        dts_request_abuseHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return dts_request_abuseHelper.type();
    }
}
