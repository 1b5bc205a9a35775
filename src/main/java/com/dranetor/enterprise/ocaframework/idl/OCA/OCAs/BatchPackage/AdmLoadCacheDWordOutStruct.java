/*
 * Record of two int bounds and two boolean flags, encoded by AdmLoadCacheDWordOutStructHelper as
 * two CORBA longs followed by two booleans. The no-arg constructor leaves the numbers zero and the
 * flags false.
 */
package com.dranetor.enterprise.ocaframework.idl.OCA.OCAs.BatchPackage;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

public final class AdmLoadCacheDWordOutStruct
    implements IDLEntity
{
    public int MinRight;
    public int MaxRight;
    public boolean AggregateParentGroup;
    public boolean AggregateParentObject;

    public AdmLoadCacheDWordOutStruct()
    {
    }

    public AdmLoadCacheDWordOutStruct(
        int MinRight,
        int MaxRight,
        boolean AggregateParentGroup,
        boolean AggregateParentObject)
    {
        this.MinRight = MinRight;
        this.MaxRight = MaxRight;
        this.AggregateParentGroup = AggregateParentGroup;
        this.AggregateParentObject = AggregateParentObject;
    }
}
