/*
 * Mutable box for a PluginDistributionVer reference, letting the ORB fill or send it through the
 * Streamable interface. Its read, write and TypeCode methods all delegate to
 * PluginDistributionVerHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PluginDistributionVerHolder
    implements Streamable
{
    /**
     * May hold null; the helper passes it to write_Object, and read sets it back to null when it
     * meets a nil reference.
     */
    public PluginDistributionVer value;

    public PluginDistributionVerHolder()
    {
    }

    public PluginDistributionVerHolder(
        PluginDistributionVer initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = PluginDistributionVerHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PluginDistributionVerHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PluginDistributionVerHelper.type();
    }
}
