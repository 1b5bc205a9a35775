/*
 * Mutable box for an int array of object IDs, filled by the servant in prepare_commit and then
 * written to the reply. _read, _write and _type delegate to InfoWireObjectIDsHelper, and the
 * no-argument constructor leaves value null.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class InfoWireObjectIDsHolder
    implements Streamable
{
    public int[] value;

    public InfoWireObjectIDsHolder()
    {
    }

    public InfoWireObjectIDsHolder(
        int[] initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = InfoWireObjectIDsHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        InfoWireObjectIDsHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return InfoWireObjectIDsHelper.type();
    }
}
