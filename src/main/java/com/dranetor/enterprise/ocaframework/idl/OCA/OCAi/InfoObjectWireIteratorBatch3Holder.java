/*
 * Holder for an InfoObjectWireIteratorEx3 array, used to pass a Batch3 sequence as an out or inout
 * parameter. Its stream and TypeCode methods delegate to InfoObjectWireIteratorBatch3Helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoObjectWireIteratorBatch3Holder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _write passes it on unchanged, so it must be set
     * first.
     */
    public InfoObjectWireIteratorEx3[] value;

    public InfoObjectWireIteratorBatch3Holder()
    {
    }

    public InfoObjectWireIteratorBatch3Holder(
        InfoObjectWireIteratorEx3[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoObjectWireIteratorBatch3Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoObjectWireIteratorBatch3Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoObjectWireIteratorBatch3Helper.type();
    }
}
