/*
 * Carries a BlockingReportSource reference as an out or inout parameter; the repository stub and
 * skeleton read value after getBlockingReportSource returns. Reading, writing and the TypeCode all
 * go through BlockingReportSourceHelper, so parameter and Any encodings match.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BlockingReportSourceHolder
    implements Streamable
{
    /**
     * Stays null after the no-argument constructor until a caller or _read sets it.
     */
    public BlockingReportSource value;

    public BlockingReportSourceHolder()
    {
    }

    public BlockingReportSourceHolder(
        BlockingReportSource initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BlockingReportSourceHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BlockingReportSourceHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BlockingReportSourceHelper.type();
    }
}
