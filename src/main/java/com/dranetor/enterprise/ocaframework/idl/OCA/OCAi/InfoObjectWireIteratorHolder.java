/*
 * Wraps one InfoObjectWireIterator reference in a mutable public value field so it can serve as an
 * out or inout argument. _read and _write delegate to InfoObjectWireIteratorHelper, and _type
 * returns the helper's cached TypeCode.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoObjectWireIteratorHolder
    implements Streamable
{
    /**
     * Null after the no-argument constructor; _read replaces it.
     */
    public InfoObjectWireIterator value;

    public InfoObjectWireIteratorHolder()
    {
    }

    public InfoObjectWireIteratorHolder(
        InfoObjectWireIterator initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoObjectWireIteratorHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoObjectWireIteratorHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoObjectWireIteratorHelper.type();
    }
}
