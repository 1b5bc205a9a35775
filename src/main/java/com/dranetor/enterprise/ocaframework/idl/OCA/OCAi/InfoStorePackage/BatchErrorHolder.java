/*
 * Carries a BatchError for out and inout parameters, reading and writing it through
 * BatchErrorHelper so its layout and TypeCode match that helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.InfoStorePackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class BatchErrorHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor until it is assigned or filled by _read.
     */
    public BatchError value;

    public BatchErrorHolder()
    {
    }

    public BatchErrorHolder(
        BatchError initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = BatchErrorHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        BatchErrorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return BatchErrorHelper.type();
    }
}
