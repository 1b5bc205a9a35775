/*
 * Out/inout carrier for a PluginDistribution reference; marshalling and the TypeCode come from
 * PluginDistributionHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PluginDistributionHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until set or read.
     */
    public PluginDistribution value;

    public PluginDistributionHolder()
    {
    }

    public PluginDistributionHolder(
        PluginDistribution initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // A nil reference on the stream leaves value null.
        value = PluginDistributionHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PluginDistributionHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PluginDistributionHelper.type();
    }
}
