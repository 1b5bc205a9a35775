/*
 * Mutable box for an ObjectID_Ex array, used where prepare_commitEx2 and prepare_commitEx3 return
 * IDs through an out argument. Its stream and type methods delegate to InfoWireObjectIDExsHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoWireObjectIDExsHolder
    implements Streamable
{
    public ObjectID_Ex[] value;

    /**
     * Leaves value null until the callee or _read sets it.
     */
    public InfoWireObjectIDExsHolder()
    {
    }

    public InfoWireObjectIDExsHolder(
        ObjectID_Ex[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoWireObjectIDExsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoWireObjectIDExsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoWireObjectIDExsHelper.type();
    }
}
