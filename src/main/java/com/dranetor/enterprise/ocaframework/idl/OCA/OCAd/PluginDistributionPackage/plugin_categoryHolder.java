/*
 * Wraps a plugin_category in a mutable box that the ORB can fill or send through the Streamable
 * interface. Reading, writing and the TypeCode are all delegated to plugin_categoryHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class plugin_categoryHolder
    implements Streamable
{
    /**
     * Must be set before _write is called, because the helper calls value() on it.
     */
    public plugin_category value;

    public plugin_categoryHolder()
    {
    }

    public plugin_categoryHolder(
        plugin_category initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = plugin_categoryHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        plugin_categoryHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return plugin_categoryHelper.type();
    }
}
