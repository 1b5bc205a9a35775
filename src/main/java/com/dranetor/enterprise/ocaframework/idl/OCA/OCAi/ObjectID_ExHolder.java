/*
 * Streamable holder for a single ObjectID_Ex, delegating reading, writing and its TypeCode to
 * ObjectID_ExHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ObjectID_ExHolder
    implements Streamable
{
    public ObjectID_Ex value;

    public ObjectID_ExHolder()
    {
    }

    public ObjectID_ExHolder(
        ObjectID_Ex initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Swaps in a newly built struct rather than updating the one held, so references to the
        // old struct keep its fields.
        value = ObjectID_ExHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        ObjectID_ExHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ObjectID_ExHelper.type();
    }
}
