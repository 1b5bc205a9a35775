/*
 * Wraps one Batch reference so it can travel as a CORBA out or inout argument, handing marshalling
 * and the TypeCode to BatchHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BatchHolder
    implements Streamable
{
    /**
     * Starts null with the no-arg constructor; _read replaces it with the decoded reference.
     */
    public Batch value;

    public BatchHolder()
    {
    }

    public BatchHolder(
        Batch initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BatchHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BatchHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BatchHelper.type();
    }
}
