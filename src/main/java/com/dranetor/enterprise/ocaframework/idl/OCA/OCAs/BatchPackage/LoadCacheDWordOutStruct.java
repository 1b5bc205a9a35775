/*
 * Plain data carrier for two 32-bit integers, MinRight and MaxRight, which the matching helper
 * streams in that order as two CORBA longs.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheDWordOutStruct
    implements IDLEntity
{
    public int MinRight;
    public int MaxRight;

    public LoadCacheDWordOutStruct()
    {
    }

    public LoadCacheDWordOutStruct(
        int MinRight,
        int MaxRight)
    {
        this.MinRight = MinRight;
        this.MaxRight = MaxRight;
    }
}
