/*
 * Mutable container so a Platform can be passed as an out or inout argument, delegating
 * marshalling and its TypeCode to PlatformHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAd.PluginDistributionExPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class PlatformHolder
    implements Streamable
{
    /**
     * Null until set by a constructor or by _read.
     */
    public Platform value;

    public PlatformHolder()
    {
    }

    public PlatformHolder(
        Platform initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Overwrites any previous value with the decoded singleton.
        value = PlatformHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        PlatformHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return PlatformHelper.type();
    }
}
