/*
 * Carries a single field, Right, an array of strings sent as an unbounded sequence of wide
 * strings.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheStringOutStruct
    implements IDLEntity
{
    public String[] Right;

    public LoadCacheStringOutStruct()
    {
    }

    public LoadCacheStringOutStruct(
        String[] Right)
    {
        this.Right = Right;
    }
}
