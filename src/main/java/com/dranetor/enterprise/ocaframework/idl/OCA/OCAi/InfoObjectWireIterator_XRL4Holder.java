/*
 * Holds one InfoObjectWireIterator_XRL4 reference in a public field so operations can pass it as
 * an out or inout parameter. Marshalling and the TypeCode come from
 * InfoObjectWireIterator_XRL4Helper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoObjectWireIterator_XRL4Holder
    implements Streamable
{
    /**
     * Set by the one-argument constructor or by _read; left null by the default constructor.
     */
    public InfoObjectWireIterator_XRL4 value;

    public InfoObjectWireIterator_XRL4Holder()
    {
    }

    public InfoObjectWireIterator_XRL4Holder(
        InfoObjectWireIterator_XRL4 initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoObjectWireIterator_XRL4Helper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoObjectWireIterator_XRL4Helper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoObjectWireIterator_XRL4Helper.type();
    }
}
