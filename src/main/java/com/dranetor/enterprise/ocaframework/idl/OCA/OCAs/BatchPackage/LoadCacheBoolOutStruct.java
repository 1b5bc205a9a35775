/*
 * Single-field result holding a boolean Right, encoded by LoadCacheBoolOutStructHelper as one
 * CORBA boolean.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheBoolOutStruct
    implements IDLEntity
{
    public boolean Right;

    public LoadCacheBoolOutStruct()
    {
    }

    public LoadCacheBoolOutStruct(
        boolean Right)
    {
        this.Right = Right;
    }
}
