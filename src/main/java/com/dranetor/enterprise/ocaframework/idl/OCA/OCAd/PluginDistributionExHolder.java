/*
 * Container that lets a PluginDistributionEx reference be passed as an out or inout argument,
 * reading and writing its value through PluginDistributionExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PluginDistributionExHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _read replaces it with whatever reference arrives.
     */
    public PluginDistributionEx value;

    public PluginDistributionExHolder()
    {
    }

    public PluginDistributionExHolder(
        PluginDistributionEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PluginDistributionExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PluginDistributionExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PluginDistributionExHelper.type();
    }
}
