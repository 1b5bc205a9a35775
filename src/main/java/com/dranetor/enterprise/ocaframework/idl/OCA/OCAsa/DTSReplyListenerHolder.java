/*
 * Mutable container that lets a DTSReplyListener reference be passed where CORBA needs a
 * Streamable, as with out and inout parameters. All marshalling and the TypeCode are delegated to
 * DTSReplyListenerHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAsa;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class DTSReplyListenerHolder
    implements Streamable
{
    /**
     * Null until it is set by a constructor, by _read or by direct assignment. _write sends
     * whatever is here, null included.
     */
    public DTSReplyListener value;

    public DTSReplyListenerHolder()
    {
    }

    public DTSReplyListenerHolder(
        DTSReplyListener initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = DTSReplyListenerHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        DTSReplyListenerHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return DTSReplyListenerHelper.type();
    }
}
