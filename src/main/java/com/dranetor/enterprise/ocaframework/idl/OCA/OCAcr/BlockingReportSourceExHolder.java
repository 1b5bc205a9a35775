/*
 * Mutable box for a BlockingReportSourceEx reference, used for IDL out and inout parameters;
 * reading, writing and the TypeCode are all delegated to BlockingReportSourceExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BlockingReportSourceExHolder
    implements Streamable
{
    /**
     * Holds null after the no-argument constructor until _read or an assignment sets it.
     */
    public BlockingReportSourceEx value;

    public BlockingReportSourceExHolder()
    {
    }

    public BlockingReportSourceExHolder(
        BlockingReportSourceEx initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BlockingReportSourceExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BlockingReportSourceExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BlockingReportSourceExHelper.type();
    }
}
