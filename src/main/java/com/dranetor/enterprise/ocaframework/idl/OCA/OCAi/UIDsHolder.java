/*
 * Streamable holder for a String array, used by getUIDs in the InfoStoreEx2 stub to hand back the
 * decoded strings; its three methods forward to UIDsHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class UIDsHolder
    implements Streamable
{
    /**
     * Null until it is set by the constructor, by _read or by the caller.
     */
    public String[] value;

    public UIDsHolder()
    {
    }

    public UIDsHolder(
        String[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = UIDsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        UIDsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return UIDsHelper.type();
    }
}
