/*
 * Streamable holder around an info_wire_ob array, used for out values such as commit_errors and
 * the query results in the InfoStoreEx2 stub; it forwards all stream and TypeCode work to
 * InfoWireObjectsHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoWireObjectsHolder
    implements Streamable
{
    public info_wire_ob[] value;

    public InfoWireObjectsHolder()
    {
    }

    public InfoWireObjectsHolder(
        info_wire_ob[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // Overwrites value with a new array.
        value = InfoWireObjectsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoWireObjectsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoWireObjectsHelper.type();
    }
}
