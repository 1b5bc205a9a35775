/*
 * Out and inout parameter holder for a BlockingReportSourceRepository reference. Its streaming and
 * TypeCode calls go straight to BlockingReportSourceRepositoryHelper, so it encodes exactly like a
 * direct helper call.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAcr;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BlockingReportSourceRepositoryHolder
    implements Streamable
{
    /**
     * Null unless set by the constructor, a caller, or _read.
     */
    public BlockingReportSourceRepository value;

    public BlockingReportSourceRepositoryHolder()
    {
    }

    public BlockingReportSourceRepositoryHolder(
        BlockingReportSourceRepository initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BlockingReportSourceRepositoryHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BlockingReportSourceRepositoryHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BlockingReportSourceRepositoryHelper.type();
    }
}
