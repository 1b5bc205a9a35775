/*
 * Holder for ReportSource out and inout parameters; all streaming and TypeCode work goes through
 * ReportSourceHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ReportSourceHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until set.
     */
    public ReportSource value;

    public ReportSourceHolder()
    {
    }

    public ReportSourceHolder(
        ReportSource initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = ReportSourceHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ReportSourceHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ReportSourceHelper.type();
    }
}
