/*
 * Holds one FileProp so it can be passed as an out or inout parameter, and hands all marshalling
 * and the TypeCode to FilePropHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAfs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class FilePropHolder
    implements Streamable
{
    public FileProp value;

    public FilePropHolder()
    {
    }

    public FilePropHolder(
        FileProp initial)
    {
        value = initial;
    }

    /**
     * Replaces value with a newly read struct instead of updating the existing one.
     */
    public void _read(
        InputStream in)
    {
        value = FilePropHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        FilePropHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return FilePropHelper.type();
    }
}
