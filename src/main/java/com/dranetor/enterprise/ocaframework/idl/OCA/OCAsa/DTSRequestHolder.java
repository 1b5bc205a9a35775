/*
 * Streamable container for a DTSRequest reference, used where CORBA passes such a reference
 * through a holder. It hands reading, writing and its TypeCode to DTSRequestHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DTSRequestHolder
    implements Streamable
{
    /**
     * Null until it is assigned. _read overwrites it, and _write marshals it as is, null included.
     */
    public DTSRequest value;

    public DTSRequestHolder()
    {
    }

    public DTSRequestHolder(
        DTSRequest initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DTSRequestHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DTSRequestHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DTSRequestHelper.type();
    }
}
