/*
 * Holds one PluginListener reference in a public, mutable field and implements Streamable by
 * passing reading, writing and type lookup to PluginListenerHelper. _read overwrites value with
 * whatever reference the stream yields, and _write sends the current value, which may be the one
 * set by the constructor.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PluginListenerHolder
    implements Streamable
{
    public PluginListener value;

    public PluginListenerHolder()
    {
    }

    public PluginListenerHolder(
        PluginListener initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PluginListenerHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PluginListenerHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PluginListenerHelper.type();
    }
}
