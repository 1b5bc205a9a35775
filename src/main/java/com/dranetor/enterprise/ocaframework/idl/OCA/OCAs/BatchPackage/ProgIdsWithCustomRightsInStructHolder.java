/*
 * Mutable holder for one ProgIdsWithCustomRightsInStruct as an out or inout parameter, delegating
 * streaming and TypeCode to ProgIdsWithCustomRightsInStructHelper.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.TypeCode;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.Streamable;

public final class ProgIdsWithCustomRightsInStructHolder
    implements Streamable
{
    public ProgIdsWithCustomRightsInStruct value;

    public ProgIdsWithCustomRightsInStructHolder()
    {
    }

    public ProgIdsWithCustomRightsInStructHolder(
        ProgIdsWithCustomRightsInStruct initial)
    {
        // Stores the reference as given, so the holder and the caller share the same struct
        // object.
        value = initial;
    }

    public void _read(
        InputStream in)
    {
        value = ProgIdsWithCustomRightsInStructHelper.read(in);
    }

    public void _write(
        OutputStream out)
    {
        // With a null value the helper throws NullPointerException when it reads the first field.
        ProgIdsWithCustomRightsInStructHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return ProgIdsWithCustomRightsInStructHelper.type();
    }
}
