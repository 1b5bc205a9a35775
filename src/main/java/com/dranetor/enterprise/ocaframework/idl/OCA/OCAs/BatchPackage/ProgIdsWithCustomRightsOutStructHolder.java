/*
 * Mutable holder around one ProgIdsWithCustomRightsOutStruct for out and inout parameters, with
 * reading, writing and type lookup done by ProgIdsWithCustomRightsOutStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ProgIdsWithCustomRightsOutStructHolder
    implements Streamable
{
    public ProgIdsWithCustomRightsOutStruct value;

    public ProgIdsWithCustomRightsOutStructHolder()
    {
    }

    public ProgIdsWithCustomRightsOutStructHolder(
        ProgIdsWithCustomRightsOutStruct initial)
    {
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        // A new struct and array are built on every read; the previous value is replaced, not
        // modified.
        value = ProgIdsWithCustomRightsOutStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // Requires value and its Progids array to be non-null.
        ProgIdsWithCustomRightsOutStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ProgIdsWithCustomRightsOutStructHelper.type();
    }
}
